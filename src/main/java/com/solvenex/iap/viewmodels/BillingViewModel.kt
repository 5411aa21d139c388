/*
 * Drives Google Play subscription purchases for the UI. It reads purchase and product state from
 * the BillingClientLifecycle singleton and builds BillingFlowParams for a new purchase or a plan
 * change. Those params go to observers through single-shot events; this class never launches
 * billing itself. Every failure path it handles posts a BillingState to playStoreError, which is
 * also fed from the lifecycle's purchaseErrorEvent flow collected in init. Receipt validation
 * through UserDAO and entitlement refresh through the user manager run as coroutines in the view
 * model's scope.
 */
package com.solvenex.iap.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.solvenex.iap.BillingClientLifecycle
import com.solvenex.iap.BillingClientLifecycle.BillingState
import com.solvenex.iap.BillingClientLifecycle.BillingState.INVALID_PLAN_UPGRADE_NO_EXISTING_PURCHASE
import com.solvenex.iap.BillingClientLifecycle.BillingState.ITEM_ALREADY_OWNED
import com.solvenex.iap.BillingClientLifecycle.BillingState.NO_OFFER_TOKEN
import com.solvenex.iap.BillingClientLifecycle.BillingState.RECEIPT_VALIDATION_FAILED
import com.solvenex.iap.BillingClientLifecycle.BillingState.RESTORE_SUCCESS
import com.solvenex.iap.BillingClientLifecycle.BillingState.UNABLE_FIND_ITEM
import com.solvenex.iap.BillingClientLifecycle.BillingState.UPDATE_ENTITLEMENTS
import com.solvenex.iap.BillingHelper
import com.solvenex.iap.IapEventLogger
import com.solvenex.utility.data.observers.SingleLiveEvent
import com.solvenex.utility.data.observers.notifyObserver
import com.solvenex.wavetrakapi.dao.UserDAO
import com.solvenex.wavetrakapi.models.ValidateReceiptResponse
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface

import kotlinx.coroutines.launch

