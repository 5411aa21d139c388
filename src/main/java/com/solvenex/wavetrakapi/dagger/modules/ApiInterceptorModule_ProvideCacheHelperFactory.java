/*
 * Supplies a CacheHelper, built by ApiInterceptorModule from an OkHttp Cache, through Dagger's
 * Factory interface.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import com.solvenex.wavetrakservices.core.helpers.CacheHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiInterceptorModule_ProvideCacheHelperFactory implements Factory<CacheHelper> {
  private final Provider<Cache> cacheProvider;

  public ApiInterceptorModule_ProvideCacheHelperFactory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheHelper get() {
    // The Cache provider is read on each call, so whether one Cache is reused depends on that
    // provider.
    return provideCacheHelper(cacheProvider.get());
  }

  public static ApiInterceptorModule_ProvideCacheHelperFactory create(
      Provider<Cache> cacheProvider) {
    return new ApiInterceptorModule_ProvideCacheHelperFactory(cacheProvider);
  }

  public static CacheHelper provideCacheHelper(Cache cache) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null CacheHelper.
    return Preconditions.checkNotNullFromProvides(ApiInterceptorModule.INSTANCE.provideCacheHelper(cache));
  }
}
