package com.cyrotor.market.dagger;

import com.cyrotor.market.WFApplication;

import dagger.Provides;

/**
 * Binds the running WFApplication. Context, storage and Gson come from GlobalComponent.
 */
@dagger.Module
public class AppModule {

    WFApplication application;

    public AppModule(WFApplication application) {
        this.application = application;
    }

    @Provides
    WFApplication provideApplication() {
        return application;
    }
}
