/*
 * Inspects Play Billing purchases and product details. It checks which purchases include a product
 * id and picks a subscription offer by its offer tag, falling back to the first offer with a log
 * entry. It then reduces that offer's pricing phases to one phase and to a "month" or "year"
 * label.
 */
package com.solvenex.iap

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

object BillingHelper {
    enum class GooglePlayTags(val value: String) {
        FREE_TRIAL("freetrial"),
        PAID("paid")
    }

    /**
     * The first placeholder takes the product id and the second the app package name.
     */
    const val PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s"
    const val PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"

    fun deviceHasGooglePlaySubscription(
        purchases: List<Purchase>,
        sku: String,
    ): Boolean = purchaseForSku(purchases, sku) != null

    fun purchaseForSku(
        purchases: List<Purchase>,
        sku: String,
    ): String? =
        purchases
            .fold(mutableListOf<String>()) { acc, purchase ->
                acc.addAll(purchase.products)
                acc
            }.firstOrNull { it == sku }

    fun productPurchasesForSku(
        purchases: List<Purchase>,
        sku: String,
    ): List<Purchase> = purchases.filter { purchase -> purchase.products.any { it == sku } }

    fun getSubscriptionDetailsFromProductDetails(
        product: ProductDetails,
        iapEventLogger: IapEventLogger,
    ): ProductDetails.SubscriptionOfferDetails? = getSubscriptionOfferWithTagOrDefault(GooglePlayTags.PAID, product, iapEventLogger)

    fun getFirstValidSubscriptionOffer(
        product: ProductDetails,
        iapEventLogger: IapEventLogger,
    ): ProductDetails.SubscriptionOfferDetails? = getSubscriptionOfferWithTagOrDefault(GooglePlayTags.FREE_TRIAL, product, iapEventLogger)

    /**
     * When no offer carries the tag, the first offer is returned, or null if there are no offers,
     * and the miss is logged with the PAID tag.
     */
    private fun getSubscriptionOfferWithTagOrDefault(
        tag: GooglePlayTags,
        product: ProductDetails,
        iapEventLogger: IapEventLogger,
    ): ProductDetails.SubscriptionOfferDetails? =
        (getSubscriptionOfferWithTag(tag, product)) ?: run {
            val subscriptionOfferDetails = product.subscriptionOfferDetails?.firstOrNull()
            iapEventLogger.logUnableToFindPricingPhaseForProduct(
                product.productId,
                subscriptionOfferDetails,
                GooglePlayTags.PAID,
            )
            subscriptionOfferDetails
        }

    fun getSubscriptionOfferWithTag(
        tag: GooglePlayTags,
        product: ProductDetails,
    ): ProductDetails.SubscriptionOfferDetails? = product.subscriptionOfferDetails?.firstOrNull { it.offerTags.contains(tag.value) }

    fun getSubscriptionPricingFromSubscriptionDetails(subscription: ProductDetails.SubscriptionOfferDetails?): ProductDetails.PricingPhase? {
        val pricingPhaseList = subscription?.pricingPhases?.pricingPhaseList

        // Prefers the first phase that is not free: phases of 0 and 4990000 micros give the
        // 4990000 one. If every phase is free, the first phase is returned.
        return pricingPhaseList?.firstOrNull { it.priceAmountMicros != 0L } ?: pricingPhaseList?.firstOrNull()
    }

    fun isMonthlySub(pricing: ProductDetails.PricingPhase) = pricing.billingPeriod == "P1M"

    fun getSubscriptionPeriod(pricing: ProductDetails.PricingPhase?): String {
        // Only "P1M" counts as monthly, so "P1W" or "P1Y" both give "year", while a null pricing
        // gives "month".
        val monthlySub = pricing == null || isMonthlySub(pricing)
        return if (!monthlySub) "year" else "month"
    }
}
