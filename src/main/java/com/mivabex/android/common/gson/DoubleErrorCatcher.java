package com.mivabex.android.common.gson;

/**
 * Lenient reader for a single double field (see NumberErrorCatcher).
 */
public class DoubleErrorCatcher extends NumberErrorCatcher<Double> {
    @Override
    protected Double parse(String text) {
        // Accepts whatever parseDouble does, such as "1e3", "NaN" and "Infinity".
        return Double.parseDouble(text);
    }

    @Override
    protected Double invalid() {
        // INVALID_NUMBER widened to double.
        return (double) BadNumberConstant.INVALID_NUMBER;
    }
}
