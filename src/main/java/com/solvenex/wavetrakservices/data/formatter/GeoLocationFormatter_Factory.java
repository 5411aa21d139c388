/*
 * Builds a GeoLocationFormatter for Dagger, taking a Context from the held provider when get is
 * called rather than when the factory is made.
 */
package com.solvenex.wavetrakservices.data.formatter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoLocationFormatter_Factory implements Factory<GeoLocationFormatter> {
  private final Provider<Context> contextProvider;

  public GeoLocationFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoLocationFormatter get() {
    // Each call looks the provider up again and returns a new formatter. Whether the Context is
    // shared depends only on the provider.
    return newInstance(contextProvider.get());
  }

  public static GeoLocationFormatter_Factory create(Provider<Context> contextProvider) {
    return new GeoLocationFormatter_Factory(contextProvider);
  }

  public static GeoLocationFormatter newInstance(Context context) {
    return new GeoLocationFormatter(context);
  }
}
