/*
 * Drives IapFunnelActivity under Robolectric, started the same way BillingHelper starts it, and
 * checks what the user sees. With no Play Store, the buy path must end in the generic error dialog
 * and then finish. The restore path must end in the support message, and the user must stay free.
 * A second test seeds the product-details map in BillingClientLifecycle, which the funnel shows
 * prices from. That map lives in a process-wide singleton, so the test empties it afterwards.
 */
package com.galmevan.iapinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.galmevan.iapinterface.helpers.BillingHelper;
import com.mivabex.android.TestSupport;
import com.mivabex.android.user.User;
import com.solvenex.iap.BillingClientLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/** The purchase funnel against the real Play Billing library, which finds no Play Store here. */
@RunWith(RobolectricTestRunner.class)
public class IapFunnelActivityTest {
    /**
     * The helper is launched from a throwaway Activity, and the funnel is built from the Intent
     * the helper started, so the funnel sees the extras the helper sets.
     */
    private static IapFunnelActivity open(boolean restore) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        if (restore) BillingHelper.launchIapRestore(from); else BillingHelper.launchIapFunnel(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        IapFunnelActivity activity = Robolectric.buildActivity(IapFunnelActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Fails unless the newest dialog is showing. The text is read from the platform message view,
     * so this fits alert-style dialogs.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void buyAndRestoreEndInTheirMessagesAndTheUserStaysFree() throws Exception {
        IapFunnelActivity buy = open(false);
        buy.findViewById(R.id.btnBuyYearly).performClick();
        // The half second gives the failed purchase time to reach its error dialog.
        TestSupport.settle(500);
        assertEquals(buy.getString(R.string.billing_generic_error), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // settle(0) still runs one 50 ms looper pass plus a final idle, which lets the dismissal's
        // effects run before the finishing check.
        TestSupport.settle(0);
        assertTrue(buy.isFinishing());

        IapFunnelActivity restore = open(true);
        assertEquals("If you need assistance with your subscription, please contact our support team", dialogMessage());

        // Neither path may grant premium: both the user record and the restore screen's
        // entitlements manager must stay free.
        assertFalse(User.get().isAccountTypePremium());
        assertFalse(restore.entitlementsManager.isPremium());
    }

    /** Plan prices, as the billing library gives them with a Play Store. */
    @Test
    public void planPricesComeFromTheProductDetails() throws Exception {
        Map<String, ProductDetails> products = new HashMap<>();
        // Keys are the product ids the funnel is expected to look up. Each value has one pricing
        // phase with the given formatted price and ISO 8601 billing period.
        products.put("mivabex.android.1month.subscription", product("mivabex.android.1month.subscription", "$9.99", "P1M"));
        products.put("mivabex.android.yearly.subscription.notrial", product("mivabex.android.yearly.subscription.notrial", "$79.99", "P1Y"));
        // The map is seeded before the funnel opens, so the prices are already there when it
        // starts.
        BillingClientLifecycle.Companion.getInstance().getProductsWithProductDetails().setValue(products);
        try {
            IapFunnelActivity activity = open(false);
            assertEquals("$9.99", ((TextView) activity.findViewById(R.id.tvMonthlyPrice)).getText().toString());
            assertEquals("$79.99", ((TextView) activity.findViewById(R.id.tvYearlyPrice)).getText().toString());
        } finally {
            // The map is emptied in finally, so a failed assertion cannot leave products behind
            // for later tests in the same JVM.
            BillingClientLifecycle.Companion.getInstance().getProductsWithProductDetails().setValue(new HashMap<>());
        }
    }

    /** ProductDetails as the billing library builds them from Play's JSON. */
    private static ProductDetails product(String id, String price, String period) throws Exception {
        // The constructor that takes Play's JSON is not public, so it is opened through
        // reflection.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        // The titles are empty and the amount is 1 micro, because the test checks only
        // formattedPrice.
        return c.newInstance("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"\",\"name\":\"\",\"description\":\"\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"b\",\"offerIdToken\":\"t\",\"offerTags\":[],\"pricingPhases\":[{\"formattedPrice\":\""
                + price + "\",\"priceAmountMicros\":1,\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"" + period
                + "\",\"billingCycleCount\":0,\"recurrenceMode\":1}]}]}");
    }
}
