/*
 * Turns in-app billing outcomes into structured custom events for the injected
 * EventLoggerInterface. Each public method picks a message, a severity level and a subcategory for
 * one situation. It then hands them to recordIAPError, either directly or through
 * recordIAPUpgradeError, which adds old and new product ids. recordIAPError builds the attribute
 * map and sends every event under app module "IAP" and the IAP category. The class keeps no state
 * besides the logger, so its methods can be called in any order.
 */
package com.solvenex.iap

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.solvenex.wavetrakservices.core.coreinterfaces.EventDescription
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLevel
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import dagger.Reusable
import javax.inject.Inject

@Reusable
class IapEventLogger @Inject constructor(private val eventLoggerInterface: EventLoggerInterface) {

    fun logPurchasesUpdated(
        responseCode: Int,
        errorMessage: String
    ) {
        // Only the four listed codes get their own text: OK and USER_CANCELED are verbose,
        // DEVELOPER_ERROR is critical, and ITEM_ALREADY_OWNED is moderate. Any other code is
        // moderate and logged as "unknown error", so the raw code kept in the attributes is the
        // only way to tell those cases apart.
        val (level, message) = when (responseCode) {
            BillingResponseCode.OK -> EventLevel.VERBOSE to "Updated purchases: success"
            BillingResponseCode.USER_CANCELED -> EventLevel.VERBOSE to "Updated purchases: user cancelled"
            BillingResponseCode.DEVELOPER_ERROR -> EventLevel.CRITICAL to "Updated purchases: developer error"
            BillingResponseCode.ITEM_ALREADY_OWNED -> EventLevel.MODERATE to "Updated purchases: already owned"
            else -> EventLevel.MODERATE to "Updated purchases: unknown error"
        }
        // The raw response code is stored as an Int next to the billing error text, so it stays
        // searchable whichever message was chosen.
        recordIAPError(
            message = message,
            level = level,
            subCategory = IapEventSubcategory.PURCHASES_UPDATED,
            additionalAttributes = mapOf(
                "error_message" to errorMessage,
                "response_code" to responseCode
            )
        )
    }

    /**
     * The token goes both into the message text and into the separate purchase_token attribute.
     */
    fun logSubscriptionExpiring(purchase: Purchase) {
        recordIAPError(
            message = "Purchase is expiring with purchase token: ${purchase.purchaseToken}",
            level = EventLevel.LOW,
            subCategory = IapEventSubcategory.EXPIRATION,
            purchaseToken = purchase.purchaseToken,
        )
    }

    /**
     * Shares ACKNOWLEDGE_FLOW with the success event and differs from it only by the "Failed"
     * sub-subcategory. A null exception message is interpolated as the text "null".
     */
    fun logSubscriptionValidationFailed(purchase: Purchase, ex: Exception) {
        recordIAPError(
            message = "Unable to validate subscription with purchase token: ${purchase.purchaseToken} " +
                    "Exception: ${ex.message}",
            level = EventLevel.MODERATE,
            subCategory = IapEventSubcategory.ACKNOWLEDGE_FLOW,
            subSubCategory = "Failed",
            purchaseToken = purchase.purchaseToken
        )
    }

    fun logSubscriptionValidationSuccess(purchase: Purchase) {
        recordIAPError(
            message = "Successfully validated subscription with purchase token: ${purchase.purchaseToken}",
            level = EventLevel.VERBOSE,
            subCategory = IapEventSubcategory.ACKNOWLEDGE_FLOW,
            subSubCategory = "Success",
            purchaseToken = purchase.purchaseToken
        )
    }

    fun logBuySubscriptionFlowAlreadyOwned(
        lastPurchase: List<Purchase>,
        sku: String
    ) {
        // Only the first product id of each purchase is kept, and a purchase with no products
        // gives null; for example, purchases with products [a] and [b, c] log as "[a, b]".
        val owned = lastPurchase.map { it.products.firstOrNull() }
        recordIAPError(
            message = "Attempting to purchase '$sku' and already owns '$owned'",
            level = EventLevel.MODERATE,
            subCategory = IapEventSubcategory.SUBSCRIPTION_FLOW,
            subSubCategory = "AlreadyOwned",
            productId = sku
        )
    }

    fun logBuySubscriptionFlowUnableFindProduct(sku: String) {
        recordIAPError(
            message = "Attempting to purchase '$sku' but cannot find the product",
            level = EventLevel.MODERATE,
            subCategory = IapEventSubcategory.SUBSCRIPTION_FLOW,
            subSubCategory = "CantFindProduct",
            productId = sku
        )
    }

    fun logBuySubscriptionFlowUnableFindOffer(productId: String) {
        recordIAPError(
            message = "Attempting to purchase '$productId' but cannot find the offer",
            level = EventLevel.MODERATE,
            subCategory = IapEventSubcategory.SUBSCRIPTION_FLOW,
            subSubCategory = "CantFindOffer",
            productId = productId
        )
    }

    /**
     * This is the only method logged as CRITICAL. The fallback offer's tags are joined with ", ".
     * When fallbackOffer is null, the safe calls give null and the message ends in "null".
     */
    fun logUnableToFindPricingPhaseForProduct(
        productId: String,
        fallbackOffer: ProductDetails.SubscriptionOfferDetails?,
        pricingPhaseTag: BillingHelper.GooglePlayTags
    ) {
        recordIAPError(
            message = "Attempting to purchase '$productId' but could not find a pricing phase with tag " +
                    "'${pricingPhaseTag.value}', falling back to offer with tags: " +
                    fallbackOffer?.offerTags?.joinToString(", "),
            level = EventLevel.CRITICAL,
            subCategory = IapEventSubcategory.OFFER,
            productId = productId
        )
    }

