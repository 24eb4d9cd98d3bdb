/*
 * Declares an ActivityScope component built on GlobalComponent whose single method injects a
 * MarketFaceService.
 */
package com.talsavik.android.wearable;

import com.cyrotor.market.dagger.component.ActivityScope;
import com.cyrotor.market.dagger.component.GlobalComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = GlobalComponent.class)
public interface MarketFaceComponent {
    void inject(MarketFaceService marketFaceService);

}
