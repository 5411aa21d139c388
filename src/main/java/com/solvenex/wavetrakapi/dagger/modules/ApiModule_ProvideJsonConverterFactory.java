/*
 * Supplies a Retrofit Converter.Factory that ApiModule builds around a kotlinx.serialization Json
 * instance taken from a provider.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import retrofit2.Converter;

public final class ApiModule_ProvideJsonConverterFactory implements Factory<Converter.Factory> {
  private final Provider<Json> jsonSerializerProvider;

  public ApiModule_ProvideJsonConverterFactory(Provider<Json> jsonSerializerProvider) {
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  @Override
  public Converter.Factory get() {
    // The Json is read from its provider at call time, and a null converter from the module is
    // rejected with NullPointerException.
    return provideJsonConverter(jsonSerializerProvider.get());
  }

  public static ApiModule_ProvideJsonConverterFactory create(
      Provider<Json> jsonSerializerProvider) {
    return new ApiModule_ProvideJsonConverterFactory(jsonSerializerProvider);
  }

  public static Converter.Factory provideJsonConverter(Json jsonSerializer) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideJsonConverter(jsonSerializer));
  }
}
