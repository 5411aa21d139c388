/*
 * Adapts AppConfigModule.provideDataConsent to Factory<DataConsentInterface>. The factory holds
 * only the module and adds a null check on what it returns.
 */
package com.mivabex.android.dagger.modules;

import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideDataConsentFactory implements Factory<DataConsentInterface> {
  private final AppConfigModule module;

  public AppConfigModule_ProvideDataConsentFactory(AppConfigModule module) {
    this.module = module;
  }

  @Override
  public DataConsentInterface get() {
    // get() goes through the static provideDataConsent, so calls with or without a factory
    // instance get the same null check.
    return provideDataConsent(module);
  }

  public static AppConfigModule_ProvideDataConsentFactory create(AppConfigModule module) {
    return new AppConfigModule_ProvideDataConsentFactory(module);
  }

  public static DataConsentInterface provideDataConsent(AppConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataConsent());
  }
}
