/*
 * Builds an EventLoggerInterface by passing an EntitlementsManagerInterface to
 * AppConfigModule.provideEventLogger. The entitlements manager comes from a Provider held by the
 * factory. It is looked up only when a logger is requested, not when the factory is created.
 */
package com.mivabex.android.dagger.modules;

import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigModule_ProvideEventLoggerFactory implements Factory<EventLoggerInterface> {
  private final AppConfigModule module;

  private final Provider<EntitlementsManagerInterface> entitlementsManagerInterfaceProvider;

  public AppConfigModule_ProvideEventLoggerFactory(AppConfigModule module,
      Provider<EntitlementsManagerInterface> entitlementsManagerInterfaceProvider) {
    this.module = module;
    this.entitlementsManagerInterfaceProvider = entitlementsManagerInterfaceProvider;
  }

  @Override
  public EventLoggerInterface get() {
    // The entitlements provider is called first, then the module. If that provider throws, the
    // module method never runs.
    return provideEventLogger(module, entitlementsManagerInterfaceProvider.get());
  }

  public static AppConfigModule_ProvideEventLoggerFactory create(AppConfigModule module,
      Provider<EntitlementsManagerInterface> entitlementsManagerInterfaceProvider) {
    return new AppConfigModule_ProvideEventLoggerFactory(module, entitlementsManagerInterfaceProvider);
  }

  public static EventLoggerInterface provideEventLogger(AppConfigModule instance,
      EntitlementsManagerInterface entitlementsManagerInterface) {
    // Only the module's result is null-checked here; the entitlements argument is passed through
    // without a check.
    return Preconditions.checkNotNullFromProvides(instance.provideEventLogger(entitlementsManagerInterface));
  }
}
