package com.telvavel.android.Models.IABModel;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The purchase sent for validation: the Play purchase JSON and its signature.
 */
public class Receipt {
    /**
     * Serialized under "data"; the Play purchase JSON goes as a nested object, not as a string.
     */
    @Expose @SerializedName("data") private final JsonObject receiptItems;
    @Expose private final String signature;

    public Receipt(JsonObject receiptItems, String signature) {
        this.receiptItems = receiptItems;
        this.signature = signature;
    }
}
