/*
 * Supplies Transformers objects to Dagger by combining an entitlements manager and a
 * SpotConditionMapper, each drawn from its own provider at get time. The Cam insights, scoriness,
 * swell spectra and wave transformer factories take Transformers through their providers, so it
 * sits beneath them in the object graph.
 */
package com.solvenex.wavetrakservices.data.transformers;

import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;
import com.solvenex.wavetrakservices.data.formatter.SpotConditionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Transformers_Factory implements Factory<Transformers> {
  /**
   * Both providers stay unresolved until get, so making the factory builds neither dependency.
   */
  private final Provider<EntitlementsManagerInterface> entitlementsManagerProvider;

  private final Provider<SpotConditionMapper> spotConditionMapperProvider;

  public Transformers_Factory(
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<SpotConditionMapper> spotConditionMapperProvider) {
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.spotConditionMapperProvider = spotConditionMapperProvider;
  }

  @Override
  public Transformers get() {
    // The argument order follows the Transformers constructor: entitlements manager first, then
    // mapper. Both are resolved fresh on every call.
    return newInstance(entitlementsManagerProvider.get(), spotConditionMapperProvider.get());
  }

  public static Transformers_Factory create(
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<SpotConditionMapper> spotConditionMapperProvider) {
    return new Transformers_Factory(entitlementsManagerProvider, spotConditionMapperProvider);
  }

  public static Transformers newInstance(EntitlementsManagerInterface entitlementsManager,
      SpotConditionMapper spotConditionMapper) {
    return new Transformers(entitlementsManager, spotConditionMapper);
  }
}
