/*
 * Builds a ForecastDAO from an EntitlementsManagerInterface and a ServiceManager through
 * DaoModule.provideForecastDao. Both are held as providers and resolved only in get(). The static
 * provideForecastDao does the module call and the null check, so it can be called directly with
 * the two values.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.ForecastDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideForecastDaoFactory implements Factory<ForecastDAO> {
  private final DaoModule module;

  private final Provider<EntitlementsManagerInterface> entitlementsManagerProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideForecastDaoFactory(DaoModule module,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ForecastDAO get() {
    // The entitlements manager comes first here, ahead of the service manager, unlike the other
    // DAO factories beside it. Left-to-right evaluation resolves it first, and if it throws, the
    // service manager is never resolved.
    return provideForecastDao(module, entitlementsManagerProvider.get(), serviceManagerProvider.get());
  }

  public static DaoModule_ProvideForecastDaoFactory create(DaoModule module,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideForecastDaoFactory(module, entitlementsManagerProvider, serviceManagerProvider);
  }

  public static ForecastDAO provideForecastDao(DaoModule module,
      EntitlementsManagerInterface entitlementsManager, ServiceManager serviceManager) {
    // Any null from the module surfaces as a NullPointerException at this line.
    return Preconditions.checkNotNullFromProvides(module.provideForecastDao(entitlementsManager, serviceManager));
  }
}
