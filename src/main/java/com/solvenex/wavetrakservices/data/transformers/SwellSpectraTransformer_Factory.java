/*
 * Supplies SwellSpectraTransformer objects to Dagger, passing each one the Transformers taken from
 * the held provider at the time get is called.
 */
package com.solvenex.wavetrakservices.data.transformers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwellSpectraTransformer_Factory implements Factory<SwellSpectraTransformer> {
  private final Provider<Transformers> transformersProvider;

  public SwellSpectraTransformer_Factory(Provider<Transformers> transformersProvider) {
    this.transformersProvider = transformersProvider;
  }

  @Override
  public SwellSpectraTransformer get() {
    // Two get calls give two transformers. Whether they share one Transformers depends only on the
    // provider.
    return newInstance(transformersProvider.get());
  }

  public static SwellSpectraTransformer_Factory create(
      Provider<Transformers> transformersProvider) {
    return new SwellSpectraTransformer_Factory(transformersProvider);
  }

  public static SwellSpectraTransformer newInstance(Transformers transformers) {
    return new SwellSpectraTransformer(transformers);
  }
}
