/*
 * Obtains a LiveDAO from DaoModule.provideLiveDao, giving it a ServiceManager. The service manager
 * is resolved inside get() and passed on to the static method.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.LiveDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideLiveDaoFactory implements Factory<LiveDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideLiveDaoFactory(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public LiveDAO get() {
    // No result is kept, so every get() calls the provider and the module afresh.
    return provideLiveDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideLiveDaoFactory create(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideLiveDaoFactory(module, serviceManagerProvider);
  }

  public static LiveDAO provideLiveDao(DaoModule module, ServiceManager serviceManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLiveDao(serviceManager));
  }
}
