/*
 * Supplies TaxonomySearchDAO objects by giving DaoModule.provideTaxonomyDao a ServiceManager drawn
 * from its provider. get() resolves the provider each time and defers to the static
 * provideTaxonomyDao, which also serves callers that already hold a ServiceManager.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.TaxonomySearchDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideTaxonomyDaoFactory implements Factory<TaxonomySearchDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideTaxonomyDaoFactory(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public TaxonomySearchDAO get() {
    return provideTaxonomyDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideTaxonomyDaoFactory create(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideTaxonomyDaoFactory(module, serviceManagerProvider);
  }

  public static TaxonomySearchDAO provideTaxonomyDao(
      DaoModule instance, ServiceManager serviceManager) {
    // A null from the module method is rejected with NullPointerException, so injected
    // TaxonomySearchDAO references are non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaxonomyDao(serviceManager));
  }
}
