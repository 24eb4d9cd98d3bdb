/*
 * Builds a MobileLocationHandler on each get() by passing a fresh Context and SettingsManager from
 * the two providers to CompanionModule.provideMobileLocationHandler; a null result becomes a
 * NullPointerException. DaggerCompanionComponent uses this factory without a ScopedProvider, so
 * every get() there reaches the module again and nothing is cached.
 */
package com.cyrotor.market.dagger;

import android.content.Context;
import com.cyrotor.market.core.companion.woker.MobileLocationHandler;
import com.cyrotor.market.storage.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionModule_ProvideMobileLocationHandlerFactory implements Factory<MobileLocationHandler> {
  private final CompanionModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsManager> settingsManagerProvider;

  public CompanionModule_ProvideMobileLocationHandlerFactory(
      CompanionModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public MobileLocationHandler get() {
    // Java evaluates the arguments left to right, so the context provider is read before the
    // settings provider; an exception from either one stops the call before the module is reached.
    MobileLocationHandler provided = module.provideMobileLocationHandler(contextProvider.get(), settingsManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MobileLocationHandler> create(
      CompanionModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    // Same as calling the constructor; it lets the component wire the factory without naming the
    // class's constructor.
    return new CompanionModule_ProvideMobileLocationHandlerFactory(module, contextProvider, settingsManagerProvider);
  }
}
