/*
 * Holds one subscription record as plain fields, with a no-argument constructor, an all-fields
 * constructor and a getter and setter per field, and marks every field with @Expose for Gson.
 * Dates and periods stay as the raw strings given, with no parsing or checks here. Nothing ties
 * periodStart to periodEnd or checks their order.
 */
package com.telvavel.android.Models.IABModel;

import com.google.gson.annotations.Expose;

public class Subscription {
    /**
     * An int, so it reads 0 rather than null until set, in the same way as stripePlanId.
     */
    @Expose private int failedPaymentAttempts;
    @Expose private boolean onTrial;
    @Expose private boolean expiring;
    /**
     * Kept as text, so callers that compare or sort dates must parse it themselves.
     */
    @Expose private String createdAt;
    @Expose private int stripePlanId;
    @Expose private String entitlement;
    @Expose private String periodEnd;
    @Expose private String periodStart;
    @Expose private String subscriptionId;
    @Expose private String type;

    /**
     * Leaves every field at its Java default (0, false or null), so the String getters on a fresh
     * instance return null.
     */
    public Subscription(){

    }

    /**
     * Parameters follow the field order. The two ints and the two booleans are positional, so
     * swapping two arguments of the same type still compiles but stores the values in the wrong
     * fields.
     */
    public Subscription(int failedPaymentAttempts,
                        boolean onTrial,
                        boolean expiring,
                        String createdAt,
                        int stripePlanId,
                        String entitlement,
                        String periodEnd,
                        String periodStart,
                        String subscriptionId,
                        String type) {
        this.failedPaymentAttempts = failedPaymentAttempts;
        this.onTrial = onTrial;
        this.expiring = expiring;
        this.createdAt = createdAt;
        this.stripePlanId = stripePlanId;
        this.entitlement = entitlement;
        this.periodEnd = periodEnd;
        this.periodStart = periodStart;
        this.subscriptionId = subscriptionId;
        this.type = type;
    }

    public int getFailedPaymentAttempts() {
        return failedPaymentAttempts;
    }

    public void setFailedPaymentAttempts(int failedPaymentAttempts) {
        this.failedPaymentAttempts = failedPaymentAttempts;
    }

    public boolean isOnTrial() {
        return onTrial;
    }

    public void setOnTrial(boolean onTrial) {
        this.onTrial = onTrial;
    }

    public boolean isExpiring() {
        return expiring;
    }

    public void setExpiring(boolean expiring) {
        this.expiring = expiring;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getStripePlanId() {
        return stripePlanId;
    }

    public void setStripePlanId(int stripePlanId) {
        this.stripePlanId = stripePlanId;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
