/*
 * Supplies the HttpLoggingInterceptor made by the stored ApiUtilModule; it needs no inputs beyond
 * the module itself.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiUtilModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiUtilModule module;

  public ApiUtilModule_ProvideHttpLoggingInterceptorFactory(ApiUtilModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // No provider is involved, so each call goes straight to the module method.
    return provideHttpLoggingInterceptor(module);
  }

  public static ApiUtilModule_ProvideHttpLoggingInterceptorFactory create(ApiUtilModule module) {
    return new ApiUtilModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(ApiUtilModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
