package com.telvavel.android.Models.IABModel;

import com.google.gson.annotations.Expose;

/**
 * Reply of a successful receipt validation: the user's subscriptions.
 */
public class ValidateReceiptResponse {
    @Expose private Subscription[] subscriptions;

    /**
     * Null when the reply has no "subscriptions" field, since Gson leaves it unset.
     */
    public Subscription[] getSubscriptions() {
        return subscriptions;
    }
}
