/*
 * Assembles SwellSpectraDAO objects from an EntitlementsManagerInterface, a ServiceManager and a
 * SwellSpectraTransformer via DaoModule.provideSwellSpectraDao. The three dependencies arrive as
 * providers and are resolved only inside get(), which then calls the static
 * provideSwellSpectraDao. That static method is the single place where the module is invoked and
 * its result checked for null.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;
import com.solvenex.wavetrakservices.data.repository.SwellSpectraDAO;
import com.solvenex.wavetrakservices.data.transformers.SwellSpectraTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSwellSpectraDaoFactory implements Factory<SwellSpectraDAO> {
  private final DaoModule module;

  private final Provider<EntitlementsManagerInterface> entitlementsManagerProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<SwellSpectraTransformer> swellSpectraTransformerProvider;

  public DaoModule_ProvideSwellSpectraDaoFactory(
      DaoModule module,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<SwellSpectraTransformer> swellSpectraTransformerProvider) {
    this.module = module;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.swellSpectraTransformerProvider = swellSpectraTransformerProvider;
  }

  @Override
  public SwellSpectraDAO get() {
    // Providers are asked in argument order, entitlements first, and afresh on each call, so a new
    // set of dependencies is requested every time. If one provider throws, the later ones are not
    // called.
    return provideSwellSpectraDao(
        module,
        entitlementsManagerProvider.get(),
        serviceManagerProvider.get(),
        swellSpectraTransformerProvider.get());
  }

  public static DaoModule_ProvideSwellSpectraDaoFactory create(
      DaoModule module,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<SwellSpectraTransformer> swellSpectraTransformerProvider) {
    return new DaoModule_ProvideSwellSpectraDaoFactory(
        module, entitlementsManagerProvider, serviceManagerProvider, swellSpectraTransformerProvider);
  }

  public static SwellSpectraDAO provideSwellSpectraDao(
      DaoModule instance,
      EntitlementsManagerInterface entitlementsManager,
      ServiceManager serviceManager,
      SwellSpectraTransformer transformer) {
    // Returns the DAO as built by the module; a null return throws NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSwellSpectraDao(entitlementsManager, serviceManager, transformer));
  }
}
