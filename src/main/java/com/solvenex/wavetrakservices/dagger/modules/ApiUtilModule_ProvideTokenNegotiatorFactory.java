/*
 * Builds an OkHttp Authenticator from an AuthDAO, an ApiAuthInterface, a Context, an
 * ApiErrorLogging and an event logger, through the stored ApiUtilModule. get() resolves four of
 * the providers at once but wraps the AuthDAO provider in a Lazy, so no AuthDAO is fetched while
 * the authenticator is built. The static provideTokenNegotiator then runs the module method and
 * rejects a null result.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import android.content.Context;

import com.solvenex.wavetrakapi.dao.AuthDAO;
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging;
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class ApiUtilModule_ProvideTokenNegotiatorFactory implements Factory<Authenticator> {
  private final ApiUtilModule module;

  /**
   * Never queried by get() itself; the Lazy made from it asks it only when its own get() is first
   * called.
   */
  private final Provider<AuthDAO> authDAOProvider;

  private final Provider<ApiAuthInterface> apiAuthProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiErrorLogging> apiErrorLoggingProvider;

  private final Provider<EventLoggerInterface> eventLoggerInterfaceProvider;

  public ApiUtilModule_ProvideTokenNegotiatorFactory(ApiUtilModule module,
      Provider<AuthDAO> authDAOProvider, Provider<ApiAuthInterface> apiAuthProvider,
      Provider<Context> contextProvider, Provider<ApiErrorLogging> apiErrorLoggingProvider,
      Provider<EventLoggerInterface> eventLoggerInterfaceProvider) {
    this.module = module;
    this.authDAOProvider = authDAOProvider;
    this.apiAuthProvider = apiAuthProvider;
    this.contextProvider = contextProvider;
    this.apiErrorLoggingProvider = apiErrorLoggingProvider;
    this.eventLoggerInterfaceProvider = eventLoggerInterfaceProvider;
  }

  @Override
  public Authenticator get() {
    // DoubleCheck.lazy returns a Lazy that calls authDAOProvider.get() at most once and then
    // reuses that value. Because a new Lazy is made on every call here, two authenticators each
    // fetch their own AuthDAO. The other four providers are asked left to right, immediately.
    return provideTokenNegotiator(module, DoubleCheck.lazy(authDAOProvider), apiAuthProvider.get(), contextProvider.get(), apiErrorLoggingProvider.get(), eventLoggerInterfaceProvider.get());
  }

  public static ApiUtilModule_ProvideTokenNegotiatorFactory create(ApiUtilModule module,
      Provider<AuthDAO> authDAOProvider, Provider<ApiAuthInterface> apiAuthProvider,
      Provider<Context> contextProvider, Provider<ApiErrorLogging> apiErrorLoggingProvider,
      Provider<EventLoggerInterface> eventLoggerInterfaceProvider) {
    return new ApiUtilModule_ProvideTokenNegotiatorFactory(module, authDAOProvider, apiAuthProvider, contextProvider, apiErrorLoggingProvider, eventLoggerInterfaceProvider);
  }

  public static Authenticator provideTokenNegotiator(ApiUtilModule instance,
      Lazy<AuthDAO> authDAO, ApiAuthInterface apiAuth, Context context,
      ApiErrorLogging apiErrorLogging, EventLoggerInterface eventLoggerInterface) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenNegotiator(authDAO, apiAuth, context, apiErrorLogging, eventLoggerInterface));
  }
}
