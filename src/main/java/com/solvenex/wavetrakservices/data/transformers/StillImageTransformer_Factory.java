/*
 * Supplies StillImageTransformer objects to Dagger with no dependencies. get builds a new
 * transformer on each call, while create always returns one shared factory.
 */
package com.solvenex.wavetrakservices.data.transformers;

import dagger.internal.Factory;

public final class StillImageTransformer_Factory implements Factory<StillImageTransformer> {
  @Override
  public StillImageTransformer get() {
    return newInstance();
  }

  public static StillImageTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StillImageTransformer newInstance() {
    return new StillImageTransformer();
  }

  /**
   * The JVM builds this once, through class initialization, the first time create accesses it.
   */
  private static final class InstanceHolder {
    private static final StillImageTransformer_Factory INSTANCE = new StillImageTransformer_Factory();
  }
}
