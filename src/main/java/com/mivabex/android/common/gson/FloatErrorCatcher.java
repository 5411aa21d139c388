package com.mivabex.android.common.gson;

/**
 * Lenient reader for a single float field (see NumberErrorCatcher).
 */
public class FloatErrorCatcher extends NumberErrorCatcher<Float> {
    @Override
    protected Float parse(String text) {
        // parseFloat also takes "NaN", "Infinity" and a suffix, such as "2.5f".
        return Float.parseFloat(text);
    }

    @Override
    protected Float invalid() {
        // INVALID_NUMBER narrowed to float.
        return (float) BadNumberConstant.INVALID_NUMBER;
    }
}
