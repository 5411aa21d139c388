/*
 * Creates a CamerasDAO from a ServiceManager and a CamInsightsTransformer through
 * DaoModule.provideCamerasDao. Both dependencies sit in providers until get() resolves them. The
 * static provideCamerasDao then makes the module call and checks the result, so callers holding
 * the two objects can skip the providers.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;
import com.solvenex.wavetrakservices.data.repository.CamerasDAO;
import com.solvenex.wavetrakservices.data.transformers.CamInsightsTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideCamerasDaoFactory implements Factory<CamerasDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<CamInsightsTransformer> camInsightsTransformerProvider;

  public DaoModule_ProvideCamerasDaoFactory(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CamInsightsTransformer> camInsightsTransformerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
    this.camInsightsTransformerProvider = camInsightsTransformerProvider;
  }

  @Override
  public CamerasDAO get() {
    // The service manager is resolved before the transformer, following Java's left-to-right
    // argument order. A failure in the first provider skips the second provider and the module
    // call.
    return provideCamerasDao(module, serviceManagerProvider.get(), camInsightsTransformerProvider.get());
  }

  public static DaoModule_ProvideCamerasDaoFactory create(DaoModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<CamInsightsTransformer> camInsightsTransformerProvider) {
    return new DaoModule_ProvideCamerasDaoFactory(module, serviceManagerProvider, camInsightsTransformerProvider);
  }

  public static CamerasDAO provideCamerasDao(DaoModule module, ServiceManager serviceManager,
      CamInsightsTransformer camInsightsTransformer) {
    // A null return from provideCamerasDao on the module raises a NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideCamerasDao(serviceManager, camInsightsTransformer));
  }
}