class BillingViewModel(
    private val userManager: UserManagerInterface,
    private val userDAO: UserDAO,
    private val apiErrorLogging: ApiErrorLogging,
    private val iapEventLogger: IapEventLogger
) : ViewModel() {

    companion object {
        const val FORECAST_SKU = "surfline.androidapp.forecast.1year"
        const val MONTHLY_SKU = "surfline.android.monthly.2022"
        const val YEARLY_SKU = "surfline.android.yearly.2022"

        /**
         * These older product IDs are still checked by getCurrentSubscription, after the current
         * ones, so holders of them are sent to Play Store management rather than into a new
         * purchase.
         */
        val DEPRECATED_SKUS = listOf(
                "surfline.android.yearly.subscription.notrial",
                "surfline.android.monthly.subscription.notrial",
                "surfline.android.1yearly.subscription.notrial",
                "surfline.android.1month.subscription.notrial",
                "surfline.android.1year.subscription.notrial",
                "surfline.android.annual.subscription.notrial",
        )
    }

    /**
     * The getter calls getInstance on every access, but the three properties below read it once,
     * when the view model is constructed.
     */
    private val billingClientLifecycle: BillingClientLifecycle
        get() = BillingClientLifecycle.getInstance()
    val purchases = billingClientLifecycle.purchases
    val purchaseInventory = billingClientLifecycle.purchaseInventory
    val skusWithSkuDetails = billingClientLifecycle.productsWithProductDetails
    val buyEvent = SingleLiveEvent<BillingFlowParams>()
    val upgradeEvent = SingleLiveEvent<BillingFlowParams>()
    val openPlayStoreSubscriptionsEvent = SingleLiveEvent<String>()
    val playStoreError = SingleLiveEvent<BillingState>()

    var hasLaunchedBillingFlow = false
    var forcePopBackStack = false

    /**
     * Set by buy just before buyEvent is posted; changeSubscriptionPlan leaves it untouched.
     */
    var currentPurchaseItem: ProductDetails? = null

    // used to track whether we've launched the billing flow from the forecast funnel specifically
    var hasLaunchedForecastFunnelBillingFlow = false

    init {
        viewModelScope.launch {
            // collect suspends until viewModelScope is cancelled, so errors from the lifecycle
            // keep flowing into playStoreError for the whole life of the view model.
            billingClientLifecycle.purchaseErrorEvent.collect { error ->
                playStoreError.postValue(error)
                notifyObserver(playStoreError)
            }
        }
    }

    fun queryPurchases(forRestore: Boolean) {
        billingClientLifecycle.queryPurchases(forRestore)
    }

    fun openPlayStoreSubscriptions() {
        // If a held subscription is found, its string from getPurchase is posted; otherwise call()
        // fires the event with no payload.
        getCurrentSubscription()?.let {
            openPlayStoreSubscriptionsEvent.postValue(it)
        } ?: openPlayStoreSubscriptionsEvent.call()
    }

    fun openAccountHoldSubscription() {
        if (userManager.entitlementsManager.isPaidUser) {
            openPlayStoreSubscriptions()
        }
    }

    /**
     * A user who already holds any listed subscription is redirected to Play Store management
     * instead of starting a second purchase.
     */
    fun buySubscription(sku: String) {
        if (getCurrentSubscription() != null) {
            openPlayStoreSubscriptions()
        } else {
            buy(sku)
        }
    }

    fun updateEntitlements() {
        viewModelScope.launch {
            try {
                userManager.updateEntitlements()
            } catch (e: java.lang.Exception) {
                // Failures post UPDATE_ENTITLEMENTS and are logged, so the coroutine never
                // rethrows.
                handleError(UPDATE_ENTITLEMENTS, "UpdateEntitlements", e)
            }
        }
    }

    fun shouldShowGracePeriodMessage(purchase: Purchase, validatedReceipt: ValidateReceiptResponse) {
        iapEventLogger.logSubscriptionExpiring(purchase)
    }

    /**
     * The liveData block runs once an observer is active. On failure nothing is emitted, and the
     * only signal is RECEIPT_VALIDATION_FAILED on playStoreError.
     */
    fun validateReceipt(purchase: Purchase): LiveData<ValidateReceiptResponse> = liveData {
        try {
            val receiptResponse = userDAO.validateGoogleReceipt(
                    purchase.originalJson,
                    purchase.signature,
                    "sl"
            )
            emit(receiptResponse)

            // RESTORE_SUCCESS travels on the same channel as errors, so observers of
            // playStoreError must treat it as a non-error state.
            if (billingClientLifecycle.isRestoringPurchase) {
                playStoreError.postValue(RESTORE_SUCCESS)
            }

            iapEventLogger.logSubscriptionValidationSuccess(purchase)
        } catch (e: Exception) {
            iapEventLogger.logSubscriptionValidationFailed(purchase, e)
            handleError(RECEIPT_VALIDATION_FAILED, "ValidateReceipt", e)
        }
    }

    private fun getCurrentSubscription(): String? {
        // Order decides the result, because the first match wins. A user holding both YEARLY_SKU
        // and a deprecated ID gets the yearly one back.
        return listOf(
            MONTHLY_SKU,
            YEARLY_SKU,
            FORECAST_SKU,
            *DEPRECATED_SKUS.toTypedArray()
        ).firstNotNullOfOrNull { getPurchase(it) }
    }

    private fun getPurchase(sku: String): String? =
        purchases.replayCache.firstOrNull()?.let {
            BillingHelper.purchaseForSku(purchases = it, sku = sku)
        }

    /**
     * Returns true only when details for productId are loaded and carry an offer tagged
     * FREE_TRIAL. Missing or unloaded details post UNABLE_FIND_ITEM and return false.
     */
    fun isEligibleForFreeTrial(productId: String): Boolean {
        skusWithSkuDetails.value?.get(productId)?.let { details ->
            return BillingHelper.getSubscriptionOfferWithTag(BillingHelper.GooglePlayTags.FREE_TRIAL, details) != null
        }
        playStoreError.postValue(UNABLE_FIND_ITEM)
        return false
    }

    private fun buy(productId: String) {
        val purchases = purchases.replayCache.firstOrNull()
        // Ownership is checked before product details, so an owned product reports
        // ITEM_ALREADY_OWNED even when its details have not loaded.
        if (purchases != null && BillingHelper.deviceHasGooglePlaySubscription(purchases, productId)) {
            iapEventLogger.logBuySubscriptionFlowAlreadyOwned(purchases, productId)
            playStoreError.postValue(ITEM_ALREADY_OWNED)
            return
        }

        skusWithSkuDetails.value?.get(productId)?.let { product ->

            val offerToken = BillingHelper.getFirstValidSubscriptionOffer(product, iapEventLogger)?.offerToken

            offerToken?.let { offerToken ->
                currentPurchaseItem = product

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                        .setOfferToken(offerToken).build()
                )

                // Build the billing param
                val params =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList).build()
                // Launching a billing flow needs an Activity, so the params go to an observer
                // rather than being launched here.
                buyEvent.postValue(params)

                return
            }

            iapEventLogger.logBuySubscriptionFlowUnableFindOffer(productId)
            playStoreError.postValue(NO_OFFER_TOKEN)

            return
        }

        iapEventLogger.logBuySubscriptionFlowUnableFindProduct(productId)
        playStoreError.postValue(UNABLE_FIND_ITEM)
    }

    fun changeSubscriptionPlan(newSubscriptionProductId: String, oldSubscriptionProductId: String) {

        // Reads purchaseInventory rather than purchases. A null inventory becomes an empty list,
        // so the plan change ends in INVALID_PLAN_UPGRADE_NO_EXISTING_PURCHASE.
        val oldPurchases = BillingHelper.productPurchasesForSku(
                purchases = billingClientLifecycle.purchaseInventory.value ?: listOf(),
                sku = oldSubscriptionProductId
        )
        if (oldPurchases.any()) {

            skusWithSkuDetails.value?.get(newSubscriptionProductId)?.let { product ->

                val offerToken = BillingHelper.getFirstValidSubscriptionOffer(product, iapEventLogger)?.offerToken

                offerToken?.let { offerToken ->
                    val oldPurchaseToken = oldPurchases.first().purchaseToken
                    val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        // proration mode 5: replace immediately and charge the full price
                        .setReplaceProrationMode(5)
                        .build()

                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                            .setOfferToken(offerToken).build()
                    )

                    val params =
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .setSubscriptionUpdateParams(subscriptionUpdateParams)
                            .build()

                    upgradeEvent.postValue(params)

                    return
                }
                iapEventLogger.logUpgradeSubscriptionFlowUnableFindOffer(newSubscriptionProductId, oldSubscriptionProductId)
                playStoreError.postValue(NO_OFFER_TOKEN)

                return
            }

            // Reached when the old purchase exists but no details are loaded for the new product
            // ID.
            playStoreError.postValue(UNABLE_FIND_ITEM)
            return
        }

        iapEventLogger.logUpgradeSubscriptionFlowUnableFindOldSubscription(newSubscriptionProductId, oldSubscriptionProductId)
        playStoreError.postValue(INVALID_PLAN_UPGRADE_NO_EXISTING_PURCHASE)
    }

    /**
     * True when any inventory purchase lists at least one of productIds. For example, products
     * ["a","b"] with productIds ["b"] gives true. A null or empty inventory gives false.
     */
    fun hasPurchaseForProductIds(productIds: List<String>): Boolean =
        purchaseInventory.value?.firstOrNull { purchase ->
            purchase.products.any { it in productIds }
        } != null

    /**
     * The state is posted before logging, so observers see the failure even if the logging call
     * throws.
     */
    private fun handleError(billingError: BillingState, responseType: String, exception: java.lang.Exception) {
        playStoreError.postValue(billingError)
        apiErrorLogging.handleApiError(responseType, this::class, exception)
    }
}
