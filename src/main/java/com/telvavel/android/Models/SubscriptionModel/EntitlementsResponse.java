/*
 * Carries the answer to an entitlements request: a new-account flag and the entitlement names,
 * both replaceable after construction.
 */
package com.telvavel.android.Models.SubscriptionModel;

import com.google.gson.annotations.Expose;

public class EntitlementsResponse {

    /**
     * A boxed Boolean, so it may be null; unboxing it into a plain boolean would then throw.
     */
    @Expose private Boolean hasNewAccount;
    @Expose private String[] entitlements;

    public EntitlementsResponse(Boolean hasNewAccount, String[] entitlements) {
        this.hasNewAccount = hasNewAccount;
        this.entitlements = entitlements;
    }

    public Boolean getHasNewAccount() {
        return hasNewAccount;
    }

    public void setHasNewAccount(Boolean hasNewAccount) {
        this.hasNewAccount = hasNewAccount;
    }

    public String[] getEntitlements() {
        return entitlements;
    }

    public void setEntitlements(String[] entitlements) {
        this.entitlements = entitlements;
    }

}
