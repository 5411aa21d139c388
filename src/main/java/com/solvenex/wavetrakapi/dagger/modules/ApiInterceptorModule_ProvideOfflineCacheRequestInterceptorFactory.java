/*
 * Supplies the OfflineCacheRequestInterceptor by passing a connectivity listener, the client
 * details and a current-user listener to ApiInterceptorModule. The three values are read from
 * their providers each time get runs and are handed over in the order the module method takes
 * them. The result is checked for null before it is returned. create and the public constructor
 * build the same factory.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import com.solvenex.wavetrakapi.interceptors.OfflineCacheRequestInterceptor;
import com.solvenex.wavetrakapi.models.ClientDetails;
import com.solvenex.wavetrakservices.core.coreinterfaces.CurrentUserListener;
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiInterceptorModule_ProvideOfflineCacheRequestInterceptorFactory implements Factory<OfflineCacheRequestInterceptor> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get is called.
   */
  private final Provider<ConnectivityListenerInterface> connectivityListenerProvider;

  private final Provider<ClientDetails> clientDetailsProvider;

  private final Provider<CurrentUserListener> currentUserListenerProvider;

  public ApiInterceptorModule_ProvideOfflineCacheRequestInterceptorFactory(
      Provider<ConnectivityListenerInterface> connectivityListenerProvider,
      Provider<ClientDetails> clientDetailsProvider,
      Provider<CurrentUserListener> currentUserListenerProvider) {
    this.connectivityListenerProvider = connectivityListenerProvider;
    this.clientDetailsProvider = clientDetailsProvider;
    this.currentUserListenerProvider = currentUserListenerProvider;
  }

  @Override
  public OfflineCacheRequestInterceptor get() {
    // Provider reads run left to right: connectivity listener, then client details, then current
    // user listener; a provider that throws stops the later ones from running.
    return provideOfflineCacheRequestInterceptor(connectivityListenerProvider.get(), clientDetailsProvider.get(), currentUserListenerProvider.get());
  }

  public static ApiInterceptorModule_ProvideOfflineCacheRequestInterceptorFactory create(
      Provider<ConnectivityListenerInterface> connectivityListenerProvider,
      Provider<ClientDetails> clientDetailsProvider,
      Provider<CurrentUserListener> currentUserListenerProvider) {
    return new ApiInterceptorModule_ProvideOfflineCacheRequestInterceptorFactory(connectivityListenerProvider, clientDetailsProvider, currentUserListenerProvider);
  }

  public static OfflineCacheRequestInterceptor provideOfflineCacheRequestInterceptor(
      ConnectivityListenerInterface connectivityListener, ClientDetails clientDetails,
      CurrentUserListener currentUserListener) {
    // A null interceptor from the module becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(ApiInterceptorModule.INSTANCE.provideOfflineCacheRequestInterceptor(connectivityListener, clientDetails, currentUserListener));
  }
}
