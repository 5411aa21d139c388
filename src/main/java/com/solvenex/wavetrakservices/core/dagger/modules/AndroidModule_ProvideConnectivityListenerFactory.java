/*
 * Hands out the ConnectivityListenerInterface made by one AndroidModule instance, with no other
 * inputs.
 */
package com.solvenex.wavetrakservices.core.dagger.modules;

import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideConnectivityListenerFactory implements Factory<ConnectivityListenerInterface> {
  /**
   * The module whose provideConnectivityListener() does the actual work; it is fixed for the
   * factory's lifetime.
   */
  private final AndroidModule module;

  public AndroidModule_ProvideConnectivityListenerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityListenerInterface get() {
    return provideConnectivityListener(module);
  }

  public static AndroidModule_ProvideConnectivityListenerFactory create(AndroidModule module) {
    return new AndroidModule_ProvideConnectivityListenerFactory(module);
  }

  public static ConnectivityListenerInterface provideConnectivityListener(AndroidModule instance) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityListener());
  }
}
