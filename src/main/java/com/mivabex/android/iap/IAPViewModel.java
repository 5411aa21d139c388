/*
 * Connects the app's subscription purchases to an in-app billing library and a backend service.
 * setUpIAPLib registers the billing model and this singleton as the library's user, receipt and
 * retry callback. A new purchase then reaches iapPostReceipt. A restore started by syncInventory
 * reaches iapRetryPostingReceipt. Both send the receipt for server validation, and a successful
 * validation chains into an entitlements request whose result is saved on the user. The instance
 * fields carry the purchase, SKU, activity and restore callback from each request to its
 * asynchronous response, so overlapping validations would overwrite one another's state.
 */
package com.mivabex.android.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvavel.android.Models.ErrorModel.GenericErrorResponse;
import com.telvavel.android.Models.IABModel.ValidateReceiptResponse;
import com.telvavel.android.Models.SubscriptionModel.EntitlementsResponse;
import com.telvavel.android.Singletons.SLService;
import com.telvavel.android.ViewModels.IABViewModel;
import com.telvavel.android.ViewModels.UserViewModel;
import com.mivabex.android.R;
import com.mivabex.android.user.User;
import com.google.gson.JsonObject;
import com.iap.android.InAppBillingActivity;
import com.iap.android.Models.Carousel;
import com.iap.android.Models.IAP;
import com.iap.android.Models.IAPUser;
import com.iap.android.Singletons.IAPApplication;
import com.iap.android.Singletons.IAPCallback;
import com.iap.android.Singletons.Utility;
import com.iap.android.Util.Purchase;
import com.iap.android.ViewModels.InventoryViewModel;
import com.utility.android.AnalyticApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class IAPViewModel implements IABViewModel.ValidateReceiptCallback, IAPCallback.IAPUserCallback, IAPCallback.IAPReceiptCallback, IAPCallback.IAPRetryCallback, UserViewModel.EntitlementsCallback {

    /**
     * Static and overwritten by every get and setUpIAPLib call; preferences, broadcasts and
     * starting the billing activity all use whichever context was passed last.
     */
    private static Context context;
    /**
     * SKU of the receipt most recently sent for validation. On failure it is stored as the "retry"
     * preference and sent in the error broadcast.
     */
    private String skuRequest = "";
    /**
     * Set by iapRetryPostingReceipt and not cleared anywhere here, so from then on every
     * validation or entitlements outcome also reports to the stored restore callback.
     */
    private boolean retry = false;
    private IAPCallback.IAPRetryHasSucceededCallback iapRetryHasSucceededCallback;
    /**
     * Only assigned by iapRetryPostingReceipt; onEntitlementsFailed shows its snackbar on this
     * activity.
     */
    private Activity activity;
    private Purchase purchase;

    public interface UserAccountStatusCallback {
        void accountPremiumStatusUpdated(Boolean isPremium);
    }

    /**
     * Records the caller's context before returning the shared instance. The holder class creates
     * that instance lazily, when it is first accessed.
     */
    public static IAPViewModel get(Context mContext) {
        context = mContext;
        return IAPHolder.INSTANCE;
    }

    private static class IAPHolder { private static final IAPViewModel INSTANCE = new IAPViewModel(); }

    /**
     * Must run before any purchase or restore, because it installs this object as the callback the
     * library calls back into. The TreeMap orders tiers by label, so the "Annual" entry comes
     * before "Monthly".
     */
    public void setUpIAPLib(final Context mContext) {
        context = mContext;

        ArrayList<Carousel> carouselMetadata = new ArrayList<>();
        carouselMetadata.add(new Carousel(R.layout.view_iap_carousel_first));
        carouselMetadata.add(new Carousel(R.layout.view_iap_carousel_second));
        carouselMetadata.add(new Carousel(R.layout.view_iap_carousel_third));

        TreeMap<String, String> tiers = new TreeMap<>();
        tiers.put("MivaBex Premium, Annual", "mivabex.android.yearly.subscription.notrial");
        tiers.put("MivaBex Premium, Monthly", "mivabex.android.1month.subscription");

        final IAP iapModel = new IAP(
                carouselMetadata,
                mContext.getPackageName(),
                tiers,
                "fs",
                "MivaBex",
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAibI7Gygjm2uGAJaPPmgJpMI0EJ3o2hBiZVPIt3wxo8mPFKzXRwHCsQbr6rpX5p6UwAPcrmrBn3WqAx0NJaceWn25M4IjzP/TjcNH1XuIDz64dyVr8N49pFFJBi4LlVL583YGkUapW1v1xM1ZuX014qFsWNpsbvBZi6pSlXNogZrPHYZ+e/HbKcfhguKcXPn++OAWAjOYpA9iSYfJ10krsjSHf+DmuLAQIVi+IgxjSHxwvEl8fa9ogQ0uE8orW5xQA3mYAy53MhrEGwXS/HxELxRNX0OIuuGjUz7OXvmaapw4DwU6fXJcRGXgLRbD0UTGMnohMQ38lDNr0lqCO4IwywIDAQAB",
                R.drawable.ft_joinging_bg
        );

        IAPApplication.setIAPModel(iapModel);
        // Starts the library with an empty, non-premium user; setIAPUserDetails later fills it
        // from the app's User.
        IAPApplication.setIAPUser(new IAPUser(null,null,false));


        IAPApplication.setIapUserCallback(this);
        IAPApplication.setIapReceiptCallback(this);
        IAPApplication.setIapRetryCallback(this);
    }

    /**
     * Queries the store inventory, turns its first purchase into a Purchase and re-posts it
     * through the registered retry callback. The result is reported through dialogs and
     * userAccountStatusUpdatedCallback. Any exception during conversion or posting is reported as
     * a failed restore.
     */
    public void syncInventory(Activity activity, final Boolean updateSilently, final UserAccountStatusCallback userAccountStatusUpdatedCallback) {
        InventoryViewModel.get().queryInventory(activity, (result1, inventory1) -> {

            final String sku;

            // Only the first purchase in the inventory is used. With no purchases, sku is "", and
            // that value is what gets passed to convertInventoryToPurchase.
            if (inventory1.getAllPurchases().size() > 0) {
                Purchase purchaseNew = inventory1.getAllPurchases().get(0);
                sku = purchaseNew.getSku();
            } else {
                sku = "";
            }

            IAPCallback.IAPRetryHasSucceededCallback iapRetryHasSucceededCallback = iapRetryHasSucceeded -> {
                // Returning here skips both the dialog and userAccountStatusUpdatedCallback, so a
                // silent sync leaves the caller uninformed of the outcome.
                if (updateSilently) { return; }

                if (iapRetryHasSucceeded) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Subscription restored successfully")
                            .setPositiveButton("Ok", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle("Unable to restore subscription")
                            .setMessage("Please check you have an active subscription. Contact our support team for further assistance.")
                            .setPositiveButton("Ok", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                }
                if (userAccountStatusUpdatedCallback != null) {
                    userAccountStatusUpdatedCallback.accountPremiumStatusUpdated(iapRetryHasSucceeded);
                }
            };

            try {
                Purchase purchase = InventoryViewModel.convertInventoryToPurchase(inventory1, sku);
                // After setUpIAPLib this retry callback is this instance, so control continues in
                // iapRetryPostingReceipt with the restore callback built above.
                IAPApplication.getIapRetryCallback().iapRetryPostingReceipt(purchase, activity, iapRetryHasSucceededCallback);
            } catch (Exception e) {
                iapRetryHasSucceededCallback.iapRetryHasSucceeded(false);
            }
        });
    }

    /**
     * Uses the same "retry-receipt" action as the success broadcast; receivers tell the two apart
     * by the "callback" extra.
     */
    private void errorBroadcast(String callback) {
        Intent broadcast = new Intent("retry-receipt");
        broadcast.putExtra("callback", callback);
        broadcast.putExtra("errorBg", R.drawable.ft_failed_bg);
        broadcast.putExtra("errorLogo", R.drawable.iap_mivabex);
        broadcast.putExtra("supportEmail", "support@mail.example");
        broadcast.putExtra("skuRequest", skuRequest);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    @Override
    public void iapUserSucceeded(Activity activity) {
        // Users who are already premium get no tracking and no billing screen; the call does
        // nothing for them.
        if (!User.get().isAccountTypePremium()) {
            Map<String, String> attributes = new HashMap<String, String>() {{
                put("category", "iap");
            }};

            AnalyticApplication.trackScreen(activity, "Joining Premium", "", attributes);

            User.setIAPUserDetails();
            Intent intent = new Intent(context, InAppBillingActivity.class);
            // NEW_TASK is required because the stored context may be an application context rather
            // than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void iapPostReceipt(Purchase purchase) {
        // Kept so the validation callbacks can read them: the success path uses
        // purchase.getOrderId(), and the failure path stores skuRequest.
        skuRequest = purchase.getSku();
        this.purchase = purchase;

        // The validation result arrives asynchronously at onValidateReceiptSucceeded or
        // onValidateReceiptFailed on this object.
        SLService.get().validateReceipt(
                convertPurchaseObject(purchase),
                purchase.getSignature(),
                User.get().getAuthorization().getAccessToken(),
                "fs",
                IABViewModel.validateReceiptCallback(this)
        );
    }

    @Override
    public void onValidateReceiptSucceeded(ValidateReceiptResponse data) {
        // The reported currency comes from the device locale, not from the purchase. A locale
        // without a country makes Currency.getInstance throw IllegalArgumentException.
        Locale currentLocale = context.getResources().getConfiguration().locale;

        Map<String, String> properties = new HashMap<String, String>() {{
                put("orderId", purchase.getOrderId());
                put("discount", "0");
                put("currency", Currency.getInstance(currentLocale).getCurrencyCode());
                put("products", Arrays.toString(data.getSubscriptions()));
                put("platform", "android");
        }};

        AnalyticApplication.trackEvent(context,"Posted Receipt Successfully", properties);

        Map<String, String> attributes = new HashMap<String, String>() {{
            put("category", "iap");
        }};

        User currentUser = User.get();

        // Receipt validation alone does not update the user; the entitlements response, handled in
        // onEntitlementsSucceeded, is what marks the account.
        SLService.get().requestEntitlements(
                currentUser.getAuthorization().getAccessToken(),
                UserViewModel.entitlementsCallback(this)
        );
    }

    @Override
    public void onEntitlementsSucceeded(EntitlementsResponse data) {
        // Mode 0 is private mode. Clearing "retry" to "" drops any SKU that an earlier failed
        // validation left pending.
        SharedPreferences sharedPreferences = context.getSharedPreferences("iapAndroid", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("retry", "");
        editor.apply();

        // Entitlements are saved before setIAPUserDetails, so the billing library receives the
        // updated account state.
        User.get().setEntitlements(data);
        User.get().saveUser(User.get(), context);
        User.setIAPUserDetails();

        // The restore callback learns of success only here, after entitlements are stored, and not
        // when validation alone succeeds.
        if (retry) {
            iapRetryHasSucceededCallback.iapRetryHasSucceeded(true);
        }

        Intent intent = new Intent("retry-receipt");
        intent.putExtra("callback", "entitlements_succeeded");
        // These extras are passed to the "retry-receipt" receivers as they are.
        intent.putExtra("name", "Polloi");
        intent.putExtra("message", "We're reel happy we lured you in \nMivabex Premium Member.");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onEntitlementsFailed(GenericErrorResponse data) {
        if (retry) {
            iapRetryHasSucceededCallback.iapRetryHasSucceeded(false);
        }
        // The snackbar is shown even on a non-restore failure, using the activity recorded by the
        // last restore call.
        Utility.displayGenericSnackbar(activity, "DISMISS", "Error updating subscription. \nPlease try again.");
    }

    @Override
    public void onValidateReceiptFailed(GenericErrorResponse data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("iapAndroid", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saving the failed SKU lets a later retry know which subscription still needs validating;
        // a later entitlements success clears it.
        editor.putString("retry", skuRequest);
        editor.apply();

        if (retry) {
            iapRetryHasSucceededCallback.iapRetryHasSucceeded(false);
        }

        // Tells listeners validation failed, with the failure artwork, support details and SKU in
        // the broadcast.
        errorBroadcast("validate_receipt_failed");
    }

    @Override
    public void iapRetryPostingReceipt(Purchase purchase, Activity activity, IAPCallback.IAPRetryHasSucceededCallback iapRetryHasSucceededCallback) {
        // Stored before the request because onValidateReceipt* and onEntitlements* read these
        // fields when the response returns.
        this.iapRetryHasSucceededCallback = iapRetryHasSucceededCallback;
        this.activity = activity;
        this.purchase = purchase;

        retry = true;
        skuRequest = purchase.getSku();

        SLService.get().validateReceipt(
                convertPurchaseObject(purchase),
                purchase.getSignature(),
                User.get().getAuthorization().getAccessToken(),
                "fs",
                IABViewModel.validateReceiptCallback(this)
        );
    }

    /**
     * Builds the receipt JSON the backend validates: orderId, packageName, productId from the SKU,
     * purchaseTime, purchaseState, developerPayload and purchaseToken. autoRenewing is always sent
     * as true, whatever the purchase says.
     */
    private JsonObject convertPurchaseObject(Purchase purchase) {
        JsonObject purchaseObj = new JsonObject();
        purchaseObj.addProperty("orderId", purchase.getOrderId());
        purchaseObj.addProperty("packageName", purchase.getPackageName());
        purchaseObj.addProperty("productId", purchase.getSku());
        purchaseObj.addProperty("purchaseTime", purchase.getPurchaseTime());
        purchaseObj.addProperty("purchaseState", purchase.getPurchaseState());
        purchaseObj.addProperty("developerPayload", purchase.getDeveloperPayload());
        purchaseObj.addProperty("purchaseToken", purchase.getToken());
        purchaseObj.addProperty("autoRenewing", true);
        return purchaseObj;
    }
}
