/*
 * Builds an OkHttp Interceptor from a Context through the stored ApiUtilModule's
 * provideMockClientInterceptor. get() reads the Context from its provider and hands it to the
 * static method of the same name, which refuses a null result.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiUtilModule_ProvideMockClientInterceptorFactory implements Factory<Interceptor> {
  private final ApiUtilModule module;

  private final Provider<Context> contextProvider;

  public ApiUtilModule_ProvideMockClientInterceptorFactory(ApiUtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is requested anew on every call before the module is invoked.
    return provideMockClientInterceptor(module, contextProvider.get());
  }

  public static ApiUtilModule_ProvideMockClientInterceptorFactory create(ApiUtilModule module,
      Provider<Context> contextProvider) {
    return new ApiUtilModule_ProvideMockClientInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideMockClientInterceptor(ApiUtilModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMockClientInterceptor(context));
  }
}
