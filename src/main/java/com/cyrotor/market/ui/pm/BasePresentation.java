/*
 * Base presentation model that ties a view to the screen lifecycle. The constructor only stores
 * the view; the @Inject fields stay null until a members injector fills them, so lifecycle calls
 * must come after injection. onCreate and onDestroy register and unregister with the default
 * EventBus. onStart and onStop start and stop both spice managers, and each step is guarded by the
 * manager's current state, so repeated calls do not start or stop a manager twice.
 */
package com.cyrotor.market.ui.pm;

import android.content.Context;

import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.FaceSpiceManager;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.event.UpdateNavDrawerSelectionEvent;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.ui.navigation.ActivityRouter;
import com.cyrotor.market.ui.navigation.FragmentCompass;
import com.cyrotor.market.ui.navigation.State;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

public class BasePresentation<VT extends BasePresentation.View<? extends BasePresentation>>
        implements FragmentCompass.OnTransactionListener {

    protected final VT view;

    @Inject @Singleton protected FragmentCompass fragmentCompass;
    @Inject protected ActivityRouter activityRouter;
    @Inject protected WatchFaceApi api;
    @Inject protected MobileSettings mobileSettings;
    @Inject protected SessionHolder sessionHolder;
    @Inject @Singleton protected FaceSpiceManager spiceManager;
    @Inject @Singleton protected AssetCachingSpiceManager assetCachingSpiceManager;

    public BasePresentation(VT view) {
        this.view = view;
    }

    public void onCreate() {
        // registerSticky also delivers, right away, the latest sticky event of each type this
        // object handles. The isRegistered check keeps a second onCreate from registering again,
        // which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().registerSticky(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public void onStop() {
        stopSpiceManagers();
    }

    public void onStart(Context context) {
        startSpiceManagers(context);
    }

    private void stopSpiceManagers() {
        if (spiceManager.isStarted())
            spiceManager.shouldStop();
        if (assetCachingSpiceManager.isStarted())
            assetCachingSpiceManager.shouldStop();
    }

    private void startSpiceManagers(Context context) {
        if (!spiceManager.isStarted())
            spiceManager.start(context);
        if (!assetCachingSpiceManager.isStarted())
            assetCachingSpiceManager.start(context);
    }

    /**
     * Gives every presentation model an onEvent method, which EventBus 2 requires before it
     * accepts a subscriber. Subclasses override it to react.
     */
    public void onEvent(UpdateNavDrawerSelectionEvent event){
    }

    @Override
    public void onTransactionDone(State state, FragmentCompass.Action action) {

    }

    /**
     * What a screen provides to its model: a context, the DI component, a way to show a message,
     * and an injection hook that takes the component and the model.
     */
    public interface View<PM extends BasePresentation> {
        Context getContext();
        BaseActivityComponent getComponent();
        void informUser(String message);
        void injection(BaseActivityComponent baseActivityComponent,PM pm);
    }
}
