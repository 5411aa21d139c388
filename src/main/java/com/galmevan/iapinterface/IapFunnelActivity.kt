/*
 * Shows the monthly and yearly subscription prices and sends buy, close and restore actions to a
 * BillingViewModel, while IapFunnelObserver renders the results. onCreate injects dependencies
 * first, then inflates the layout, attaches the observer and LiveData listeners, and only at the
 * end starts a restore query if the intent asks for one. Prices arrive as a map keyed by the SKUs
 * held in IapSkuProvider, so the keys looked up here must match the SKUs the billing side loaded.
 */
package com.galmevan.iapinterface

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.android.billingclient.api.ProductDetails
import com.galmevan.iapinterface.dagger.IapComponent
import com.galmevan.iapinterface.databinding.ActivityIapBinding
import com.galmevan.iapinterface.providers.IapSkuProvider
import com.galmevan.iapinterface.viewmodels.BillingViewModel
import com.galmevan.iapinterface.viewmodels.BillingViewModelFactory
import com.solvenex.iap.BillingHelper
import com.solvenex.iap.IapEventLogger
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import javax.inject.Inject

/**
 * The purchase funnel, opened by BillingHelper.launchIapFunnel / launchIapRestore. The plan
 * prices come from the billing library's product details; the buy buttons go through
 * BillingViewModel; IapFunnelObserver shows the outcome and finishes the screen. With the extra
 * "key_restore_purchase" it queries the purchases for a restore instead.
 */
class IapFunnelActivity : AppCompatActivity() {

    @Inject
    lateinit var billingViewModelFactory: BillingViewModelFactory

    @Inject
    lateinit var entitlementsManager: EntitlementsManagerInterface

    @Inject
    lateinit var appVersionProvider: AppVersionProviderInterface

    @Inject
    lateinit var iapEventLogger: IapEventLogger

    private lateinit var binding: ActivityIapBinding

    /**
     * The factory lambda reads billingViewModelFactory only when the view model is first created,
     * which happens in onCreate after injection; an earlier read would throw because the lateinit
     * field is not yet set.
     */
    private val billingViewModel: BillingViewModel by ViewModelLazy(
        BillingViewModel::class,
        ViewModelStoreProducer(this),
        { billingViewModelFactory },
        CreationExtrasProducer(null, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the observer
        // and the lazy view model below read them.
        IapComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityIapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val funnelObserver = IapFunnelObserver(
            this,
            binding.root,
            lifecycle,
            billingViewModel,
            entitlementsManager,
            iapEventLogger
        )
        funnelObserver.setupObservers()

        // Each Play Store error is passed to the observer's purchaseFailed; observing with this
        // activity as owner stops delivery once it is destroyed.
        billingViewModel.playStoreError.observe(this, FunctionObserver { funnelObserver.purchaseFailed(it) })
        // Every emission rewrites both prices; for example, a map holding only the yearly SKU
        // updates the yearly text and leaves the monthly one as it was, because showPrice returns
        // on null.
        billingViewModel.productsWithProductDetails.observe(this) { products ->
            showPrice(products[IapSkuProvider.monthlySku], binding.pricingPlan.tvMonthlyPrice)
            showPrice(products[IapSkuProvider.yearlySku], binding.pricingPlan.tvYearlyPrice)
        }

        binding.pricingPlan.btnBuyMonthly.setOnClickListener { billingViewModel.buySubscription(true) }
        binding.pricingPlan.btnBuyYearly.setOnClickListener { billingViewModel.buySubscription(false) }
        binding.ibClose.setOnClickListener { finish() }

        // The restore runs only when the launching intent sets the extra to true; a missing extra
        // reads as false.
        if (intent.getBooleanExtra("key_restore_purchase", false)) {
            billingViewModel.queryPurchaseForRestore()
        }
    }

    /**
     * A null product leaves the view's text unchanged; otherwise BillingHelper picks the offer,
     * and if it yields no pricing the text is set to null, which a TextView shows as empty.
     */
    private fun showPrice(product: ProductDetails?, priceView: TextView) {
        if (product == null) return
        val offer = BillingHelper.getSubscriptionDetailsFromProductDetails(product, iapEventLogger)
        priceView.text = BillingHelper.getSubscriptionPricingFromSubscriptionDetails(offer)?.formattedPrice
    }

    fun setLoading(loading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loading group takes no layout space.
        binding.iapLoadingGroup.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
