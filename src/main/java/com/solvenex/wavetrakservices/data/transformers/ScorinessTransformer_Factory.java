/*
 * Supplies ScorinessTransformer objects to Dagger, each built around the Transformers value that
 * the held provider gives when get runs.
 */
package com.solvenex.wavetrakservices.data.transformers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorinessTransformer_Factory implements Factory<ScorinessTransformer> {
  private final Provider<Transformers> transformersProvider;

  public ScorinessTransformer_Factory(Provider<Transformers> transformersProvider) {
    this.transformersProvider = transformersProvider;
  }

  @Override
  public ScorinessTransformer get() {
    // Nothing is cached here: each call makes a new transformer and asks the provider again for
    // Transformers.
    return newInstance(transformersProvider.get());
  }

  public static ScorinessTransformer_Factory create(Provider<Transformers> transformersProvider) {
    return new ScorinessTransformer_Factory(transformersProvider);
  }

  public static ScorinessTransformer newInstance(Transformers transformers) {
    return new ScorinessTransformer(transformers);
  }
}
