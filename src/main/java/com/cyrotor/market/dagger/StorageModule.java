/*
 * Declares how the storage layer is built from one Android Context. It supplies a
 * preferences-backed IStorage, a SettingsManager chosen by a build flag, a SessionHolder that
 * pairs storage with Gson, MobileSettings and a Gson instance. The Context passed to the
 * constructor is the root of most of these bindings, reached directly or through IStorage; only
 * Gson is built without it.
 */
package com.cyrotor.market.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.PrefStorage;
import com.cyrotor.market.dagger.component.GlobalScope;
import com.cyrotor.market.storage.FakeLocationSettingManager;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.util.BuildConfigUtil;

import dagger.Provides;

/**
 * Модуль для предоставления необходимых классов для работы с хранилищем данных
 */
@dagger.Module
public class StorageModule {

    Context context;

    public StorageModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    IStorage providePrefStorage(Context context) {
        // Every IStorage reads the same private preferences file. Changing this name would open a
        // different file, so values stored earlier would no longer be found.
        SharedPreferences preferences = context.getSharedPreferences("prefs_302", Context.MODE_PRIVATE);
        return new PrefStorage(preferences);
    }

    @Provides
    @GlobalScope
    public SettingsManager provideSettingsManager(IStorage iStorage, BuildConfigUtil buildConfigUtil) {
        // The Boolean from isFakeLocationEnabled is unboxed, so it must not be null. True selects
        // FakeLocationSettingManager and false the plain SettingsManager.
        return buildConfigUtil.isFakeLocationEnabled().booleanValue() ? new FakeLocationSettingManager(iStorage) : new SettingsManager(iStorage);
    }

    @Provides
    public BuildConfigUtil provideBuildConfigUtil() {
        return new BuildConfigUtil(context);
    }

    @Provides
    SessionHolder provideSessionHolder(IStorage iStorage, Gson gson) {
        return new SessionHolder(iStorage, gson);
    }

    @Provides
    MobileSettings provideMobileSettings(IStorage iStorage, SettingsManager settingsManager) {
        return new MobileSettings(iStorage, settingsManager);
    }

    @Provides
    Gson provideGson() {
        // Maps Java field names to snake_case JSON keys. For example, a field named sessionToken
        // is read and written as session_token.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }
}
