/*
 * Produces a NewsFeedDAO by passing a ServiceManager to DaoModule.provideNewsFeedDao. get() pulls
 * the service manager from its provider at call time and forwards it to the static method.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.NewsFeedDAO;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideNewsFeedDaoFactory implements Factory<NewsFeedDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaoModule_ProvideNewsFeedDaoFactory(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public NewsFeedDAO get() {
    // This factory stores nothing between calls, so repeated get() calls repeat both the provider
    // lookup and the module call.
    return provideNewsFeedDao(module, serviceManagerProvider.get());
  }

  public static DaoModule_ProvideNewsFeedDaoFactory create(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    return new DaoModule_ProvideNewsFeedDaoFactory(module, serviceManagerProvider);
  }

  public static NewsFeedDAO provideNewsFeedDao(DaoModule module, ServiceManager serviceManager) {
    // A null from the module is turned into a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideNewsFeedDao(serviceManager));
  }
}
