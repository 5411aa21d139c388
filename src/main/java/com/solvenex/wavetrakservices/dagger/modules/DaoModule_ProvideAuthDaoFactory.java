/*
 * Produces an AuthDAO by giving a ClientDetails and a ServiceManager to DaoModule.provideAuthDao.
 * get() pulls both values from their providers on each call. The static provideAuthDao performs
 * the call and the null check, so it works with or without providers.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.AuthDAO;
import com.solvenex.wavetrakapi.models.ClientDetails;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideAuthDaoFactory implements Factory<AuthDAO> {
  private final DaoModule module;

  private final Provider<ClientDetails> clientDetailsProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideAuthDaoFactory(DaoModule module,
      Provider<ClientDetails> clientDetailsProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.clientDetailsProvider = clientDetailsProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public AuthDAO get() {
    // The client details are resolved before the service manager. If the first provider throws,
    // the second is never asked. Each call reaches the module anew because nothing is cached here.
    return provideAuthDao(module, clientDetailsProvider.get(), serviceManagerProvider.get());
  }

  public static DaoModule_ProvideAuthDaoFactory create(DaoModule module,
      Provider<ClientDetails> clientDetailsProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideAuthDaoFactory(module, clientDetailsProvider, serviceManagerProvider);
  }

  public static AuthDAO provideAuthDao(DaoModule module, ClientDetails clientDetails,
      ServiceManager serviceManager) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAuthDao(clientDetails, serviceManager));
  }
}
