package com.galmevan.iapinterface

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.galmevan.iapinterface.dagger.IapComponent
import com.galmevan.iapinterface.databinding.ActivityIapBinding
import com.galmevan.iapinterface.viewmodels.BillingViewModel
import com.galmevan.iapinterface.viewmodels.BillingViewModelFactory
import com.solvenex.iap.IapEventLogger
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import javax.inject.Inject

/**
 * The purchase funnel, opened by BillingHelper.launchIapFunnel / launchIapRestore. The buy
 * buttons go through BillingViewModel; IapFunnelObserver shows the outcome and finishes the
 * screen. With the extra "key_restore_purchase" it queries the purchases for a restore instead.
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

    private val billingViewModel: BillingViewModel by ViewModelLazy(
        BillingViewModel::class,
        ViewModelStoreProducer(this),
        { billingViewModelFactory },
        CreationExtrasProducer(null, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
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

        billingViewModel.playStoreError.observe(this, FunctionObserver { funnelObserver.purchaseFailed(it) })

        binding.pricingPlan.btnBuyMonthly.setOnClickListener { billingViewModel.buySubscription(true) }
        binding.pricingPlan.btnBuyYearly.setOnClickListener { billingViewModel.buySubscription(false) }
        binding.ibClose.setOnClickListener { finish() }

        if (intent.getBooleanExtra("key_restore_purchase", false)) {
            billingViewModel.queryPurchaseForRestore()
        }
    }

    fun setLoading(loading: Boolean) {
        binding.iapLoadingGroup.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
