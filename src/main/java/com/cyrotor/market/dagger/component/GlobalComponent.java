/*
 * Root component built from StorageModule alone. Its six provision methods are the only storage
 * bindings that dependent components such as AppComponent can see.
 */
package com.cyrotor.market.dagger.component;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.dagger.StorageModule;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.storage.SettingsManager;

import dagger.Component;

@GlobalScope
@Component(modules = {StorageModule.class})
public interface GlobalComponent {

    Context context();

    public IStorage iStorage();

    public SettingsManager settingsManager();

    SessionHolder sessionHolder();

    MobileSettings mobileSettings();

    Gson gson();
}
