/*
 * Hands out the CurrentUserListener made by the stored AppManagerModule, with no other inputs.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakservices.core.coreinterfaces.CurrentUserListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppManagerModule_ProvideCurrentUserListenerFactory implements Factory<CurrentUserListener> {
  private final AppManagerModule module;

  public AppManagerModule_ProvideCurrentUserListenerFactory(AppManagerModule module) {
    this.module = module;
  }

  @Override
  public CurrentUserListener get() {
    // No provider is involved, so each call goes straight to the module and returns whatever it
    // yields.
    return provideCurrentUserListener(module);
  }

  public static AppManagerModule_ProvideCurrentUserListenerFactory create(AppManagerModule module) {
    return new AppManagerModule_ProvideCurrentUserListenerFactory(module);
  }

  public static CurrentUserListener provideCurrentUserListener(AppManagerModule instance) {
    // A null result from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserListener());
  }
}
