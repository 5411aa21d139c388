/*
 * Yields SurfParksDAO objects by passing a ServiceManager into DaoModule.provideSurfParksDao.
 * Holding a provider rather than a ServiceManager defers resolving that dependency until get() is
 * called. The static provideSurfParksDao is shared by get() and by direct callers.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.SurfParksDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSurfParksDaoFactory implements Factory<SurfParksDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideSurfParksDaoFactory(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public SurfParksDAO get() {
    return provideSurfParksDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideSurfParksDaoFactory create(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideSurfParksDaoFactory(module, serviceManagerProvider);
  }

  public static SurfParksDAO provideSurfParksDao(
      DaoModule instance, ServiceManager serviceManager) {
    // The wrapped check turns a null module result into a NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideSurfParksDao(serviceManager));
  }
}
