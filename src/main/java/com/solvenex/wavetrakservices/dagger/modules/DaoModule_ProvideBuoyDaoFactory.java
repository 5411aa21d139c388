/*
 * Hands a ServiceManager to DaoModule.provideBuoyDao to obtain a BuoyDAO. get() resolves the
 * service manager at call time and passes it to the static method.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.BuoyDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideBuoyDaoFactory implements Factory<BuoyDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideBuoyDaoFactory(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BuoyDAO get() {
    // No instance is stored, so every get() asks the provider again and calls the module again.
    return provideBuoyDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideBuoyDaoFactory create(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideBuoyDaoFactory(module, serviceManagerProvider);
  }

  public static BuoyDAO provideBuoyDao(DaoModule module, ServiceManager serviceManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBuoyDao(serviceManager));
  }
}
