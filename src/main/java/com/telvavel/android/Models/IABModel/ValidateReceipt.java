/*
 * Pairs a Receipt with a brand for Gson, which writes the receipt under the JSON key "purchase"
 * and the brand under its own field name.
 */
package com.telvavel.android.Models.IABModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /iap/google/verifyReceipt.
 */
public class ValidateReceipt {
    @Expose @SerializedName("purchase") private final Receipt receipt;
    @Expose private final String brand;

    public ValidateReceipt(Receipt receipt, String brand) {
        this.receipt = receipt;
        this.brand = brand;
    }
}
