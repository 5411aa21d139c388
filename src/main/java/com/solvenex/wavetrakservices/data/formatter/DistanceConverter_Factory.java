/*
 * Supplies DistanceConverter objects to Dagger. Each get call builds a new converter, and the
 * factory keeps no state or dependencies.
 */
package com.solvenex.wavetrakservices.data.formatter;

import dagger.internal.Factory;

public final class DistanceConverter_Factory implements Factory<DistanceConverter> {
  @Override
  public DistanceConverter get() {
    return newInstance();
  }

  public static DistanceConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistanceConverter newInstance() {
    return new DistanceConverter();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final DistanceConverter_Factory INSTANCE = new DistanceConverter_Factory();
  }
}
