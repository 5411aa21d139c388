/*
 * Builds string maps of purchase details and sends them as named analytics events through
 * AnalyticApplication.trackEvent. The product name comes from the SKU map of the IAP model held
 * statically by IAPApplication, so that model must be set before any product or order is tracked.
 */
package com.iap.android.Singletons;

import android.app.Activity;

import com.iap.android.Util.Purchase;
import com.utility.android.AnalyticApplication;

import java.util.HashMap;
import java.util.Map;

public class IAPUtility
{
    public static void trackIAPProduct(String eventName, String sku, Activity mActivity, String price, String currency)
    {
        //Determine if the sku is monthly or annual
        String product;

        // Only the first and last entries of the sorted SKU map are compared, so at most two plans
        // get a name. Any other sku, including one in a middle entry, leaves the name empty. With
        // keys "Wavecrest Premium, Annual" and "Wavecrest Premium, Monthly", the annual sku is the
        // first entry.
        if (sku.equals(IAPApplication.getIAPModel().getSkuList().firstEntry().getValue()))
        {
            product = IAPApplication.getIAPModel().getSkuList().firstEntry().getKey();
        }

        else if (sku.equals(IAPApplication.getIAPModel().getSkuList().lastEntry().getValue()))
        {
            product = IAPApplication.getIAPModel().getSkuList().lastEntry().getKey();
        }

        else
        {
            product = "";
        }



        //Compose the sku information
        Map<String, String> skuInformation = new HashMap<>();

        // The sku is sent under both the id and sku keys.
        skuInformation.put("id", sku);

        skuInformation.put("sku", sku);

        skuInformation.put("productName", product);

        skuInformation.put("price", price);

        skuInformation.put("category", "subscription");

        // interval is always empty, while intervalCount and quantity are fixed at 1.
        skuInformation.put("interval", "");

        skuInformation.put("intervalCount", "1");

        skuInformation.put("currency", currency);

        skuInformation.put("quantity", "1");

        skuInformation.put("platform", "android");


        //Add payment platform
        if (eventName.equals("Started IAP"))
        {
            // Added only for the Started IAP event; other event names are sent without this key.
            skuInformation.put("paymentPlatform", "google play");
        }


        //Track the started purchase
        AnalyticApplication.trackEvent(mActivity ,eventName, skuInformation);
    }




    public static void trackCompletedOrder(Purchase purchase, String price, String currency, Activity mActivity)
    {
        //Determine if the sku is monthly or annual
        String product;

        // Same first/last lookup as trackIAPProduct, keyed on the purchase's sku.
        if (purchase.getSku().equals(IAPApplication.getIAPModel().getSkuList().firstEntry().getValue()))
        {
            product = IAPApplication.getIAPModel().getSkuList().firstEntry().getKey();
        }

        else if (purchase.getSku().equals(IAPApplication.getIAPModel().getSkuList().lastEntry().getValue()))
        {
            product = IAPApplication.getIAPModel().getSkuList().lastEntry().getKey();
        }

        else
        {
            product = "";
        }


        //Compose the purchase information
        Map<String, String> purchaseInformation = new HashMap<>();

        purchaseInformation.put("orderId", purchase.getOrderId());

        // The one price string is reported as both total and revenue.
        purchaseInformation.put("total", price);

        purchaseInformation.put("revenue", price);

        // discount and coupon carry the literal text NULL, not a Java null.
        purchaseInformation.put("discount", "NULL");

        purchaseInformation.put("coupon", "NULL");

        purchaseInformation.put("currency", currency);

        // A bracketed string such as [Wavecrest Premium, Annual], or [] when no plan matched.
        purchaseInformation.put("products", "[" + product + "]");

        purchaseInformation.put("platform", "android");



        //Track the completed purchase
        AnalyticApplication.trackEvent(mActivity ,"Completed Order", purchaseInformation);
    }



    /**
     * Unlike the other two methods, this does not read the IAP model, so it works before one is
     * set.
     */
    public static void trackFailedIAP(String code, String message, Activity mActivity)
    {
        Map<String, String> errorInformation = new HashMap<>();

        errorInformation.put("code", code);

        errorInformation.put("message", message);

        errorInformation.put("platform", "android");


        //Track the failed iap
        AnalyticApplication.trackEvent(mActivity ,"Failed IAP", errorInformation);
    }

}
