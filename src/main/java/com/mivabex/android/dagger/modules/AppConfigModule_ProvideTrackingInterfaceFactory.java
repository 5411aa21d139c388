/*
 * Creates a TrackingInterface from an Android Context by calling
 * AppConfigModule.provideTrackingInterface. The module and a Provider<Context> are fixed at
 * construction, while the Context itself is fetched only when get() runs.
 */
package com.mivabex.android.dagger.modules;

import android.content.Context;

import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigModule_ProvideTrackingInterfaceFactory implements Factory<TrackingInterface> {
  private final AppConfigModule module;

  private final Provider<Context> contextProvider;

  public AppConfigModule_ProvideTrackingInterfaceFactory(AppConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingInterface get() {
    // Every get() does a fresh Context lookup and a fresh module call; this class does not reuse
    // an earlier tracker.
    return provideTrackingInterface(module, contextProvider.get());
  }

  public static AppConfigModule_ProvideTrackingInterfaceFactory create(AppConfigModule module,
      Provider<Context> contextProvider) {
    return new AppConfigModule_ProvideTrackingInterfaceFactory(module, contextProvider);
  }

  public static TrackingInterface provideTrackingInterface(AppConfigModule instance,
      Context context) {
    // NullPointerException follows if the module returns null for the given Context.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingInterface(context));
  }
}
