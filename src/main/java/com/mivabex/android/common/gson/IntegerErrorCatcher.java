package com.mivabex.android.common.gson;

/**
 * Lenient reader for a single int field (see NumberErrorCatcher).
 */
public class IntegerErrorCatcher extends NumberErrorCatcher<Integer> {
    @Override
    protected Integer parse(String text) {
        try {
            // The fallback truncates toward zero ("-7.9" gives -7) and clamps out-of-range values
            // to Integer.MIN_VALUE or MAX_VALUE.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // A whole number written with a fraction part, such as "7.0".
            return Double.valueOf(text).intValue();
        }
    }

    @Override
    protected Integer invalid() {
        return (int) BadNumberConstant.INVALID_NUMBER;
    }
}
