/*
 * Supplies a GeoLocationDAO by handing a ServiceManager to DaoModule.provideGeoLocationDao. get()
 * resolves the service manager when called and delegates to the static method.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.GeoLocationDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideGeoLocationDaoFactory implements Factory<GeoLocationDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideGeoLocationDaoFactory(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public GeoLocationDAO get() {
    // Each get() resolves the provider and calls the module again, because this factory caches
    // nothing.
    return provideGeoLocationDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideGeoLocationDaoFactory create(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideGeoLocationDaoFactory(module, serviceManagerProvider);
  }

  public static GeoLocationDAO provideGeoLocationDao(DaoModule module,
      ServiceManager serviceManager) {
    // Rejects a null DAO with a NullPointerException, so injected fields never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideGeoLocationDao(serviceManager));
  }
}
