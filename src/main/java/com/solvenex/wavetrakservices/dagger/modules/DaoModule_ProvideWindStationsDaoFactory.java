/*
 * Builds WindStationDAO objects by calling DaoModule.provideWindStationsDao with a ServiceManager
 * taken from a provider. get() fetches the ServiceManager anew on each call and passes it to the
 * static provideWindStationsDao. That static method can also be called directly, and it enforces a
 * non-null result.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.WindStationDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideWindStationsDaoFactory implements Factory<WindStationDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideWindStationsDaoFactory(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public WindStationDAO get() {
    return provideWindStationsDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideWindStationsDaoFactory create(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideWindStationsDaoFactory(module, serviceManagerProvider);
  }

  public static WindStationDAO provideWindStationsDao(
      DaoModule instance, ServiceManager serviceManager) {
    // NullPointerException is thrown here when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWindStationsDao(serviceManager));
  }
}
