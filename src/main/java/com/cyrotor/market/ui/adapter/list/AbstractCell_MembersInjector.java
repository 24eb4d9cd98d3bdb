/*
 * Fills an AbstractCell's injected fields. It first runs the injector for the
 * RecyclerView.ViewHolder supertype. It then gives the cell one Lazy wrapper per service, built
 * from the providers passed at construction. No provider is called during injection; each service
 * is obtained on the cell's first get() for it.
 */
package com.cyrotor.market.ui.adapter.list;

import android.support.v7.widget.RecyclerView;

import com.cyrotor.market.core.remote.api.TimeZoneApi;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.navigation.FragmentCompass;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class AbstractCell_MembersInjector<T>
    implements MembersInjector<AbstractCell<T>> {
  private final MembersInjector<RecyclerView.ViewHolder> supertypeInjector;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<FragmentCompass> fragmentCompassProvider;
  private final Provider<MobileSettings> mobileSettingsProvider;
  private final Provider<AssetsStorageManager> assetsStorageManagerProvider;
  private final Provider<TimeZoneApi> timeZoneApiProvider;

  public AbstractCell_MembersInjector(MembersInjector<RecyclerView.ViewHolder> supertypeInjector, Provider<SettingsManager> settingsManagerProvider, Provider<FragmentCompass> fragmentCompassProvider, Provider<MobileSettings> mobileSettingsProvider, Provider<AssetsStorageManager> assetsStorageManagerProvider, Provider<TimeZoneApi> timeZoneApiProvider) {  
    // These asserts run only when Java assertions are enabled, so they are not a guaranteed null
    // check on the arguments.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert fragmentCompassProvider != null;
    this.fragmentCompassProvider = fragmentCompassProvider;
    assert mobileSettingsProvider != null;
    this.mobileSettingsProvider = mobileSettingsProvider;
    assert assetsStorageManagerProvider != null;
    this.assetsStorageManagerProvider = assetsStorageManagerProvider;
    assert timeZoneApiProvider != null;
    this.timeZoneApiProvider = timeZoneApiProvider;
  }

  @Override
  public void injectMembers(AbstractCell<T> instance) {
    // A null instance fails fast before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own.
    supertypeInjector.injectMembers(instance);
    // DoubleCheckLazy calls the provider at most once, on the first get(), and caches the result;
    // new wrappers are made on every call, so each cell has its own cache, and two cells share an
    // instance only if the provider returns a shared one.
    instance.settingsManager = DoubleCheckLazy.create(settingsManagerProvider);
    instance.fragmentCompass = DoubleCheckLazy.create(fragmentCompassProvider);
    instance.mobileSettings = DoubleCheckLazy.create(mobileSettingsProvider);
    instance.assetsStorageManager = DoubleCheckLazy.create(assetsStorageManagerProvider);
    instance.timeZoneApi = DoubleCheckLazy.create(timeZoneApiProvider);
  }

  /**
   * Static factory that fixes the item type T for the returned injector; it adds no checks beyond
   * the constructor's.
   */
  public static <T> MembersInjector<AbstractCell<T>> create(MembersInjector<RecyclerView.ViewHolder> supertypeInjector, Provider<SettingsManager> settingsManagerProvider, Provider<FragmentCompass> fragmentCompassProvider, Provider<MobileSettings> mobileSettingsProvider, Provider<AssetsStorageManager> assetsStorageManagerProvider, Provider<TimeZoneApi> timeZoneApiProvider) {  
      return new AbstractCell_MembersInjector<T>(supertypeInjector, settingsManagerProvider, fragmentCompassProvider, mobileSettingsProvider, assetsStorageManagerProvider, timeZoneApiProvider);
  }
}
