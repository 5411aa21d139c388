/*
 * Opens IapFunnelActivity through one shared path, which puts a boolean extra under
 * "key_restore_purchase": false for the purchase funnel and true for restoring purchases.
 */
package com.galmevan.iapinterface.helpers;

import android.content.Context;
import android.content.Intent;

import com.galmevan.iapinterface.IapFunnelActivity;

public class BillingHelper {
    public static void launchIapFunnel(Context context) {
        BillingHelper.launchActivity(context, false);
    }

    public static void launchIapRestore(Context context) {
        BillingHelper.launchActivity(context, true);
    }

    private static void launchActivity(Context context, Boolean restore) {
        Intent intent = new Intent(context, IapFunnelActivity.class);
        intent.putExtra("key_restore_purchase", restore);
        context.startActivity(intent);
    }
}