    fun logUpgradeSubscriptionFlowUnableFindOldSubscription(
        oldSubscriptionProductId: String,
        newSubscriptionProductId: String
    ) {
        recordIAPUpgradeError(
            message = "Attempting to upgrade from '$newSubscriptionProductId' to '$oldSubscriptionProductId' " +
                    "but can't find old subscription",
            level = EventLevel.MODERATE,
            subCategory = IapEventSubcategory.UPGRADE_FLOW,
            oldProductId = newSubscriptionProductId,
            newProductId = oldSubscriptionProductId
        )
    }

    /**
     * oldBasePlanSku becomes both product_id and old_product_id through recordIAPUpgradeError.
     */
    fun logUpgradeSubscriptionFlowUnableFindOffer(
        newBasePlanSku: String,
        oldBasePlanSku: String
    ) {
        recordIAPUpgradeError(
            message = "Attempting to upgrade from '$oldBasePlanSku' to '$newBasePlanSku' " +
                    "but can't find old subscription offer",
            level = EventLevel.MODERATE,
            subCategory = IapEventSubcategory.UPGRADE_FLOW,
            oldProductId = oldBasePlanSku,
            newProductId = newBasePlanSku
        )
    }

    fun logAcknowledgePurchaseBegin(purchaseToken: String) {
        recordIAPError(
            message = "Beginning acknowledgement of purchase token: $purchaseToken",
            level = EventLevel.VERBOSE,
            subCategory = IapEventSubcategory.ACKNOWLEDGE_FLOW,
            purchaseToken = purchaseToken
        )
    }

    /**
     * Records no product or token attributes; the access point appears only in the message text.
     */
    fun logBillingClientNotInitialized(
        accessPoint: String
    ) {
        recordIAPError(
            message = "Billing Client is not initialized when attempting to access from: $accessPoint",
            level = EventLevel.LOW,
            subCategory = IapEventSubcategory.SUBSCRIPTION_FLOW
        )
    }

    fun logAcknowledgePurchaseResponse(purchaseToken: String, billingResponse: BillingResponse, debugMessage: String?) {
        // The branches are checked top to bottom and the first true flag wins. A response that
        // sets several flags is therefore reported by the earliest one, such as isOk ahead of
        // canFailGracefully.
        val (level, message) = when {
            billingResponse.isOk -> EventLevel.VERBOSE to "Acknowledge purchase: success"
            billingResponse.canFailGracefully -> EventLevel.VERBOSE to "Acknowledge purchase: failed gracefully"
            billingResponse.isTerribleFailure -> EventLevel.MODERATE to "Acknowledge purchase: terrible failure"
            billingResponse.isNonrecoverableError -> EventLevel.MODERATE to "Acknowledge purchase: non-recoverable error"
            billingResponse.isRecoverableError -> EventLevel.MODERATE to "Acknowledge purchase: recoverable error"
            else -> EventLevel.MODERATE to "Unknown error"
        }

        // A null debugMessage is stored as an empty string, so the debug_message attribute is
        // never null.
        recordIAPError(
            message = message,
            level = level,
            subCategory = IapEventSubcategory.ACKNOWLEDGE_FLOW,
            purchaseToken = purchaseToken,
            additionalAttributes = mapOf("debug_message" to (debugMessage ?: ""))
        )
    }

    /**
     * The product_id attribute is taken from oldProductId. Both old_product_id and new_product_id
     * keys are always added, even when their values are null.
     */
    private fun recordIAPUpgradeError(
        message: String,
        level: EventLevel,
        subCategory: IapEventSubcategory,
        oldProductId: String?,
        newProductId: String?,
        purchaseToken: String? = null,
    ) {
        recordIAPError(
            message = message,
            level = level,
            subCategory = subCategory,
            productId = oldProductId,
            purchaseToken = purchaseToken,
            additionalAttributes = mapOf(
                "old_product_id" to oldProductId,
                "new_product_id" to newProductId
            )
        )
    }

    /**
     * Central sink for every public method. Optional arguments become attributes only when they
     * are non-null, and extra attributes are merged last.
     */
    private fun recordIAPError(
        message: String,
        level: EventLevel,
        subCategory: IapEventSubcategory,
        subSubCategory: String? = null,
        productId: String? = null,
        purchaseToken: String? = null,
        additionalAttributes: Map<String, Any?>? = null
    ) {
        // The subcategory is stored as the enum constant's name, for example "ACKNOWLEDGE_FLOW".
        val attributes = mutableMapOf<String, Any?>(
            "subcategory" to subCategory.name
        )
        purchaseToken?.also { attributes["purchase_token"] = it }
        productId?.also { attributes["product_id"] = it }
        subSubCategory?.also { attributes["sub_sub_category"] = it }
        // putAll runs after the fixed keys, so an extra attribute with the same name, such as
        // "product_id", replaces the value set above.
        additionalAttributes?.also { attributes.putAll(it) }

        // Every event shares the same app module and category; only the message, level and
        // attributes vary.
        eventLoggerInterface.logCustomEvents(
            appModule = "IAP",
            category = EventDescription.IAP,
            message = message,
            level = level,
            additionalAttributes = attributes as Map<String, Any>,
        )
    }

    /**
     * The constant names are sent as text, so renaming one changes the logged subcategory value.
     */
    private enum class IapEventSubcategory {
        PURCHASES_UPDATED,
        EXPIRATION,
        OFFER,
        SUBSCRIPTION_FLOW,
        UPGRADE_FLOW,
        ACKNOWLEDGE_FLOW
    }
}
