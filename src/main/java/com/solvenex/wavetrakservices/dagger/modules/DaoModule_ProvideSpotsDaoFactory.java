/*
 * Supplies SpotsDAO objects by passing a ServiceManager from its provider into
 * DaoModule.provideSpotsDao. The provider is read on every get() rather than once at construction.
 * The static provideSpotsDao carries the non-null check for both the instance path and direct
 * static callers.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.SpotsDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSpotsDaoFactory implements Factory<SpotsDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideSpotsDaoFactory(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public SpotsDAO get() {
    return provideSpotsDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideSpotsDaoFactory create(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideSpotsDaoFactory(module, serviceManagerProvider);
  }

  public static SpotsDAO provideSpotsDao(DaoModule instance, ServiceManager serviceManager) {
    // A null from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotsDao(serviceManager));
  }
}
