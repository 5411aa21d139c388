/*
 * Supplies UnitFormatter objects to Dagger from one stateless factory. create returns that shared
 * factory, and get builds a new formatter each time.
 */
package com.solvenex.wavetrakservices.data.formatter;

import dagger.internal.Factory;

public final class UnitFormatter_Factory implements Factory<UnitFormatter> {
  @Override
  public UnitFormatter get() {
    return newInstance();
  }

  public static UnitFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnitFormatter newInstance() {
    return new UnitFormatter();
  }

  /**
   * Lazy holder: INSTANCE is built once, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final UnitFormatter_Factory INSTANCE = new UnitFormatter_Factory();
  }
}
