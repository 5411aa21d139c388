/*
 * Supplies WaveTransformer objects to Dagger, each wrapping the Transformers that the held
 * provider returns when get runs.
 */
package com.solvenex.wavetrakservices.data.transformers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaveTransformer_Factory implements Factory<WaveTransformer> {
  private final Provider<Transformers> transformersProvider;

  public WaveTransformer_Factory(Provider<Transformers> transformersProvider) {
    this.transformersProvider = transformersProvider;
  }

  @Override
  public WaveTransformer get() {
    // Each call builds a new WaveTransformer and asks the provider again, so this factory keeps no
    // transformer.
    return newInstance(transformersProvider.get());
  }

  public static WaveTransformer_Factory create(Provider<Transformers> transformersProvider) {
    return new WaveTransformer_Factory(transformersProvider);
  }

  public static WaveTransformer newInstance(Transformers transformers) {
    return new WaveTransformer(transformers);
  }
}
