package com.mivabex.android.common.gson;

/**
 * Lenient reader for a single long field (see NumberErrorCatcher).
 */
public class LongErrorCatcher extends NumberErrorCatcher<Long> {
    @Override
    protected Long parse(String text) {
        try {
            // The fallback truncates toward zero ("-7.9" gives -7) and clamps out-of-range values
            // to Long.MIN_VALUE or MAX_VALUE.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            // A whole number written with a fraction part, such as "7.0".
            return Double.valueOf(text).longValue();
        }
    }

    @Override
    protected Long invalid() {
        return (long) BadNumberConstant.INVALID_NUMBER;
    }
}
