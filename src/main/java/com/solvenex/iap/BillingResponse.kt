/*
 * Wraps a Play Billing response code and sorts it into outcome groups: recoverable,
 * nonrecoverable, terrible failure, already owned, or OK. A code outside every listed set makes
 * all five flags false.
 */
package com.solvenex.iap

import com.android.billingclient.api.BillingClient

@JvmInline
value class BillingResponse(val code: Int) {
    /**
     * A new set is built on each read; the groups share no code, so at most one flag is true for
     * any given code.
     */
    val isRecoverableError: Boolean
        get() =
        code in
            setOf(
                BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            )

    val isNonrecoverableError: Boolean
        get() =
        code in
            setOf(
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            )

    val isTerribleFailure: Boolean
        get() =
        code in
            setOf(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                BillingClient.BillingResponseCode.USER_CANCELED,
            )

    val canFailGracefully: Boolean
        get() = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

    val isOk: Boolean get() = code == BillingClient.BillingResponseCode.OK
}
