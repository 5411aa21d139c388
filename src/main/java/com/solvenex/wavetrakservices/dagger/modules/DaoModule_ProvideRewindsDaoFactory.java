/*
 * Builds RecordingsDAO objects by handing a ServiceManager, a WaveInsightsTransformer and a
 * StillImageTransformer to DaoModule.provideRewindsDao. The factory keeps only providers, so
 * dependencies are resolved at each get() rather than at construction. The constructor and create
 * just store references, while the static provideRewindsDao performs the actual call plus the
 * non-null check.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;
import com.solvenex.wavetrakservices.data.repository.RecordingsDAO;
import com.solvenex.wavetrakservices.data.transformers.StillImageTransformer;
import com.solvenex.wavetrakservices.data.transformers.WaveInsightsTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideRewindsDaoFactory implements Factory<RecordingsDAO> {
  private final DaoModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<WaveInsightsTransformer> waveInsightsTransformerProvider;

  private final Provider<StillImageTransformer> stillImageTransformerProvider;

  public DaoModule_ProvideRewindsDaoFactory(
      DaoModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<WaveInsightsTransformer> waveInsightsTransformerProvider,
      Provider<StillImageTransformer> stillImageTransformerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
    this.waveInsightsTransformerProvider = waveInsightsTransformerProvider;
    this.stillImageTransformerProvider = stillImageTransformerProvider;
  }

  @Override
  public RecordingsDAO get() {
    // Java evaluates arguments left to right, so the providers are queried in the order service
    // manager, wave insights, still image. A provider that throws stops the later ones from being
    // asked.
    return provideRewindsDao(
        module,
        serviceManagerProvider.get(),
        waveInsightsTransformerProvider.get(),
        stillImageTransformerProvider.get());
  }

  public static DaoModule_ProvideRewindsDaoFactory create(
      DaoModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<WaveInsightsTransformer> waveInsightsTransformerProvider,
      Provider<StillImageTransformer> stillImageTransformerProvider) {
    return new DaoModule_ProvideRewindsDaoFactory(
        module,
        serviceManagerProvider,
        waveInsightsTransformerProvider,
        stillImageTransformerProvider);
  }

  public static RecordingsDAO provideRewindsDao(
      DaoModule instance,
      ServiceManager serviceManager,
      WaveInsightsTransformer waveInsightsTransformer,
      StillImageTransformer stillImageTransformer) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRewindsDao(serviceManager, waveInsightsTransformer, stillImageTransformer));
  }
}
