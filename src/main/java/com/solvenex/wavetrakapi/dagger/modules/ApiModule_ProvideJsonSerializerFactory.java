/*
 * Supplies the kotlinx.serialization Json instance from ApiModule; with no inputs, create always
 * returns the one lazily created factory.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class ApiModule_ProvideJsonSerializerFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJsonSerializer();
  }

  public static ApiModule_ProvideJsonSerializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call asks the module anew and throws NullPointerException if it returns null.
   */
  public static Json provideJsonSerializer() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideJsonSerializer());
  }

  private static final class InstanceHolder {
    private static final ApiModule_ProvideJsonSerializerFactory INSTANCE = new ApiModule_ProvideJsonSerializerFactory();
  }
}
