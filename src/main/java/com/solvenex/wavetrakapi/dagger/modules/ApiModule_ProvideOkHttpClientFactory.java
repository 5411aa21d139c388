/*
 * Supplies the OkHttpClient by handing ApiModule six inputs: API details, an HTTP logging
 * interceptor, the host selection interceptor, the offline cache request and response
 * interceptors, and the OkHttp Cache. The Cache and interceptor types are the ones the other
 * factories here supply. get reads all six providers in constructor order and passes the values
 * straight through, so how the client is assembled, including interceptor order, lies in the
 * module method.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import com.solvenex.wavetrakapi.interceptors.HostSelectionInterceptor;
import com.solvenex.wavetrakapi.interceptors.OfflineCacheRequestInterceptor;
import com.solvenex.wavetrakapi.interceptors.OfflineCacheResponseInterceptor;
import com.solvenex.wavetrakservices.core.api.models.ApiDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Providers are kept unresolved, so building this factory triggers none of the six dependencies.
   */
  private final Provider<ApiDetails> apiDetailsProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<OfflineCacheRequestInterceptor> offlineCacheRequestInterceptorProvider;

  private final Provider<OfflineCacheResponseInterceptor> offlineCacheResponseInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideOkHttpClientFactory(Provider<ApiDetails> apiDetailsProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<OfflineCacheRequestInterceptor> offlineCacheRequestInterceptorProvider,
      Provider<OfflineCacheResponseInterceptor> offlineCacheResponseInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.apiDetailsProvider = apiDetailsProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.offlineCacheRequestInterceptorProvider = offlineCacheRequestInterceptorProvider;
    this.offlineCacheResponseInterceptorProvider = offlineCacheResponseInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all six providers again before calling the module, and a provider that
    // throws stops the ones after it.
    return provideOkHttpClient(apiDetailsProvider.get(), httpLoggingInterceptorProvider.get(), hostSelectionInterceptorProvider.get(), offlineCacheRequestInterceptorProvider.get(), offlineCacheResponseInterceptorProvider.get(), cacheProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      Provider<ApiDetails> apiDetailsProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<OfflineCacheRequestInterceptor> offlineCacheRequestInterceptorProvider,
      Provider<OfflineCacheResponseInterceptor> offlineCacheResponseInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(apiDetailsProvider, httpLoggingInterceptorProvider, hostSelectionInterceptorProvider, offlineCacheRequestInterceptorProvider, offlineCacheResponseInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiDetails apiDetails,
      HttpLoggingInterceptor httpLoggingInterceptor,
      HostSelectionInterceptor hostSelectionInterceptor,
      OfflineCacheRequestInterceptor offlineCacheRequestInterceptor,
      OfflineCacheResponseInterceptor offlineCacheResponseInterceptor, Cache cache) {
    // Arguments go in the module method's parameter order; a null client from the module is turned
    // into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOkHttpClient(apiDetails, httpLoggingInterceptor, hostSelectionInterceptor, offlineCacheRequestInterceptor, offlineCacheResponseInterceptor, cache));
  }
}
