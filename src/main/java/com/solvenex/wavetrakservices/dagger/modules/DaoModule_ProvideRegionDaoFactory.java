/*
 * Turns a DaoModule and a ServiceManager provider into a source of RegionForecastDAO objects for
 * the dependency graph. Each get() asks the provider for a ServiceManager and routes it through
 * the static provideRegionDao, so both entry points share one null check.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.RegionForecastDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideRegionDaoFactory implements Factory<RegionForecastDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideRegionDaoFactory(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public RegionForecastDAO get() {
    // Nothing is cached here: every call reruns the module method with a freshly requested
    // ServiceManager.
    return provideRegionDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideRegionDaoFactory create(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideRegionDaoFactory(module, serviceManagerProvider);
  }

  public static RegionForecastDAO provideRegionDao(
      DaoModule instance, ServiceManager serviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegionDao(serviceManager));
  }
}
