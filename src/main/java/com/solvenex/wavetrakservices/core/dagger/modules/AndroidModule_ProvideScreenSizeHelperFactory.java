/*
 * Produces a ScreenConfigurationHelper by asking the stored AndroidModule to build one from a
 * Context. get() fetches the Context from its provider and then calls the static
 * provideScreenSizeHelper, which passes the module's result through a non-null check.
 */
package com.solvenex.wavetrakservices.core.dagger.modules;

import android.content.Context;

import com.solvenex.utility.device.ScreenConfigurationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideScreenSizeHelperFactory implements Factory<ScreenConfigurationHelper> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideScreenSizeHelperFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenConfigurationHelper get() {
    // The Context is fetched again on each call, so each helper is built from whatever Context the
    // provider yields at that time.
    return provideScreenSizeHelper(module, contextProvider.get());
  }

  public static AndroidModule_ProvideScreenSizeHelperFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideScreenSizeHelperFactory(module, contextProvider);
  }

  public static ScreenConfigurationHelper provideScreenSizeHelper(AndroidModule instance,
      Context context) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenSizeHelper(context));
  }
}
