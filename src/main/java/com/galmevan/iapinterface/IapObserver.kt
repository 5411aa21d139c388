/*
 * Connects an Android screen to the billing client and turns completed purchases into refreshed
 * entitlements. setupObservers seeds the entitlements manager from the stored user, attaches the
 * billing client to the lifecycle, and collects its purchase and error flows. Each purchase list
 * goes to registerPurchases, which validates every product through the view model, acknowledges
 * the token, records price tracking and then requests entitlements from the backend. The outcome
 * reaches the subclass through the abstract hooks for loading, success, failure and restore.
 */
package com.galmevan.iapinterface

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.android.billingclient.api.Purchase
import com.telvavel.android.Models.SubscriptionModel.EntitlementsResponse
import com.telvavel.android.Singletons.SLService
import com.newrelic.agent.android.NewRelic
import com.galmevan.iapinterface.helpers.IapTracking
import com.galmevan.iapinterface.providers.IapSkuProvider
import com.galmevan.iapinterface.providers.UserInterface
import com.galmevan.iapinterface.providers.UserInterfaceProvider
import com.galmevan.iapinterface.viewmodels.BillingViewModel
import com.solvenex.iap.BillingClientLifecycle
import com.solvenex.iap.BillingHelper
import com.solvenex.iap.IapEventLogger
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Subclasses supply only the UI reactions. When restorePurchase is true, every purchase or error
 * emission also reports a restore result.
 */
