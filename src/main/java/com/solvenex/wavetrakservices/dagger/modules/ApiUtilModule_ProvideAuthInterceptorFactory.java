/*
 * Builds an OkHttp Interceptor from an ApiAuthInterface through the stored ApiUtilModule. get()
 * pulls the auth object from its provider and passes it to the static provideAuthInterceptor,
 * which rejects a null result.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiUtilModule_ProvideAuthInterceptorFactory implements Factory<Interceptor> {
  private final ApiUtilModule module;

  /**
   * This is the only input besides the module; it is queried once per get().
   */
  private final Provider<ApiAuthInterface> apiAuthProvider;

  public ApiUtilModule_ProvideAuthInterceptorFactory(ApiUtilModule module,
      Provider<ApiAuthInterface> apiAuthProvider) {
    this.module = module;
    this.apiAuthProvider = apiAuthProvider;
  }

  @Override
  public Interceptor get() {
    // Three factories in this package return the plain okhttp3.Interceptor type; this one is the
    // one built from an ApiAuthInterface.
    return provideAuthInterceptor(module, apiAuthProvider.get());
  }

  public static ApiUtilModule_ProvideAuthInterceptorFactory create(ApiUtilModule module,
      Provider<ApiAuthInterface> apiAuthProvider) {
    return new ApiUtilModule_ProvideAuthInterceptorFactory(module, apiAuthProvider);
  }

  public static Interceptor provideAuthInterceptor(ApiUtilModule instance, ApiAuthInterface apiAuth) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(apiAuth));
  }
}
