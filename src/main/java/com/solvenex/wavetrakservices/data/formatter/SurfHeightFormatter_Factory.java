/*
 * Supplies SurfHeightFormatter objects to Dagger, passing each one the UnitFormatter that the held
 * provider returns at get time.
 */
package com.solvenex.wavetrakservices.data.formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurfHeightFormatter_Factory implements Factory<SurfHeightFormatter> {
  private final Provider<UnitFormatter> unitFormatterProvider;

  public SurfHeightFormatter_Factory(Provider<UnitFormatter> unitFormatterProvider) {
    this.unitFormatterProvider = unitFormatterProvider;
  }

  @Override
  public SurfHeightFormatter get() {
    // The UnitFormatter is resolved on every call. Each new formatter may wrap a different
    // UnitFormatter unless the provider returns the same one.
    return newInstance(unitFormatterProvider.get());
  }

  public static SurfHeightFormatter_Factory create(Provider<UnitFormatter> unitFormatterProvider) {
    return new SurfHeightFormatter_Factory(unitFormatterProvider);
  }

  public static SurfHeightFormatter newInstance(UnitFormatter unitFormatter) {
    return new SurfHeightFormatter(unitFormatter);
  }
}
