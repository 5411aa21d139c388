/*
 * Exposes AppConfigModule.provideAppNavigation as a Factory<AppNavigationInterface>. It needs only
 * the module, and both get() and the static helper forward to that method.
 */
package com.mivabex.android.dagger.modules;

import com.solvenex.wavetrakservices.core.coreinterfaces.AppNavigationInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideAppNavigationFactory implements Factory<AppNavigationInterface> {
  private final AppConfigModule module;

  public AppConfigModule_ProvideAppNavigationFactory(AppConfigModule module) {
    this.module = module;
  }

  @Override
  public AppNavigationInterface get() {
    return provideAppNavigation(module);
  }

  public static AppConfigModule_ProvideAppNavigationFactory create(AppConfigModule module) {
    return new AppConfigModule_ProvideAppNavigationFactory(module);
  }

  public static AppNavigationInterface provideAppNavigation(AppConfigModule instance) {
    // If the module returns null, this throws NullPointerException and the null never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppNavigation());
  }
}
