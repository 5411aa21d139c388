package com.solvenex.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.pow

/**
 * Wraps the BillingClient and follows the lifecycle it observes.
 * Obtain it through [BillingClientLifecycle.createInstance] / [BillingClientLifecycle.getInstance].
 */

class BillingClientLifecycle private constructor(
    private val productIds: List<String>,
    private val applicationContext: Context,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
): DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener, ProductDetailsResponseListener, PurchasesResponseListener {

    /**
     * The purchase event is observable.
     */
    private val _purchases = MutableSharedFlow<List<Purchase>>()
    val purchases = _purchases.asSharedFlow()


    /**
     * When null, all event logging is skipped. Billing behaviour is unchanged.
     */
    var iapEventLogger: IapEventLogger? = null

    val productsWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Purchase information is observable.

     */
    val purchaseInventory = MutableLiveData<List<Purchase>>()

    /**
     * A StateFlow drops a value equal to the current one, so the same error twice in a row
     * notifies collectors once.
     */
    val purchaseErrorEvent: MutableStateFlow<BillingState> = MutableStateFlow(BillingState.EMPTY)


    private lateinit var billingClient: BillingClient

    // response received after a purchase is made, coming from:
    //      billingClient.launchBillingFlow (...)
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.d("onPurchasesUpdated: $responseCode $debugMessage")
        iapEventLogger?.logPurchasesUpdated(responseCode, debugMessage)

        // Other response codes are only logged and leave purchaseErrorEvent unchanged.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list on OK goes to processPurchases, which ignores it.
                if (purchases == null) {
                    Timber.d("onPurchasesUpdated: null purchase list")
                    processPurchases(null)
                } else {
                    // this is the important part of this flow
                    processPurchases(purchases, isRestoringPurchase)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.d("onPurchasesUpdated: User canceled the purchase")
                purchaseErrorEvent.value = BillingState.USER_CANCELED
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.i("onPurchasesUpdated: The user already owns this item")
                purchaseErrorEvent.value = BillingState.ITEM_ALREADY_OWNED
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Timber.e(
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
                purchaseErrorEvent.value = BillingState.DEVELOPER_ERROR
            }
        }
    }

    /*
  This is an asynchronous call that will notify the purchase event
  observers when processing is complete.
 */
    private fun processPurchases(
        purchasesList: List<Purchase>?,
        forceServerRefresh: Boolean = false
    ) {
        Timber.d("processPurchases: " + "${purchasesList?.size} purchase(s)")

        // A null list changes nothing: no inventory post, no emission, no error state.
        purchasesList?.let {
            purchaseInventory.postValue(purchasesList)
            // The inventory LiveData is posted on every non-null list. Emission to purchases
            // happens only when forced or when the stored signatures show a change.
            if (forceServerRefresh || purchaseListChanged(purchasesList)) {
                // RESTORE_NO_PURCHASE is set only for a forced refresh (a restore) that returns no
                // purchases.
                if (forceServerRefresh && purchasesList.isEmpty()) {
                    purchaseErrorEvent.value = BillingState.RESTORE_NO_PURCHASE
                }

                // emit suspends, so it runs in externalScope. The flow has no replay, so a list
                // emitted with no active collector is not delivered later.
                externalScope.launch {
                    _purchases.emit(purchasesList)
                }

                // handle tracking any required fields.
                logAcknowledgementStatus(purchasesList)


            } else {
                Timber.d("processPurchases: Purchase list has not changed")
            }
        }
    }

    // Compares the purchase list with the stored SKUs and signatures to detect changes.
    private fun purchaseListChanged(purchasesList: List<Purchase>?): Boolean {
        if (purchasesList != null) {
            var purchaseData: StoredPurchases? =
                StoredPurchases().getFromStorage(applicationContext)

            // An unreadable stored record is replaced by an empty StoredPurchases, so the
            // comparison still runs.
            if (purchaseData == null) {
                Timber.d("PurchaseListChanged: failed to get existing object")
                purchaseData = StoredPurchases()
            }

            val currentSkus = mutableListOf<String>().apply {
                purchasesList.forEach { purchase ->
                    addAll(purchase.products)
                }
            }
            val currentSignatures = mutableListOf<String>().apply {
                purchasesList.forEach { purchase ->
                    add(purchase.signature)
                }
            }
            // Check if the user has purchases with signature
            if (purchaseData.hasUpdatedToSignature || purchaseData.hasNewSku(currentSkus)) {
                Timber.d("PurchaseListChanged: User has upgraded to signature")
                // If the user has purchased a new SKU
                // or a new signature has appeared, need to check again
                if (purchaseData.hasNewSignature(currentSignatures)) {
                    Timber.d("PurchaseListChanged: Got new signature")
                    purchaseData.setPurchaseSignatures(applicationContext, currentSignatures)
                    purchaseData.setPurchaseSkus(applicationContext, currentSkus)
                    return true
                }
            } else {
                Timber.d("PurchaseListChanged: User has not upgraded to signature, storing signatures")
                purchaseData.setPurchaseSignatures(applicationContext, currentSignatures)
                return false
            }
        }
        Timber.d("PurchaseListChanged: No change!")
        return false
    }

    // Count how many purchases are done vs unacknowledged
    private fun logAcknowledgementStatus(purchasesList: List<Purchase>){
        var ack_yes = 0
        var ack_no = 0
        purchasesList.forEach { purchase ->
            if (purchase.isAcknowledged) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        Timber.d("logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    /**
     * When the lifecycle is destroyed, the service connection is terminated.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("ON_DESTROY")
        // endConnection runs only when the client is ready. A client still connecting is left as
        // is.
        if (billingClient.isReady) {
            Timber.d("BillingClient can only be used once -- closing connection")

            billingClient.endConnection()
        }
    }

    /**
     * ProductDetailsResponseListener
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val responseCode = BillingResponse(billingResult.responseCode)
        val debugMessage = billingResult.debugMessage

        when {
            responseCode.isOk -> {
                val expectedProductDetailsCount = productIds.size

                // An empty result posts an empty map, so observers see the products as missing
                // rather than keeping old values.
                if (productDetailsList.isEmpty()) {
                    productsWithProductDetails.postValue(emptyMap())
                    Timber.e(
                        "onProductDetailsResponse: Expected ${expectedProductDetailsCount}, Found " +
                                "null ProductDetails. " +
                                "Check to see if the products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    val newProductsWithProductDetails =
                        HashMap<String, ProductDetails>()
                    // Keyed by productId, so duplicate IDs collapse and the count below can be
                    // lower than the list size.
                    productDetailsList.forEach { productDetails ->
                        newProductsWithProductDetails[productDetails.productId] = productDetails
                    }
                    val productDetailsCount = newProductsWithProductDetails.count()
                    // A count mismatch is logged, but the partial map is still posted.
                    if (productDetailsCount == expectedProductDetailsCount) {
                        Timber.i("onProductDetailsResponse: Found $productDetailsCount ProductDetails")

                    } else {
                        Timber.e(
                            "onProductDetailsResponse: Expected ${expectedProductDetailsCount}, Found " +
                                    "$productDetailsCount ProductDetails. " +
                                    "Check to see if the products you requested are correctly " +
                                    "published in the Google Play Console."
                        )
                    }
                    Timber.wtf("productsWithProductDetails: " + "$productsWithProductDetails")
                    productsWithProductDetails.postValue(newProductsWithProductDetails)
                }
            }
            responseCode.isTerribleFailure -> {
                Timber.wtf("onProductDetailsResponse: ${billingResult.responseCode} $debugMessage")
            }
            else -> {
                Timber.e("onProductDetailsResponse: ${billingResult.responseCode} $debugMessage")
            }
        }
    }

    /**
     * Queries the subscription purchases of the user.
     */
    fun queryPurchases(forceServerRefreshValue: Boolean = false) {

        // Stored before the initialization check so onBillingSetupFinished can repeat the query
        // with the same flag after a reconnect.
        isRestoringPurchase = forceServerRefreshValue

        // When onCreate has not run yet, the call is only logged and no query is made.
        if (!::billingClient.isInitialized) {
            iapEventLogger?.logBillingClientNotInitialized(
                this.javaClass.simpleName + ":queryPurchases"
            )
            return
        }

        val billingClientValue = billingClient
        // The query below is issued even when the client is not ready. The connection started here
        // triggers a second query from onBillingSetupFinished.
        if (!billingClientValue.isReady) {
            Timber.e("queryPurchases: BillingClient is not ready")
            billingClientValue.startConnection(this)
        }

        // Only subscription purchases are queried. Results arrive in onQueryPurchasesResponse.
        billingClientValue.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            this
        )

    }

    /**
     * Takes purchases we queried with: billingClient.queryPurchasesAsync and
     * processes them.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        // Non-OK results are dropped without changing any state.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(purchasesList, isRestoringPurchase)
        }
    }

    //region Billing Client
    companion object {
        private const val MAX_RETRY_ATTEMPT = 3
        const val BACKOFF_INCREMENT_MILLIS = 5000L
        const val MAX_BACKOFF_MILLIS = 62000L

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        fun createInstance(
            productIds: List<String>,
            applicationContext: Context
        ): BillingClientLifecycle {
            // Double-checked locking on the volatile INSTANCE. Later calls return the first
            // instance and ignore their arguments.
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: BillingClientLifecycle(productIds, applicationContext).also { INSTANCE = it }
            }
        }

        fun getInstance(): BillingClientLifecycle {
            // Throws NullPointerException if createInstance has not run yet.
            return INSTANCE!!
        }


    }

    /**
     * Counts disconnects for the backoff in onBillingServiceDisconnected.
     */
    private var currentRetryCount = 0

    var isRestoringPurchase = false

    /**
     * OnCreate() runs, the billingClient must be instantiated
     *
     * The BillingClient can only be used once per instance of the lifecycle class.
     * If the connection to the Google Play server is lost, the instance of the
     * BillingClient should be destroyed and recreated.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Timber.d("ON_CREATE")
        // Create a new BillingClient in onCreate().
        // Initialize a listener for PurchasesUpdatedListener
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        if (!billingClient.isReady) {
            Timber.d("BillingClient: Start connection...")

            // this is an async call, and the response: billingClient.startConnection
            billingClient.startConnection(
                this  // this is a google play specific BillingClientStateListener
            )
        }
    }


    /**
     * onBillingSetupFinished
     * Receive a response for a billing setup process and acknowledge if it was there was a failure.
     *
     * Here you receive a response that lets you know if the service connection was successfully
     * connected then, you can display prices or query for puruchases.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The BillingClient is ready. You can query purchases here.
        // This doesn't mean that your app is set up correctly in the console -- it just
        // means that you have a connection to the Billing service.

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Timber.d("onBillingSetupFinished: $responseCode $debugMessage")

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Product details are requested before purchases on every successful setup,
                // including each reconnect.
                queryProductDetails()
                // Passes the stored flag so a restore begun before setup finished keeps forcing
                // the emission.
                queryPurchases(isRestoringPurchase)
            }
            else -> {
                // If there was an error, log it
                iapEventLogger?.logBillingClientNotInitialized(
                    "onBillingSetupFinished: Received " +
                            "non-OK response code - $responseCode $debugMessage"
                )
            }
        }
    }


    /*
 * Restarts the connection process after a delay.
 */
    override fun onBillingServiceDisconnected() {
        // Let's try to reconnect:
        Timber.d("onBillingServiceDisconnected")

        // Linear backoff, capped at MAX_BACKOFF_MILLIS.
        val retryMillis = kotlin.math.min(
            (++currentRetryCount * BACKOFF_INCREMENT_MILLIS),
            MAX_BACKOFF_MILLIS
        )
        Timber.d("Retrying connection in: $retryMillis")

        // The reconnect is posted to the main looper, so it runs on the main thread whatever
        // thread reported the disconnect.
        Handler(Looper.getMainLooper()).postDelayed({
            billingClient.startConnection(this)
        }, retryMillis)


    }

    /**
     * Launching the billing flow
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {

        // This only logs. The flow is still launched, and its response code is returned to the
        // caller.
        if (!billingClient.isReady) {
            Timber.e("launchBillingFlow: BillingClient is not ready")
        }
        val billingResult =  billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.d("launchBillingFlow: BillingResponse $responseCode $debugMessage")
        // This is the launch result. The purchase outcome arrives later in onPurchasesUpdated.
        return responseCode
    }

    /**
     * Queries Google Play for a list of prices for valid product IDs.
     * Upon receiving the result, notify product details observers.
     */
    private fun queryProductDetails() {
        Timber.d("queryProductDetails")

        /**
         * Creates a QueryProductDetailsParams
         */
        val params = QueryProductDetailsParams.newBuilder()

        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        // Every configured ID is requested as a subscription. The result arrives in
        // onProductDetailsResponse.
        for (product in productIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }

        val product = params.setProductList(productList)
        Timber.i("queryProductDetailsAsync")
        billingClient.queryProductDetailsAsync(product.build(), this)
    }

    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        iapEventLogger?.logAcknowledgePurchaseBegin(purchaseToken)
        
        // At most MAX_RETRY_ATTEMPT (3) attempts. Success or an already-owned result returns true
        // at once; a nonrecoverable or terrible failure ends the loop and falls through to false.
        for (i in 1..MAX_RETRY_ATTEMPT) {
            // Stays at 500 unless the callback has run by the time it is read below; the branches
            // then act on whatever value it holds at that point.
            var responseCode = BillingResponse(500)
            var billingResult: BillingResult? = null
            billingClient.acknowledgePurchase(params) {
                responseCode = BillingResponse(it.responseCode)
                billingResult = it
            }

            iapEventLogger?.logAcknowledgePurchaseResponse(purchaseToken, responseCode, billingResult?.debugMessage)
            
            if (responseCode.isOk) {
                Timber.i("Acknowledge success - token: $purchaseToken")
                return true
            } else if (responseCode.canFailGracefully) {
                Timber.i("Token $purchaseToken is already owned.")
                return true
            } else if (responseCode.isRecoverableError) {
                // Backoff doubles per attempt: 2^1 × 500 = 1000 ms, then 2000 ms, then 4000 ms.
                // The wait also runs after the last attempt, before the method returns false.
                val delaySec = 2.0.pow(i).toLong() * 500L
                delay(delaySec)
                if (i < MAX_RETRY_ATTEMPT) {
                    Timber.w("Retrying(${i}) to acknowledge for token ${purchaseToken} - code: ${billingResult!!.responseCode}, message: ${billingResult!!.debugMessage}")
                }
            } else if (responseCode.isNonrecoverableError || responseCode.isTerribleFailure) {
                // Warning user - non-recoverable error
                Timber.e("Failed to acknowledge for token ${purchaseToken} - code: ${billingResult!!.responseCode}, message: ${billingResult!!.debugMessage}")
                break
            }
        }
        // Warning user - failed to acknowledge after retrying MAX_RETRY_ATTEMPT times
        Timber.d("Failed to acknowledge the purchase!")
        return false
    }
    
    //endregion Billing Client

    // Some states we check for in the purchases, totally custom
    enum class BillingState {
        EMPTY,
        RESTORE_NO_PURCHASE,
        RESTORE_SUCCESS,
        RECEIPT_VALIDATION_FAILED,
        USER_CANCELED,
        ITEM_ALREADY_OWNED,
        DEVELOPER_ERROR,
        UNABLE_FIND_ITEM,
        NO_OFFER_TOKEN,
        INVALID_PLAN_UPGRADE_NO_EXISTING_PURCHASE,
        UPDATE_ENTITLEMENTS
    }

}
