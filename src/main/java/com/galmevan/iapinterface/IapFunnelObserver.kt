/*
 * Handles billing outcomes on the purchase funnel screen by showing a modal alert for each one and
 * then closing the activity. The base IapObserver gets the activity as both context and lifecycle
 * owner. This subclass overrides the base callbacks for success, failure, loading and restore.
 * Every alert here is non-cancelable, so it only goes away through its button, and its dismiss
 * listener finishes the activity.
 */
package com.galmevan.iapinterface

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.galmevan.iapinterface.viewmodels.BillingViewModel
import com.solvenex.iap.BillingClientLifecycle
import com.solvenex.iap.IapEventLogger
import com.solvenex.iap.R
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import timber.log.Timber

/**
 * The restore flag comes from the launching intent's key_restore_purchase extra and defaults to
 * false when the extra is absent.
 */
class IapFunnelObserver(
    private val funnelActivity: IapFunnelActivity,
    view: View,
    lifecycle: Lifecycle,
    model: BillingViewModel,
    emi: EntitlementsManagerInterface,
    logger: IapEventLogger
) : IapObserver(
    context = funnelActivity,
    rootView = view,
    lifecycle = lifecycle,
    billingViewModel = model,
    lifecycleOwner = funnelActivity,
    entitlementsManagerInterface = emi,
    iapEventLogger = logger,
    restorePurchase = funnelActivity.intent.getBooleanExtra("key_restore_purchase", false)
) {
    override fun purchaseSuccessful() {
        AlertDialog.Builder(funnelActivity)
            .setTitle(R.string.billing_alert_success_title)
            .setMessage(R.string.billing_alert_success_body)
            .setCancelable(false)
            .apply {
                // The finish is tied to dismissal rather than to the button, so the activity
                // closes however the dialog is dismissed.
                setOnDismissListener {
                    funnelActivity.finish()
                }
                // A null click listener keeps the button's default behaviour of dismissing the
                // dialog, which triggers the finish above.
                setPositiveButton(R.string.billing_alert_button_dismiss, null)
            }
            .show()
    }

    override fun purchaseFailed(reason: BillingClientLifecycle.BillingState) {
        Timber.d("ValidateReceipt: with reason: $reason")
        // Maps the failure state to a string resource. For example, NO_OFFER_TOKEN yields the
        // generic error message, and any state not listed yields null.
        val errorMessage = when (reason) {
            BillingClientLifecycle.BillingState.RECEIPT_VALIDATION_FAILED ->
                R.string.billing_validate_receipt

            BillingClientLifecycle.BillingState.UNABLE_FIND_ITEM,
            BillingClientLifecycle.BillingState.NO_OFFER_TOKEN,
            BillingClientLifecycle.BillingState.DEVELOPER_ERROR -> R.string.billing_generic_error

            BillingClientLifecycle.BillingState.UPDATE_ENTITLEMENTS ->
                R.string.billing_upgrade_entitlements_error

            BillingClientLifecycle.BillingState.ITEM_ALREADY_OWNED ->
                R.string.billing_has_subscription

            BillingClientLifecycle.BillingState.RESTORE_SUCCESS ->
                R.string.billing_subscription_restored

            BillingClientLifecycle.BillingState.RESTORE_NO_PURCHASE ->
                R.string.billing_error_no_purchases_restore

            else -> null
        }
        Timber.d("ValidateReceipt: with alert message: $errorMessage")
        if (errorMessage != null) {
            AlertDialog.Builder(funnelActivity)
                .setTitle(R.string.billing_alert_error_title)
                .setMessage(errorMessage)
                .setCancelable(false)
                .apply {
                    setOnDismissListener {
                        funnelActivity.finish()
                    }
                    setPositiveButton(R.string.billing_alert_button_dismiss, null)
                }
                .show()
        } else {
            // With no message to show, the activity closes at once without an alert.
            funnelActivity.finish()
        }
    }

    /**
     * Hands the loading indicator over to the activity.
     */
    override fun setLoadingStatus(loading: Boolean) {
        funnelActivity.setLoading(loading)
    }

    override fun restoreComplete(successfullyRestored: Boolean) {
        val title =
            if (successfullyRestored) "Restore Complete" else "Unable to Restore Subscription"
        val message = if (successfullyRestored) {
            "Your subscription has been successfully restored"
        } else {
            "If you need assistance with your subscription, please contact our support team"
        }
        // Unlike the failure path, this path uses literal strings, and the restore outcome changes
        // only the wording, never the closing behaviour.
        AlertDialog.Builder(funnelActivity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setOnDismissListener { funnelActivity.finish() }
            .setPositiveButton("OK", null)
            .show()
    }
}
