/*
 * Produces ScorinessDAO objects by feeding an EntitlementsManagerInterface, a ServiceManager and a
 * ScorinessTransformer into DaoModule.provideScorinessDao. Dependencies stay behind providers
 * until get() runs. get() delegates to the static provideScorinessDao, which callers holding
 * concrete instances may also invoke directly, and that static path is where the null result check
 * lives.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;
import com.solvenex.wavetrakservices.data.repository.ScorinessDAO;
import com.solvenex.wavetrakservices.data.transformers.ScorinessTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideScorinessDaoFactory implements Factory<ScorinessDAO> {
  private final DaoModule module;

  private final Provider<EntitlementsManagerInterface> entitlementsManagerProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<ScorinessTransformer> scorinessTransformerProvider;

  public DaoModule_ProvideScorinessDaoFactory(
      DaoModule module,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<ScorinessTransformer> scorinessTransformerProvider) {
    this.module = module;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.scorinessTransformerProvider = scorinessTransformerProvider;
  }

  @Override
  public ScorinessDAO get() {
    // Argument order must match provideScorinessDao's signature: entitlements manager first, then
    // service manager, then transformer. The providers are queried in that same order on each
    // call, and no result is kept between calls.
    return provideScorinessDao(
        module,
        entitlementsManagerProvider.get(),
        serviceManagerProvider.get(),
        scorinessTransformerProvider.get());
  }

  public static DaoModule_ProvideScorinessDaoFactory create(
      DaoModule module,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<ScorinessTransformer> scorinessTransformerProvider) {
    return new DaoModule_ProvideScorinessDaoFactory(
        module, entitlementsManagerProvider, serviceManagerProvider, scorinessTransformerProvider);
  }

  /**
   * Returns the module's DAO unchanged when it is non-null; a null return raises
   * NullPointerException instead of being injected.
   */
  public static ScorinessDAO provideScorinessDao(
      DaoModule instance,
      EntitlementsManagerInterface entitlementsManager,
      ServiceManager serviceManager,
      ScorinessTransformer transformer) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideScorinessDao(entitlementsManager, serviceManager, transformer));
  }
}
