/*
 * Builds a Retrofit instance from an OkHttp client, a JSON converter factory and the API details,
 * as a Factory the dependency graph can call. get() takes one value from each of the three stored
 * providers and passes them to the static provideRetrofit. That method delegates to
 * ApiModule.INSTANCE and checks the result, so this factory keeps no module field of its own.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import com.solvenex.wavetrakservices.core.api.models.ApiDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> jsonConverterProvider;

  private final Provider<ApiDetails> apiDetailsProvider;

  public ApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> jsonConverterProvider,
      Provider<ApiDetails> apiDetailsProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.apiDetailsProvider = apiDetailsProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client, converter and details providers are
    // asked in that order. If any of them throws, the module method is never reached.
    return provideRetrofit(okHttpClientProvider.get(), jsonConverterProvider.get(), apiDetailsProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> jsonConverterProvider,
      Provider<ApiDetails> apiDetailsProvider) {
    return new ApiModule_ProvideRetrofitFactory(okHttpClientProvider, jsonConverterProvider, apiDetailsProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Converter.Factory jsonConverter,
      ApiDetails apiDetails) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands a null Retrofit to its caller.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRetrofit(okHttpClient, jsonConverter, apiDetails));
  }
}
