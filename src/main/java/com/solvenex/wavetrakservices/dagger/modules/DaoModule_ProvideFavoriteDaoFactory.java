/*
 * Obtains a FavoriteDAO by passing a ServiceManager to DaoModule.provideFavoriteDao. The provider
 * is read only inside get(), which forwards the value to the static method.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.FavoriteDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideFavoriteDaoFactory implements Factory<FavoriteDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideFavoriteDaoFactory(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public FavoriteDAO get() {
    // The service manager is resolved again on every call and the module is invoked each time,
    // because this class keeps no DAO.
    return provideFavoriteDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideFavoriteDaoFactory create(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideFavoriteDaoFactory(module, serviceManagerProvider);
  }

  public static FavoriteDAO provideFavoriteDao(DaoModule module, ServiceManager serviceManager) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFavoriteDao(serviceManager));
  }
}
