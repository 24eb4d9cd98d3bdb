/*
 * Fills the seven @Inject fields of a BasePresentation from providers. The constructor, or the
 * static create, stores one provider per field. injectMembers then assigns each field from its
 * provider's get(), so whether instances are shared depends on each provider's scope.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.FaceSpiceManager;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.ui.navigation.ActivityRouter;
import com.cyrotor.market.ui.navigation.FragmentCompass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresentation_MembersInjector<VT extends BasePresentation.View<? extends BasePresentation>>
    implements MembersInjector<BasePresentation<VT>> {
  /**
   * One provider per injected field, in the same order as the fields of BasePresentation.
   */
  private final Provider<FragmentCompass> fragmentCompassProvider;
  private final Provider<ActivityRouter> activityRouterProvider;
  private final Provider<WatchFaceApi> apiProvider;
  private final Provider<MobileSettings> mobileSettingsProvider;
  private final Provider<SessionHolder> sessionHolderProvider;
  private final Provider<FaceSpiceManager> spiceManagerProvider;
  private final Provider<AssetCachingSpiceManager> assetCachingSpiceManagerProvider;

  public BasePresentation_MembersInjector(Provider<FragmentCompass> fragmentCompassProvider, Provider<ActivityRouter> activityRouterProvider, Provider<WatchFaceApi> apiProvider, Provider<MobileSettings> mobileSettingsProvider, Provider<SessionHolder> sessionHolderProvider, Provider<FaceSpiceManager> spiceManagerProvider, Provider<AssetCachingSpiceManager> assetCachingSpiceManagerProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert fragmentCompassProvider != null;
    this.fragmentCompassProvider = fragmentCompassProvider;
    assert activityRouterProvider != null;
    this.activityRouterProvider = activityRouterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mobileSettingsProvider != null;
    this.mobileSettingsProvider = mobileSettingsProvider;
    assert sessionHolderProvider != null;
    this.sessionHolderProvider = sessionHolderProvider;
    assert spiceManagerProvider != null;
    this.spiceManagerProvider = spiceManagerProvider;
    assert assetCachingSpiceManagerProvider != null;
    this.assetCachingSpiceManagerProvider = assetCachingSpiceManagerProvider;
  }

  /**
   * A null target throws NullPointerException. Otherwise all seven fields are overwritten, so
   * injecting twice replaces the earlier values.
   */
  @Override
  public void injectMembers(BasePresentation<VT> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentCompass = fragmentCompassProvider.get();
    instance.activityRouter = activityRouterProvider.get();
    instance.api = apiProvider.get();
    instance.mobileSettings = mobileSettingsProvider.get();
    instance.sessionHolder = sessionHolderProvider.get();
    instance.spiceManager = spiceManagerProvider.get();
    instance.assetCachingSpiceManager = assetCachingSpiceManagerProvider.get();
  }

  /**
   * Builds a new injector on each call. The type parameter lets callers get an injector typed for
   * their own view type.
   */
  public static <VT extends BasePresentation.View<? extends BasePresentation>> MembersInjector<BasePresentation<VT>> create(Provider<FragmentCompass> fragmentCompassProvider, Provider<ActivityRouter> activityRouterProvider, Provider<WatchFaceApi> apiProvider, Provider<MobileSettings> mobileSettingsProvider, Provider<SessionHolder> sessionHolderProvider, Provider<FaceSpiceManager> spiceManagerProvider, Provider<AssetCachingSpiceManager> assetCachingSpiceManagerProvider) {  
      return new BasePresentation_MembersInjector<VT>(fragmentCompassProvider, activityRouterProvider, apiProvider, mobileSettingsProvider, sessionHolderProvider, spiceManagerProvider, assetCachingSpiceManagerProvider);
  }
}
