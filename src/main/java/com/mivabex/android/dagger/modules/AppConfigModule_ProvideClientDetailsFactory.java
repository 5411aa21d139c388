/*
 * Provides ClientDetails from AppConfigModule.provideClientDetails. This is the same type that the
 * ApiDetails and instrumentation logger factories take through their clientDetailsProvider.
 */
package com.mivabex.android.dagger.modules;

import com.solvenex.wavetrakapi.models.ClientDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideClientDetailsFactory implements Factory<ClientDetails> {
  private final AppConfigModule module;

  public AppConfigModule_ProvideClientDetailsFactory(AppConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientDetails get() {
    return provideClientDetails(module);
  }

  public static AppConfigModule_ProvideClientDetailsFactory create(AppConfigModule module) {
    return new AppConfigModule_ProvideClientDetailsFactory(module);
  }

  public static ClientDetails provideClientDetails(AppConfigModule instance) {
    // A null ClientDetails is rejected here with NullPointerException, so this path never hands
    // null to those dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideClientDetails());
  }
}
