/*
 * Supplies ApiDetails to the dependency graph by calling AppConfigModule.provideApiDetails with an
 * Authenticator, two Interceptors and the ClientDetails. The instance form holds the module and
 * one Provider per argument, and resolves them when get() runs. The static provideApiDetails form
 * takes the values directly. A null result from the module is rejected by Dagger's Preconditions
 * and is not passed on.
 */
package com.mivabex.android.dagger.modules;

import com.solvenex.wavetrakapi.models.ClientDetails;
import com.solvenex.wavetrakservices.core.api.models.ApiDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

public final class AppConfigModule_ProvideApiDetailsFactory implements Factory<ApiDetails> {
  private final AppConfigModule module;

  private final Provider<Authenticator> tokenNegotiatorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> userAgentInterceptorProvider;

  private final Provider<ClientDetails> clientDetailsProvider;

  public AppConfigModule_ProvideApiDetailsFactory(AppConfigModule module,
      Provider<Authenticator> tokenNegotiatorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> userAgentInterceptorProvider,
      Provider<ClientDetails> clientDetailsProvider) {
    this.module = module;
    this.tokenNegotiatorProvider = tokenNegotiatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.clientDetailsProvider = clientDetailsProvider;
  }

  @Override
  public ApiDetails get() {
    // Providers are resolved in the order of the module method's parameters. Each get() resolves
    // all four again and calls the module again, because this factory keeps no result.
    return provideApiDetails(module, tokenNegotiatorProvider.get(), authInterceptorProvider.get(), userAgentInterceptorProvider.get(), clientDetailsProvider.get());
  }

  public static AppConfigModule_ProvideApiDetailsFactory create(AppConfigModule module,
      Provider<Authenticator> tokenNegotiatorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> userAgentInterceptorProvider,
      Provider<ClientDetails> clientDetailsProvider) {
    return new AppConfigModule_ProvideApiDetailsFactory(module, tokenNegotiatorProvider, authInterceptorProvider, userAgentInterceptorProvider, clientDetailsProvider);
  }

  /**
   * The Authenticator from tokenNegotiatorProvider becomes the first argument. The two Interceptor
   * arguments are told apart only by their position, so swapping them would still compile.
   */
  public static ApiDetails provideApiDetails(AppConfigModule instance,
      Authenticator firebaseAuthTokenInterceptor, Interceptor authInterceptor,
      Interceptor userAgentInterceptor, ClientDetails clientDetails) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiDetails(firebaseAuthTokenInterceptor, authInterceptor, userAgentInterceptor, clientDetails));
  }
}
