/*
 * RecyclerView holder base that binds its annotated views with ButterKnife as soon as it is
 * constructed and stores the model object it shows. fillWithItem records the item and then calls
 * the subclass's syncUIStateWithModel to push it into the views.
 */
package com.cyrotor.market.ui.adapter.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.core.remote.api.TimeZoneApi;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.navigation.FragmentCompass;

import dagger.Lazy;

/**
 * A list cell: binds its views in the constructor and shows one model object.
 */
public abstract class AbstractCell<T> extends RecyclerView.ViewHolder {

    /**
     * Lazy handles for shared services; nothing in this class sets them, so they stay null unless
     * injected from outside.
     */
    protected Lazy<SettingsManager> settingsManager;
    protected Lazy<FragmentCompass> fragmentCompass;
    protected Lazy<MobileSettings> mobileSettings;
    protected Lazy<AssetsStorageManager> assetsStorageManager;
    protected Lazy<TimeZoneApi> timeZoneApi;

    private T modelObject;

    public AbstractCell(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void fillWithItem(T item) {
        // Stored before syncing so syncUIStateWithModel can read the new item through
        // getModelObject.
        modelObject = item;
        syncUIStateWithModel();
    }

    public T getModelObject() {
        return modelObject;
    }

    /**
     * Empty hook; the adapter calls it on every bind, after prepareForReuse and before
     * fillWithItem.
     */
    public void afterInject() {
    }

    public abstract void prepareForReuse();

    protected abstract void syncUIStateWithModel();
}
