/*
 * Supplies CamInsightsTransformer objects to Dagger, each built over the Transformers instance
 * that the held provider returns when get is called.
 */
package com.solvenex.wavetrakservices.data.transformers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CamInsightsTransformer_Factory implements Factory<CamInsightsTransformer> {
  /**
   * The provider is kept unresolved, so making this factory does not build Transformers or that
   * object's own dependencies.
   */
  private final Provider<Transformers> transformersProvider;

  public CamInsightsTransformer_Factory(Provider<Transformers> transformersProvider) {
    this.transformersProvider = transformersProvider;
  }

  @Override
  public CamInsightsTransformer get() {
    return newInstance(transformersProvider.get());
  }

  public static CamInsightsTransformer_Factory create(
      Provider<Transformers> transformersProvider) {
    return new CamInsightsTransformer_Factory(transformersProvider);
  }

  public static CamInsightsTransformer newInstance(Transformers transformers) {
    return new CamInsightsTransformer(transformers);
  }
}
