/*
 * Produces UserDAO objects by handing DaoModule.provideUserDao both the ClientDetails and the
 * ServiceManager obtained from their providers. Both dependencies are resolved inside get(), so
 * construction never calls either provider. get() forwards to the static provideUserDao, which
 * runs the module method and rejects null.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.UserDAO;
import com.solvenex.wavetrakapi.models.ClientDetails;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideUserDaoFactory implements Factory<UserDAO> {
  private final DaoModule module;

  private final Provider<ClientDetails> clientDetailsProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideUserDaoFactory(
      DaoModule module,
      Provider<ClientDetails> clientDetailsProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.clientDetailsProvider = clientDetailsProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UserDAO get() {
    // ClientDetails is requested before ServiceManager, matching the parameter order of
    // provideUserDao.
    return provideUserDao(module, clientDetailsProvider.get(), serviceManagerProvider.get());
  }

  public static DaoModule_ProvideUserDaoFactory create(
      DaoModule module,
      Provider<ClientDetails> clientDetailsProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideUserDaoFactory(module, clientDetailsProvider, serviceManagerProvider);
  }

  public static UserDAO provideUserDao(
      DaoModule instance, ClientDetails clientDetails, ServiceManager serviceManager) {
    // Any null returned by the module becomes a NullPointerException here rather than an injected
    // null UserDAO.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(clientDetails, serviceManager));
  }
}
