/*
 * Produces a DevicePerformanceUtil for the graph by passing a Context to
 * AppConfigModule.providesDevicePerformanceUtil. The Context is taken from a Provider on each
 * request. create(...) takes its arguments in the same order as the constructor.
 */
package com.mivabex.android.dagger.modules;

import android.content.Context;

import com.solvenex.utility.device.DevicePerformanceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigModule_ProvidesDevicePerformanceUtilFactory implements Factory<DevicePerformanceUtil> {
  private final AppConfigModule module;

  private final Provider<Context> contextProvider;

  public AppConfigModule_ProvidesDevicePerformanceUtilFactory(AppConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePerformanceUtil get() {
    // The Context is obtained before the module is invoked, so a context provider that throws
    // stops the util from being created.
    return providesDevicePerformanceUtil(module, contextProvider.get());
  }

  public static AppConfigModule_ProvidesDevicePerformanceUtilFactory create(AppConfigModule module,
      Provider<Context> contextProvider) {
    return new AppConfigModule_ProvidesDevicePerformanceUtilFactory(module, contextProvider);
  }

  public static DevicePerformanceUtil providesDevicePerformanceUtil(AppConfigModule instance,
      Context context) {
    // The module's result is checked for null; the Context argument is not checked here.
    return Preconditions.checkNotNullFromProvides(instance.providesDevicePerformanceUtil(context));
  }
}
