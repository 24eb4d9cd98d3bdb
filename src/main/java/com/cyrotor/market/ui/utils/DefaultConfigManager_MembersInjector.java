/*
 * Dagger members injector for DefaultConfigManager. It keeps one provider for each injected field,
 * and injectMembers takes a value from each provider and assigns it straight to the matching
 * field. It must live in the same package because those fields are protected or package-private.
 * create builds it from the six providers, and the constructor checks them only through assert.
 */
package com.cyrotor.market.ui.utils;

import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.companion.woker.MobileLocationHandler;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultConfigManager_MembersInjector implements MembersInjector<DefaultConfigManager> {

    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<MobileSettings> mobileSettingsProvider;
    private final Provider<WatchFaceApi> apiProvider;
    private final Provider<WeatherWorker> weatherHandlerProvider;
    private final Provider<MobileLocationHandler> mobileLocationHandlerProvider;
    private final Provider<FitHandler> fitHandlerProvider;

    /**
     * The null checks are asserts, so with assertions disabled a null provider is stored and only
     * fails when injectMembers calls it.
     */
    public DefaultConfigManager_MembersInjector(Provider<SettingsManager> settingsManagerProvider, Provider<MobileSettings> mobileSettingsProvider, Provider<WatchFaceApi> apiProvider, Provider<WeatherWorker> weatherHandlerProvider, Provider<MobileLocationHandler> mobileLocationHandlerProvider, Provider<FitHandler> fitHandlerProvider) {

        assert settingsManagerProvider != null;
        this.settingsManagerProvider = settingsManagerProvider;
        assert mobileSettingsProvider != null;
        this.mobileSettingsProvider = mobileSettingsProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert weatherHandlerProvider != null;
        this.weatherHandlerProvider = weatherHandlerProvider;
        assert mobileLocationHandlerProvider != null;
        this.mobileLocationHandlerProvider = mobileLocationHandlerProvider;
        assert fitHandlerProvider != null;
        this.fitHandlerProvider = fitHandlerProvider;
    }

    @Override
    public void injectMembers(DefaultConfigManager instance) {
        // A null instance is rejected with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // Each injection asks every provider again, so whether instances are shared depends on how
        // they are bound.
        instance.settingsManager = settingsManagerProvider.get();
        instance.mobileSettings = mobileSettingsProvider.get();
        instance.api = apiProvider.get();
        instance.weatherHandler = weatherHandlerProvider.get();
        instance.mobileLocationHandler = mobileLocationHandlerProvider.get();
        instance.fitHandler = fitHandlerProvider.get();
    }

    /**
     * Static factory that wraps the constructor with the same six providers.
     */
    public static MembersInjector<DefaultConfigManager> create(Provider<SettingsManager> settingsManagerProvider, Provider<MobileSettings> mobileSettingsProvider, Provider<WatchFaceApi> apiProvider, Provider<WeatherWorker> weatherHandlerProvider, Provider<MobileLocationHandler> mobileLocationHandlerProvider, Provider<FitHandler> fitHandlerProvider) {

        return new DefaultConfigManager_MembersInjector(settingsManagerProvider, mobileSettingsProvider, apiProvider, weatherHandlerProvider, mobileLocationHandlerProvider, fitHandlerProvider);
    }

}
