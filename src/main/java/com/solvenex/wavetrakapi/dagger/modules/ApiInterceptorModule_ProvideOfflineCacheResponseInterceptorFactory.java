/*
 * Supplies the OfflineCacheResponseInterceptor, built by ApiInterceptorModule from a CacheHelper
 * taken from its provider when get runs.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import com.solvenex.wavetrakapi.interceptors.OfflineCacheResponseInterceptor;
import com.solvenex.wavetrakservices.core.helpers.CacheHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiInterceptorModule_ProvideOfflineCacheResponseInterceptorFactory implements Factory<OfflineCacheResponseInterceptor> {
  /**
   * Held as a Provider, so the CacheHelper, itself built from a Cache, is only resolved on demand.
   */
  private final Provider<CacheHelper> cacheHelperProvider;

  public ApiInterceptorModule_ProvideOfflineCacheResponseInterceptorFactory(
      Provider<CacheHelper> cacheHelperProvider) {
    this.cacheHelperProvider = cacheHelperProvider;
  }

  @Override
  public OfflineCacheResponseInterceptor get() {
    return provideOfflineCacheResponseInterceptor(cacheHelperProvider.get());
  }

  public static ApiInterceptorModule_ProvideOfflineCacheResponseInterceptorFactory create(
      Provider<CacheHelper> cacheHelperProvider) {
    return new ApiInterceptorModule_ProvideOfflineCacheResponseInterceptorFactory(cacheHelperProvider);
  }

  public static OfflineCacheResponseInterceptor provideOfflineCacheResponseInterceptor(
      CacheHelper cacheHelper) {
    // Any null from the module turns into a NullPointerException rather than being passed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(ApiInterceptorModule.INSTANCE.provideOfflineCacheResponseInterceptor(cacheHelper));
  }
}