abstract class IapObserver(
    private val context: Activity,
    private val rootView: View,
    private val lifecycle: Lifecycle,
    private val billingViewModel: BillingViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val entitlementsManagerInterface: EntitlementsManagerInterface,
    private val iapEventLogger: IapEventLogger,
    private val restorePurchase: Boolean = false
) {

    /**
     * The same object is attached to the lifecycle, collected for purchases and errors, used to
     * launch the billing flow and used to acknowledge tokens.
     */
    private val billingClientLifecycle = BillingClientLifecycle.getInstance()

    /**
     * The application must implement UserInterfaceProvider, or this cast throws when the observer
     * is constructed.
     */
    private val user: UserInterface =
        (context.application as UserInterfaceProvider).userInterface

    fun setupObservers() {
        // The manager gets the user's current token and entitlements before any purchase arrives.
        // Null entitlements become an empty list rather than null.
        entitlementsManagerInterface.apiAuth.accessToken = user.authorization?.accessToken
        entitlementsManagerInterface.entitlements = user.entitlements?.entitlements?.toList() ?: listOf()

        // Registering the client as an observer lets it follow this screen's lifecycle events.
        lifecycle.addObserver(billingClientLifecycle)

        // The lifecycle's coroutine scope is cancelled when the lifecycle is destroyed, which
        // stops both collectors.
        lifecycle.coroutineScope.launch {
            billingClientLifecycle.purchaseErrorEvent.collect {
                // In restore mode, any billing error counts as a failed restore. The error is
                // logged in either mode.
                if (restorePurchase)
                    restoreComplete(successfullyRestored = false)
                Timber.d("purchaseErrorEvent debug message: ${it.toString()}")
            }
        }

        lifecycle.coroutineScope.launch {
            billingClientLifecycle.purchases.collect {
                if (restorePurchase) {
                    // Example: products [other, yearlySku] give yearlySku and a successful
                    // restore. An empty list gives null, so the restore is reported as failed.
                    val sku = it.flatMap { purchase -> purchase.products }
                        .firstOrNull { sku ->
                            sku == IapSkuProvider.monthlySku ||
                                    sku == IapSkuProvider.yearlySku
                        }
                    restoreComplete(successfullyRestored = sku != null)
                }

                // Purchases are registered in both modes, so a restore also revalidates and
                // re-acknowledges them.
                registerPurchases(it)
            }
        }

        // Launch billing purchase flow
        billingViewModel.buyEvent.observe(lifecycleOwner) {
            billingClientLifecycle.launchBillingFlow(context, it)
        }

        // Launch in Play Store
        billingViewModel.openPlayStoreSubscriptionsEvent.observe(lifecycleOwner) { sku ->
            Timber.i("Viewing subscriptions on the Google Play Store")
            // The Play Store subscriptions page is addressed by the emitted sku and this app's
            // package name.
            val url = String.format(
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                sku,
                context.packageName
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }

    abstract fun setLoadingStatus(isLoading: Boolean)
    abstract fun purchaseSuccessful()
    abstract fun purchaseFailed(reason: BillingClientLifecycle.BillingState)
    abstract fun restoreComplete(successfullyRestored: Boolean)

    /**
     * Receives a list of purchases, verifies the purchases with the backend, then submits them to
     * Google Play
     */
    internal fun registerPurchases(purchaseList: List<Purchase>?) {
        // A null list is reported as a developer error. The method returns without changing the
        // loading status.
        if (purchaseList == null) {
            billingViewModel.playStoreError.postValue(BillingClientLifecycle.BillingState.DEVELOPER_ERROR)
            return
        }

        for (purchase in purchaseList) {
            // Loading is switched on once per purchase. Each entitlement callback below switches
            // it off, so a purchase with several products clears it several times.
            setLoadingStatus(true)

            for (sku in purchase.products) {
                val token = purchase.purchaseToken
                Timber.d("Register purchase with sku: $sku, token: $token")

                // The block runs on every emission of the validation result, not just the first.
                // Each emission repeats the acknowledgement, the tracking and the entitlement
                // request.
                val d = billingViewModel.validateReceipt(purchase)
                d.observe(lifecycleOwner) {
                    Timber.d("Received receipt validation")

                    lifecycle.coroutineScope.launch {
                        // Acknowledgement is launched on its own coroutine. The entitlement
                        // request below starts without waiting for it.
                        billingClientLifecycle.acknowledgePurchase(token)
                    }

                    // Tracking happens only when the view model holds the current product details.
                    // Entitlements are requested either way.
                    val priceDetails = billingViewModel.currentPurchase
                    if (priceDetails != null) {
                        val subscriptionDetails =
                            BillingHelper.getSubscriptionDetailsFromProductDetails(
                                priceDetails,
                                iapEventLogger
                            )
                        // A missing pricing phase is reported as 0 micros with a null currency.
                        val pricingPhase =
                            BillingHelper.getSubscriptionPricingFromSubscriptionDetails(
                                subscriptionDetails
                            )

                        IapTracking.trackIAPProduct(
                            context.packageName,
                            "Completed IAP",
                            sku,
                            purchase.orderId,
                            priceDetails.productId,
                            pricingPhase?.priceAmountMicros ?: 0,
                            pricingPhase?.priceCurrencyCode,
                            context,
                        )

                        IapTracking.trackCompletedOrder(
                            context.packageName,
                            purchase.orderId,
                            pricingPhase?.priceAmountMicros ?: 0,
                            pricingPhase?.priceCurrencyCode,
                            context,
                        )
                    }

                    // The backend is asked for fresh entitlements using the stored access token.
                    SLService.get().requestEntitlements(
                        user.authorization?.accessToken,
                        object : Callback<EntitlementsResponse> {
                            override fun onResponse(
                                call: Call<EntitlementsResponse>,
                                response: Response<EntitlementsResponse>
                            ) {
                                val responseBody = response.body()
                                // Both a successful status and a non-null body are required. A 2xx
                                // response with an empty body takes the failure branch.
                                if (response.isSuccessful && responseBody != null) {
                                    // The entitlements are stored and saved before the subclass is
                                    // told the purchase succeeded.
                                    user.entitlements = responseBody
                                    user.saveUser(context)
                                    purchaseSuccessful()
                                } else {
                                    // The response body and status code are recorded in a custom
                                    // event.
                                    NewRelic.recordCustomEvent(
                                        "ReceiptValidationFailed",
                                        mapOf(
                                            "message" to "Received response but unsuccessful",
                                            "response_body" to "$responseBody",
                                            "response_code" to response.code(),
                                        )
                                    )

                                    iapPurchaseFailed(
                                        "RequestEntitlements",
                                        "Request failed with response message: ${response.message()}"
                                    )

                                    purchaseFailed(BillingClientLifecycle.BillingState.UPDATE_ENTITLEMENTS)
                                }
                                // Loading is cleared after either branch.
                                setLoadingStatus(false)
                            }

                            override fun onFailure(
                                call: Call<EntitlementsResponse>,
                                t: Throwable
                            ) {
                                // Transport or conversion failures follow the same path as an
                                // unsuccessful response, but only the throwable's message is
                                // recorded.
                                NewRelic.recordCustomEvent(
                                    "ReceiptValidationFailed",
                                    mapOf(
                                        "message" to "Received error response with invalid body",
                                        "response_message" to t.message,
                                    )
                                )
                                iapPurchaseFailed(
                                    "RequestEntitlements",
                                    "Requested failed with response: ${t.message}"
                                )

                                purchaseFailed(BillingClientLifecycle.BillingState.UPDATE_ENTITLEMENTS)
                                setLoadingStatus(false)
                            }
                        })
                }
            }
        }
    }

    internal fun iapPurchaseFailed(code: String, message: String) {
        // The failure code and message are forwarded to IapTracking together with the activity.
        IapTracking.trackFailedIAP(code, message, context)
    }
}
