/*
 * Keeps one shared view model that creates the in-app billing helper for an activity and registers
 * for purchase-update broadcasts once setup finishes. It then queries the inventory for the first
 * and last configured SKUs. queryInventory must run first, because it stores the activity, helper
 * and listener that receivedBroadcast later reuses to query again on the UI thread. An async
 * operation already in progress is reported to the user as an alert.
 */
package com.iap.android.ViewModels;

import android.app.Activity;
import android.content.IntentFilter;
import android.util.Log;

import com.iap.android.Singletons.IAPApplication;
import com.iap.android.Singletons.Utility;
import com.iap.android.Util.IabBroadcastReceiver;
import com.iap.android.Util.IabHelper;
import com.iap.android.Util.IabResult;
import com.iap.android.Util.Inventory;
import com.iap.android.Util.Purchase;

import java.util.ArrayList;

public class InventoryViewModel implements IabBroadcastReceiver.IabBroadcastListener {
    static final String TAG = "InAppBilling";
    /**
     * Replaced on every queryInventory call, so receivedBroadcast queries through whichever helper
     * was stored last.
     */
    private IabHelper mHelper;
    private Activity context;
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
    private IabBroadcastReceiver mBroadcastReceiver;

    public IabHelper getmHelper() {
        return mHelper;
    }

    public void setmHelper(IabHelper mHelper) {
        this.mHelper = mHelper;
    }

    public IabBroadcastReceiver getmBroadcastReceiver() {
        return mBroadcastReceiver;
    }

    /**
     * Returns the single instance held by InventoryHolder, so all callers share the helper,
     * activity and listener fields.
     */
    public static InventoryViewModel get() {
        return InventoryHolder.INSTANCE;
    }

    public void queryInventory(final Activity activity, final IabHelper.QueryInventoryFinishedListener mGotInventoryListener) {
        context = activity;
        this.mGotInventoryListener = mGotInventoryListener;
        // Create the helper, passing it our context and the base64-encoded key
        Log.d(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(activity, activity,IAPApplication.getIAPModel().getBase64Encoded());

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // Stops if the helper field was cleared before setup reported back.
                if (mHelper == null) return;

                // Dynamically register for broadcast messages about updated purchases.
                mBroadcastReceiver = new IabBroadcastReceiver(InventoryViewModel.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // Registered on the stored activity, so each completed setup registers a new
                // receiver there.
                context.registerReceiver(mBroadcastReceiver, broadcastFilter);

                Log.d(TAG, "Setup successful. Querying inventory.");
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ArrayList<String> all_skus = new ArrayList<>();
                            // Only the first and last values of the ordered SKU list are
                            // requested; with a single entry the same SKU is added twice.
                            all_skus.add(IAPApplication.getIAPModel().getSkuList().firstEntry().getValue());
                            all_skus.add(IAPApplication.getIAPModel().getSkuList().lastEntry().getValue());
                            // The same list is passed in both SKU positions, with details
                            // requested, and results go to the caller's listener.
                            mHelper.queryInventoryAsync(true, all_skus, all_skus, mGotInventoryListener);
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            Utility.alert("IAPError querying inventory. Please try again later.", context);
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up the purchase for one SKU in an inventory already returned by a query.
     */
    public static Purchase convertInventoryToPurchase(Inventory inventory, final String skuRequest){
        return inventory.getPurchase(skuRequest);
    }
    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        Log.d(TAG, "Received broadcast notification. Querying inventory.");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<String> all_skus = new ArrayList<>();
                    all_skus.add(IAPApplication.getIAPModel().getSkuList().firstEntry().getValue());
                    all_skus.add(IAPApplication.getIAPModel().getSkuList().lastEntry().getValue());
                    // Unlike the first query, this passes null in the second SKU position, so only
                    // the first list is given.
                    mHelper.queryInventoryAsync(true, all_skus, null, mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    Utility.alert("IAPError querying inventory. Please try agian later.", context);
                }
            }

        });
    }

    /**
     * Holder idiom: INSTANCE is created when get() first touches this class, and class loading
     * makes that creation thread-safe.
     */
    private static class InventoryHolder {

        private static final InventoryViewModel INSTANCE = new InventoryViewModel();
    }
}
