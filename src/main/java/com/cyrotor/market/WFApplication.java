/*
 * Application entry point. It first runs one-time initializers, then builds the dependency graph,
 * then injects its own Billing field. The storage-backed GlobalComponent is built before the
 * AppComponent because the AppComponent takes it as a dependency. Both components are kept in
 * fields and exposed through getters, so other code can reach them only after onCreate has run.
 */
package com.cyrotor.market;

import android.support.multidex.MultiDexApplication;

import com.cyrotor.market.core.initilisator.AcraInitializer;
import com.cyrotor.market.core.initilisator.AppInitializer;
import com.cyrotor.market.core.initilisator.FontInitializer;
import com.cyrotor.market.core.initilisator.GAInitializer;
import com.cyrotor.market.core.initilisator.ImageLoaderInitializer;
import com.cyrotor.market.dagger.AppModule;
import com.cyrotor.market.dagger.BillingModule;
import com.cyrotor.market.dagger.IGlobalScopeHolder;
import com.cyrotor.market.dagger.StorageModule;
import com.cyrotor.market.dagger.component.AppComponent;
import com.cyrotor.market.dagger.component.DaggerAppComponent;
import com.cyrotor.market.dagger.component.DaggerGlobalComponent;
import com.cyrotor.market.dagger.component.GlobalComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.solovyev.android.checkout.Billing;

public class WFApplication extends MultiDexApplication implements IGlobalScopeHolder {

    /**
     * Initializers run in the order they are added, and each one gets this application as its
     * context.
     */
    List<AppInitializer> initializer = new ArrayList<>();

    @Inject
    Billing billing;

    GlobalComponent globalComponent;
    AppComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        initializer.add(new ImageLoaderInitializer());
        initializer.add(new AcraInitializer());
        initializer.add(new FontInitializer());
        initializer.add(new GAInitializer());

        for (AppInitializer init : initializer) {
            init.initialize(this);
        }

        // Must come before the AppComponent builder, which needs this component as an argument.
        globalComponent = DaggerGlobalComponent.builder()
                .storageModule(new StorageModule(this))
                .build();

        applicationComponent = DaggerAppComponent.builder()
                .billingModule(new BillingModule(this))
                .appModule(new AppModule(this))
                .globalComponent(globalComponent)
                .build();

        // Assigns the billing field from the AppComponent's graph. Before this call, billing is
        // null.
        applicationComponent.inject(this);
    }

    /**
     * Returns null if called before onCreate.
     */
    public AppComponent getApplicationComponent(){
        return applicationComponent;
    }

    @Override
    public GlobalComponent globalComponent() {
        return globalComponent;
    }
}
