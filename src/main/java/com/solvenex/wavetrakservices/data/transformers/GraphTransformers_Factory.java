/*
 * Supplies GraphTransformers objects to Dagger. Unlike the transformers built over Transformers,
 * each one takes a SpotConditionMapper directly from the held provider.
 */
package com.solvenex.wavetrakservices.data.transformers;

import com.solvenex.wavetrakservices.data.formatter.SpotConditionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphTransformers_Factory implements Factory<GraphTransformers> {
  private final Provider<SpotConditionMapper> spotConditionMapperProvider;

  public GraphTransformers_Factory(Provider<SpotConditionMapper> spotConditionMapperProvider) {
    this.spotConditionMapperProvider = spotConditionMapperProvider;
  }

  @Override
  public GraphTransformers get() {
    // The mapper lookup happens on every call. SpotConditionMapper_Factory builds each mapper from
    // its own Context provider, so that provider runs too unless the mapper is supplied some other
    // way.
    return newInstance(spotConditionMapperProvider.get());
  }

  public static GraphTransformers_Factory create(
      Provider<SpotConditionMapper> spotConditionMapperProvider) {
    return new GraphTransformers_Factory(spotConditionMapperProvider);
  }

  public static GraphTransformers newInstance(SpotConditionMapper spotConditionMapper) {
    return new GraphTransformers(spotConditionMapper);
  }
}
