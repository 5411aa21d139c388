/*
 * Supplies SpotConditionMapper objects to Dagger, each built around a Context that is taken from
 * the held provider only when get runs.
 */
package com.solvenex.wavetrakservices.data.formatter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotConditionMapper_Factory implements Factory<SpotConditionMapper> {
  private final Provider<Context> contextProvider;

  public SpotConditionMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpotConditionMapper get() {
    // No mapper is cached here. Each call asks the provider again and returns a new mapper.
    return newInstance(contextProvider.get());
  }

  public static SpotConditionMapper_Factory create(Provider<Context> contextProvider) {
    return new SpotConditionMapper_Factory(contextProvider);
  }

  public static SpotConditionMapper newInstance(Context context) {
    return new SpotConditionMapper(context);
  }
}
