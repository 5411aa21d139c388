/*
 * Holds sentinel ints. The list adapters store INVALID_NUMBER in place of unparseable strings.
 */
package com.mivabex.android.common.gson;

public class BadNumberConstant {
    private BadNumberConstant() {}

    public static final int UNNECESSARY_NUMERIC_METHOD_PARAMETER  = -123456;
    public static final int INVALID_NUMBER = -999;
}
