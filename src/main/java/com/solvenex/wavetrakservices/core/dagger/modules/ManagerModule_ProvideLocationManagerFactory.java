/*
 * Produces the utility library's LocationManager, not android.location.LocationManager, by handing
 * a Context to the stored ManagerModule. get() reads the Context from its provider and passes it
 * through the static provideLocationManager, which rejects a null result.
 */
package com.solvenex.wavetrakservices.core.dagger.modules;

import android.content.Context;

import com.solvenex.utility.permissions.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideLocationManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // The Context lookup happens before the module call, so a failing Context provider stops the
    // call before any manager is built.
    return provideLocationManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideLocationManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  public static LocationManager provideLocationManager(ManagerModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
