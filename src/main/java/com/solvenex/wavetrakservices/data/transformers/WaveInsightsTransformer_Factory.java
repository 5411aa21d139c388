/*
 * Supplies WaveInsightsTransformer objects to Dagger with no inputs. The one shared factory from
 * create builds a new transformer each time get is called.
 */
package com.solvenex.wavetrakservices.data.transformers;

import dagger.internal.Factory;

public final class WaveInsightsTransformer_Factory implements Factory<WaveInsightsTransformer> {
  @Override
  public WaveInsightsTransformer get() {
    return newInstance();
  }

  public static WaveInsightsTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaveInsightsTransformer newInstance() {
    return new WaveInsightsTransformer();
  }

  /**
   * Lazy holder: INSTANCE is made once, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final WaveInsightsTransformer_Factory INSTANCE = new WaveInsightsTransformer_Factory();
  }
}
