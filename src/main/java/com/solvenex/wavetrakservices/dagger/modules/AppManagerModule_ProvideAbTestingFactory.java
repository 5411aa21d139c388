/*
 * Builds the ABTestingBase object from seven inputs: a Context, a user manager, an entitlements
 * manager, an app version provider, an event logger, a kotlinx.serialization Json instance and a
 * DevicePerformanceUtil. get() asks every provider once and forwards the values, together with the
 * stored AppManagerModule, to the static provideAbTesting. That method calls the module and
 * rejects a null result. The constructor and create() only store the module and the seven
 * providers.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import android.content.Context;

import com.solvenex.utility.device.DevicePerformanceUtil;
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface;
import com.solvenex.wavetrakservices.core.providers.content.ABTestingBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AppManagerModule_ProvideAbTestingFactory implements Factory<ABTestingBase> {
  private final AppManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserManagerInterface> userManagerProvider;

  private final Provider<EntitlementsManagerInterface> entitlementsManagerProvider;

  private final Provider<AppVersionProviderInterface> appVersionProvider;

  private final Provider<EventLoggerInterface> eventLoggerInterfaceProvider;

  /**
   * The kotlinx.serialization Json instance is handed through to the module unchanged; this
   * factory never uses it itself.
   */
  private final Provider<Json> jsonProvider;

  /**
   * The last argument, so it is resolved after all other providers.
   */
  private final Provider<DevicePerformanceUtil> devicePerformanceUtilProvider;

  public AppManagerModule_ProvideAbTestingFactory(AppManagerModule module,
      Provider<Context> contextProvider, Provider<UserManagerInterface> userManagerProvider,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<AppVersionProviderInterface> appVersionProvider,
      Provider<EventLoggerInterface> eventLoggerInterfaceProvider, Provider<Json> jsonProvider,
      Provider<DevicePerformanceUtil> devicePerformanceUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.appVersionProvider = appVersionProvider;
    this.eventLoggerInterfaceProvider = eventLoggerInterfaceProvider;
    this.jsonProvider = jsonProvider;
    this.devicePerformanceUtilProvider = devicePerformanceUtilProvider;
  }

  @Override
  public ABTestingBase get() {
    // Arguments are evaluated left to right: Context, user manager, entitlements, app version,
    // event logger, Json, then device performance. If, for example, the entitlements provider
    // throws, the user manager has already been fetched, but the later four providers and the
    // module are never called. No value is cached, so each call builds a new object from fresh
    // provider results.
    return provideAbTesting(module, contextProvider.get(), userManagerProvider.get(), entitlementsManagerProvider.get(), appVersionProvider.get(), eventLoggerInterfaceProvider.get(), jsonProvider.get(), devicePerformanceUtilProvider.get());
  }

  public static AppManagerModule_ProvideAbTestingFactory create(AppManagerModule module,
      Provider<Context> contextProvider, Provider<UserManagerInterface> userManagerProvider,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<AppVersionProviderInterface> appVersionProvider,
      Provider<EventLoggerInterface> eventLoggerInterfaceProvider, Provider<Json> jsonProvider,
      Provider<DevicePerformanceUtil> devicePerformanceUtilProvider) {
    return new AppManagerModule_ProvideAbTestingFactory(module, contextProvider, userManagerProvider, entitlementsManagerProvider, appVersionProvider, eventLoggerInterfaceProvider, jsonProvider, devicePerformanceUtilProvider);
  }

  /**
   * Usable without providers by passing the module and all seven values directly; parameter order
   * must match the module method.
   */
  public static ABTestingBase provideAbTesting(AppManagerModule instance, Context context,
      UserManagerInterface userManager, EntitlementsManagerInterface entitlementsManager,
      AppVersionProviderInterface appVersion, EventLoggerInterface eventLogger, Json json,
      DevicePerformanceUtil devicePerformanceUtil) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTesting(context, userManager, entitlementsManager, appVersion, eventLogger, json, devicePerformanceUtil));
  }
}
