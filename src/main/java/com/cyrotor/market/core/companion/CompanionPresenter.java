/*
 * Forwards Wear message, data and lifecycle callbacks from a view to an injected WearBridge
 * without changing them. Its constructor injects the bridge through the view's component, so that
 * component must already be built, and every later call relies on the bridge being set.
 */
package com.cyrotor.market.core.companion;

import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.cyrotor.market.dagger.component.CompanionComponent;

import javax.inject.Inject;
import javax.inject.Singleton;

public class CompanionPresenter {
    @Inject
    @Singleton
    WearBridge bridge;
    public static String TAG = CompanionService.TAG;

    public interface View {
        CompanionComponent getComponent();
    }

    public CompanionPresenter(View companionView) {
        companionView.getComponent().inject(this);
    }

    public void onMessageReceived(MessageEvent messageEvent) {
        bridge.onMessageReceived(messageEvent);
    }

    public void onCreate() {
        bridge.onCreate(CompanionPresenter.class.getSimpleName());
    }

    public void onDestroy() {
        bridge.onDestroy();
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
        bridge.onDataChanged(dataEvents);
    }
}
