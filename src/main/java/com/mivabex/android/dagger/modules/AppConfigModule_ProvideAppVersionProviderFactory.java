/*
 * Wraps AppConfigModule.provideAppVersionProvider in a Factory, so the graph can get an
 * AppVersionProviderInterface from the module alone with no other inputs.
 */
package com.mivabex.android.dagger.modules;

import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideAppVersionProviderFactory implements Factory<AppVersionProviderInterface> {
  private final AppConfigModule module;

  public AppConfigModule_ProvideAppVersionProviderFactory(AppConfigModule module) {
    this.module = module;
  }

  @Override
  public AppVersionProviderInterface get() {
    // No value is kept between calls: every get() calls the module method again and returns
    // whatever it gives, after a null check in the static helper.
    return provideAppVersionProvider(module);
  }

  public static AppConfigModule_ProvideAppVersionProviderFactory create(AppConfigModule module) {
    return new AppConfigModule_ProvideAppVersionProviderFactory(module);
  }

  public static AppVersionProviderInterface provideAppVersionProvider(AppConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionProvider());
  }
}
