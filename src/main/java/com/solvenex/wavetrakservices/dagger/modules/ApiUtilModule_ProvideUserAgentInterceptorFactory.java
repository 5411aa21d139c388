/*
 * Builds an OkHttp Interceptor from an AppVersionProviderInterface through the stored
 * ApiUtilModule's provideUserAgentInterceptor. get() takes the version provider's value and passes
 * it to the static method of the same name, which rejects a null result.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiUtilModule_ProvideUserAgentInterceptorFactory implements Factory<Interceptor> {
  private final ApiUtilModule module;

  /**
   * The single non-module input, asked once per get().
   */
  private final Provider<AppVersionProviderInterface> appVersionProvider;

  public ApiUtilModule_ProvideUserAgentInterceptorFactory(ApiUtilModule module,
      Provider<AppVersionProviderInterface> appVersionProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public Interceptor get() {
    // Shares the okhttp3.Interceptor return type with the auth and mock client factories; this one
    // is the one built from an AppVersionProviderInterface.
    return provideUserAgentInterceptor(module, appVersionProvider.get());
  }

  public static ApiUtilModule_ProvideUserAgentInterceptorFactory create(ApiUtilModule module,
      Provider<AppVersionProviderInterface> appVersionProvider) {
    return new ApiUtilModule_ProvideUserAgentInterceptorFactory(module, appVersionProvider);
  }

  public static Interceptor provideUserAgentInterceptor(ApiUtilModule instance,
      AppVersionProviderInterface appVersion) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentInterceptor(appVersion));
  }
}
