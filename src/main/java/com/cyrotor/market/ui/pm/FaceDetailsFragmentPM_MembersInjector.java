/*
 * Fills the injected fields of FaceDetailsFragmentPM: injectMembers lets the base class injector
 * fill the BasePresentation fields first, then sets settingsManager, assetsStorageManager and
 * context from their providers. create builds the same object as the constructor.
 */
package com.cyrotor.market.ui.pm;

import android.content.Context;

import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceDetailsFragmentPM_MembersInjector implements MembersInjector<FaceDetailsFragmentPM> {
  private final MembersInjector<BasePresentation<FaceDetailsFragmentPM.View>> supertypeInjector;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<AssetsStorageManager> assetsStorageManagerProvider;
  private final Provider<Context> contextProvider;

  public FaceDetailsFragmentPM_MembersInjector(
      MembersInjector<BasePresentation<FaceDetailsFragmentPM.View>> supertypeInjector,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AssetsStorageManager> assetsStorageManagerProvider,
      Provider<Context> contextProvider) {  
    // These checks only run with Java assertions enabled; without them a null provider fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert assetsStorageManagerProvider != null;
    this.assetsStorageManagerProvider = assetsStorageManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(FaceDetailsFragmentPM instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the providers again, so whether instances are shared depends on their
    // scope. FaceDetailsFragmentPM.onCreate reads settingsManager, so injection has to happen
    // before onCreate.
    instance.settingsManager = settingsManagerProvider.get();
    instance.assetsStorageManager = assetsStorageManagerProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<FaceDetailsFragmentPM> create(
      MembersInjector<BasePresentation<FaceDetailsFragmentPM.View>> supertypeInjector,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AssetsStorageManager> assetsStorageManagerProvider,
      Provider<Context> contextProvider) {  
    return new FaceDetailsFragmentPM_MembersInjector(
        supertypeInjector, settingsManagerProvider, assetsStorageManagerProvider, contextProvider);
  }
}
