/*
 * Creates StormAlertsDAO objects from DaoModule.provideStormAlertsDao, supplying it a
 * ServiceManager taken from a provider. Construction and create only capture references; the work
 * happens in get(), which forwards to the static provideStormAlertsDao.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.StormAlertsDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideStormAlertsDaoFactory implements Factory<StormAlertsDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideStormAlertsDaoFactory(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public StormAlertsDAO get() {
    // Each invocation requests a ServiceManager again and reruns the module method; the factory
    // itself stores no DAO.
    return provideStormAlertsDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideStormAlertsDaoFactory create(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideStormAlertsDaoFactory(module, serviceManagerProvider);
  }

  public static StormAlertsDAO provideStormAlertsDao(
      DaoModule instance, ServiceManager serviceManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStormAlertsDao(serviceManager));
  }
}
