/*
 * Makes the result of AppConfigModule.provideBrazeCardManager available as a
 * Factory<CardManagerInterface>, with the module as its only input and a null check on the result.
 */
package com.mivabex.android.dagger.modules;

import com.solvenex.wavetrakservices.core.coreinterfaces.CardManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideBrazeCardManagerFactory implements Factory<CardManagerInterface> {
  private final AppConfigModule module;

  public AppConfigModule_ProvideBrazeCardManagerFactory(AppConfigModule module) {
    // The module reference is stored as given; a null module shows up only later, as a
    // NullPointerException when get() calls through it.
    this.module = module;
  }

  @Override
  public CardManagerInterface get() {
    return provideBrazeCardManager(module);
  }

  public static AppConfigModule_ProvideBrazeCardManagerFactory create(AppConfigModule module) {
    return new AppConfigModule_ProvideBrazeCardManagerFactory(module);
  }

  public static CardManagerInterface provideBrazeCardManager(AppConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeCardManager());
  }
}
