/*
 * Dagger factory that builds a BillingViewModelFactory from four injected dependencies. The
 * constructor and create() only store the providers, so no dependency is resolved until get()
 * runs. Each get() call asks every provider for a value and passes all four to newInstance.
 * newInstance is the one place that calls the BillingViewModelFactory constructor, so a change to
 * that constructor's parameters must be made there and in get().
 */
package com.galmevan.iapinterface.viewmodels;

import com.solvenex.iap.IapEventLogger;
import com.solvenex.wavetrakapi.dao.UserDAO;
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging;
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingViewModelFactory_Factory implements Factory<BillingViewModelFactory> {
  private final Provider<UserManagerInterface> userManagerProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<IapEventLogger> iapEventLoggerProvider;

  private final Provider<ApiErrorLogging> apiErrorLoggingProvider;

  public BillingViewModelFactory_Factory(Provider<UserManagerInterface> userManagerProvider,
      Provider<UserDAO> userDAOProvider, Provider<IapEventLogger> iapEventLoggerProvider,
      Provider<ApiErrorLogging> apiErrorLoggingProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userDAOProvider = userDAOProvider;
    this.iapEventLoggerProvider = iapEventLoggerProvider;
    this.apiErrorLoggingProvider = apiErrorLoggingProvider;
  }

  @Override
  public BillingViewModelFactory get() {
    // The providers are queried in constructor-argument order: user manager, user DAO, event
    // logger, then error logging.
    return newInstance(userManagerProvider.get(), userDAOProvider.get(), iapEventLoggerProvider.get(), apiErrorLoggingProvider.get());
  }

  public static BillingViewModelFactory_Factory create(
      Provider<UserManagerInterface> userManagerProvider, Provider<UserDAO> userDAOProvider,
      Provider<IapEventLogger> iapEventLoggerProvider,
      Provider<ApiErrorLogging> apiErrorLoggingProvider) {
    return new BillingViewModelFactory_Factory(userManagerProvider, userDAOProvider, iapEventLoggerProvider, apiErrorLoggingProvider);
  }

  // Static so code that already holds the four dependencies can build the view-model factory
  // without any providers.
  public static BillingViewModelFactory newInstance(UserManagerInterface userManager,
      UserDAO userDAO, IapEventLogger iapEventLogger, ApiErrorLogging apiErrorLogging) {
    return new BillingViewModelFactory(userManager, userDAO, iapEventLogger, apiErrorLogging);
  }
}
