/*
 * A phone-side Wearable data-layer listener service that builds its Dagger component and forwards
 * incoming Wear messages and data changes to a CompanionPresenter, which hands them to WearBridge.
 * Connection changes are not forwarded. They are published as sticky WearConnectionStateEvent
 * posts on the default EventBus, so subscribers that register later still get the latest state.
 * onCreate must build the component before it creates the presenter, and onDestroy lets the
 * presenter unregister before the service is torn down.
 */
package com.cyrotor.market.core.companion;

import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.dagger.CompanionModule;
import com.cyrotor.market.dagger.component.CompanionComponent;
import com.cyrotor.market.dagger.component.DaggerCompanionComponent;
import com.cyrotor.market.event.WearConnectionStateEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CompanionService extends WearableListenerService implements CompanionPresenter.View {
    CompanionComponent component;
    public static String TAG = CompanionService.class.getSimpleName();
    CompanionPresenter companionPresenter;

    @Override
    public void onCreate() {
        super.onCreate();

        // This is assigned before the presenter is constructed because CompanionPresenter's
        // constructor calls getComponent() to inject itself; swapping these steps would hand it
        // null.
        component = DaggerCompanionComponent.builder().appComponent(
                ((WFApplication) getApplication()).getApplicationComponent())
                .companionModule(new CompanionModule(this)).build();
        companionPresenter = new CompanionPresenter(this);
        companionPresenter.onCreate();
    }

    public CompanionComponent getComponent() {
        return component;
    }

    @Override
    public void onDestroy() {
        companionPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConnectedNodes(List<Node> connectedNodes) {
        // Connected means at least one node is present, so an empty list posts false.
        EventBus.getDefault().postSticky(new WearConnectionStateEvent(!connectedNodes.isEmpty()));
    }

    @Override
    public void onPeerDisconnected(Node peer) {
        EventBus.getDefault().postSticky(new WearConnectionStateEvent(false));
    }

    @Override
    public void onPeerConnected(Node peer) {
        EventBus.getDefault().postSticky(new WearConnectionStateEvent(true));
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        companionPresenter.onMessageReceived(messageEvent);
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        companionPresenter.onDataChanged(dataEvents);
    }

}
