/*
 * Makes SubscriptionDAO objects available for injection by calling
 * DaoModule.provideSubscriptionDao with a ServiceManager fetched from a provider. get() resolves
 * the provider and delegates to the static provideSubscriptionDao. That static method both
 * performs the module call and rejects a null result, so the two entry points behave alike.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.SubscriptionDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSubscriptionDaoFactory implements Factory<SubscriptionDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideSubscriptionDaoFactory(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public SubscriptionDAO get() {
    return provideSubscriptionDao(module, serviceManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; neither touches the provider until get()
   * runs.
   */
  public static DaoModule_ProvideSubscriptionDaoFactory create(
      DaoModule module, Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideSubscriptionDaoFactory(module, serviceManagerProvider);
  }

  public static SubscriptionDAO provideSubscriptionDao(
      DaoModule instance, ServiceManager serviceManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSubscriptionDao(serviceManager));
  }
}
