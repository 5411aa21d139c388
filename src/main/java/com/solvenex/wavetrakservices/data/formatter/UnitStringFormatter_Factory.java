/*
 * Supplies UnitStringFormatter objects to Dagger, each wrapping a UnitFormatter taken from the
 * held provider. create and the constructor only store that provider.
 */
package com.solvenex.wavetrakservices.data.formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitStringFormatter_Factory implements Factory<UnitStringFormatter> {
  private final Provider<UnitFormatter> unitFormatterProvider;

  public UnitStringFormatter_Factory(Provider<UnitFormatter> unitFormatterProvider) {
    this.unitFormatterProvider = unitFormatterProvider;
  }

  @Override
  public UnitStringFormatter get() {
    // Calling get twice gives two formatters, and the UnitFormatter inside each comes from a
    // separate provider call.
    return newInstance(unitFormatterProvider.get());
  }

  public static UnitStringFormatter_Factory create(Provider<UnitFormatter> unitFormatterProvider) {
    return new UnitStringFormatter_Factory(unitFormatterProvider);
  }

  public static UnitStringFormatter newInstance(UnitFormatter unitFormatter) {
    return new UnitStringFormatter(unitFormatter);
  }
}
