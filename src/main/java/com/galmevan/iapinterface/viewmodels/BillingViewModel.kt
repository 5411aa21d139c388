/*
 * Drives a subscription purchase flow by reading the shared BillingClientLifecycle state and
 * publishing one-shot events for the UI to act on. A buy request first checks cached purchases for
 * every known SKU, then either redirects to subscription management or builds BillingFlowParams
 * for the chosen SKU. Failures post a BillingState to playStoreError, and receipts are checked
 * through userDAO with the outcome delivered as LiveData.
 */
package com.galmevan.iapinterface.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.galmevan.iapinterface.providers.IapSkuProvider
import com.solvenex.iap.BillingClientLifecycle
import com.solvenex.iap.BillingHelper
import com.solvenex.iap.IapEventLogger
import com.solvenex.utility.data.observers.SingleLiveEvent
import com.solvenex.wavetrakapi.dao.UserDAO
import com.solvenex.wavetrakapi.models.ValidateReceiptResponse
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface

import timber.log.Timber

class BillingViewModel( private val userManager: UserManagerInterface,
                        private val userDAO: UserDAO,
                        private val iapEventLogger: IapEventLogger,
                        private val apiErrorLogging: ApiErrorLogging
) : ViewModel() {


    /**
     * Read only through the first entry of its replay cache; until something is cached, every
     * purchase lookup here comes back null or is skipped.
     */
    private val purchases = BillingClientLifecycle.getInstance().purchases
    val productsWithProductDetails = BillingClientLifecycle.getInstance().productsWithProductDetails
    /**
     * Set just before a buy event is posted, so it names the product whose billing flow was last
     * requested.
     */
    var currentPurchase: ProductDetails? = null

    /**
     * buyEvent carries the params to launch billing, the store event carries an owned
     * subscription's product string, and playStoreError carries failure states.
     */
    val buyEvent = SingleLiveEvent<BillingFlowParams>()
    val openPlayStoreSubscriptionsEvent = SingleLiveEvent<String>()
    val playStoreError = SingleLiveEvent<BillingClientLifecycle.BillingState>()


    /**
     * Returns nothing; it only triggers the shared lifecycle's purchase query with the flag set to
     * true.
     */
    fun queryPurchaseForRestore() {
        BillingClientLifecycle.getInstance().queryPurchases(true)
    }


    /**
     * Owning any known SKU, deprecated ones included, leads to subscription management instead of
     * a purchase; otherwise the flag picks the monthly or yearly SKU, monthly by default.
     */
    fun buySubscription(buyMonthly: Boolean = true) {
        //  getCurrentSubscription looks up an existing subscription in the cached purchases
        if (getCurrentSubscription() != null) {
            openPlayStoreSubscriptions()
        } else {
            if(buyMonthly) {
                buy(IapSkuProvider.monthlySku)
            }else{
                buy(IapSkuProvider.yearlySku)
            }
        }
    }





    /**
     * The liveData block runs once the result is observed; it emits one response on success, while
     * on any exception it emits nothing and reports RECEIPT_VALIDATION_FAILED through
     * playStoreError and the error logger.
     */
    fun validateReceipt(purchase: Purchase): LiveData<ValidateReceiptResponse> = liveData {
        try {
            Timber.d("ValidateReceipt: Beginning request to validate")

            val result =  userDAO.validateGoogleReceipt(purchase.originalJson, purchase.signature, "fs")
            emit(result)
            Timber.d("ValidateReceipt: Validated successfully")

            iapEventLogger.logSubscriptionValidationSuccess(purchase)
        } catch (exception: Exception) {
            Timber.d("ValidateReceipt: Validation exception: $exception")
            iapEventLogger.logSubscriptionValidationFailed(purchase, exception)
            handleError(
                BillingClientLifecycle.BillingState.RECEIPT_VALIDATION_FAILED,
                "ValidateReceipt",
                exception
            )
        }
    }


    /**
     * Posts the owned product string when the lookup finds one, or fires the event with no value
     * when it comes back null.
     */
    private fun openPlayStoreSubscriptions() {
        val currentSubscription = getCurrentSubscription()
        if (currentSubscription != null) {
            openPlayStoreSubscriptionsEvent.postValue(currentSubscription)
        } else {
            openPlayStoreSubscriptionsEvent.call()
        }
    }


    /**
     * Checks SKUs in order, monthly, yearly, then each deprecated SKU, and returns the first
     * match; owning only a deprecated SKU yields that purchase after both current SKUs miss.
     */
    private fun getCurrentSubscription(): String? {
        val skuList = mutableListOf(IapSkuProvider.monthlySku, IapSkuProvider.yearlySku).apply { addAll(
            IapSkuProvider.deprecatedSkus) }
        for (sku in skuList) {
            val findPurchase = getPurchase(sku)
            if (findPurchase != null) {
                return findPurchase
            }
        }
        return null
    }




    /**
     * Matching is delegated to BillingHelper.purchaseForSku against the cached purchase list; with
     * no cached list the answer is null.
     */
    private fun getPurchase(sku: String): String? {
        val purchases = purchases.replayCache.firstOrNull()
        if (purchases != null) {
            return BillingHelper.purchaseForSku(purchases, sku)
        }
        return null
    }


    /**
     * Every path ends in exactly one posted event: ITEM_ALREADY_OWNED, a buyEvent, NO_OFFER_TOKEN
     * or UNABLE_FIND_ITEM.
     */
    private fun buy(productId: String) {
        //  If the user already has a subscription fail
        val purchases = purchases.replayCache.firstOrNull()
        if (purchases != null) {
            if (BillingHelper.deviceHasGooglePlaySubscription(purchases, productId)) {
                iapEventLogger.logBuySubscriptionFlowAlreadyOwned(purchases, productId)
                playStoreError.postValue(BillingClientLifecycle.BillingState.ITEM_ALREADY_OWNED)
                return
            }
        }

        // Get the details of the product that the user wants to purchase
        val productToBuy = productsWithProductDetails.value?.get(productId)
        if (productToBuy != null) {
            // Get the first offer
            val offerToBuy = productToBuy.subscriptionOfferDetails;
            // A missing offer list and an empty one both fall through to NO_OFFER_TOKEN, since
            // firstOrNull yields null for an empty list.
            if(offerToBuy != null){
                val offerToken =  offerToBuy.firstOrNull()?.offerToken
                if (offerToken != null) {
                    currentPurchase = productToBuy
                    // Setup the product as a new order
                    val offerDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productToBuy)
                        .setOfferToken(offerToken)
                        .build()
                    buyEvent.postValue(
                        BillingFlowParams.newBuilder().setProductDetailsParamsList(
                            listOf(
                                offerDetailsParams
                            )
                        ).build()
                    )


                    return
                }
            }

            iapEventLogger.logBuySubscriptionFlowUnableFindOffer(productId)
            playStoreError.postValue(BillingClientLifecycle.BillingState.NO_OFFER_TOKEN)
        } else {
            iapEventLogger.logBuySubscriptionFlowUnableFindProduct(productId)
            playStoreError.postValue(BillingClientLifecycle.BillingState.UNABLE_FIND_ITEM)
        }
    }


    /**
     * The error state is posted before logging, and the logger receives this view model's class
     * alongside the response type.
     */
    private fun handleError(billingError: BillingClientLifecycle.BillingState, responseType: String, exception: Exception) {
        playStoreError.postValue(billingError)
        apiErrorLogging.handleApiError(responseType, this::class, exception)
    }
}
