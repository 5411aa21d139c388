/*
 * Builds string-keyed property maps for in-app purchase analytics and sends each one through
 * AnalyticApplication.trackEvent with the caller's context. Product events use the event name the
 * caller passes as action, while completed-order and failed events use fixed names. Every price
 * arrives in micro-units and goes through one shared conversion to a decimal string.
 */
package com.galmevan.iapinterface.helpers;

import android.content.Context;

import com.utility.android.AnalyticApplication;

import java.util.HashMap;
import java.util.Map;

public class IapTracking {
    public static void trackIAPProduct(
            String productName,
            String action,
            String productId,
            String orderId,
            String period,
            long priceMicros,
            String currencyCode,
            Context context
    ) {
        Map<String, String> props = new HashMap<>();
        props.put("id", productId);
        props.put("sku", productId);
        props.put("productName", productName);

        // orderId is optional here, so its key is left out entirely instead of being mapped to
        // null.
        if (orderId!=null) props.put("orderId", orderId);
        props.put("price", microPriceToString(priceMicros));
        props.put("category", "subscription");
        // Any period containing "year" maps to year and every other value maps to month, so a
        // value such as "week" is reported as month; a null period throws NullPointerException.
        props.put("interval", period.contains("year") ? "year" : "month");
        props.put("intervalCount", "1");
        props.put("currency", currencyCode);
        props.put("quantity", "1");
        props.put("paymentPlatform", "android");
        props.put("platform", "android");

        // This overwrites the "android" value put above, so only Started IAP events report google
        // play; a null action throws here.
        if (action.equals("Started IAP")) {
            props.put("paymentPlatform", "google play");
        }
        AnalyticApplication.trackEvent(context, action, props);
    }

    public static void trackCompletedOrder(
            String productsString,
            String orderId,
            long priceMicros,
            String currencyCode,
            Context context
    ) {
        String price = microPriceToString(priceMicros);

        Map<String, String> props = new HashMap();
        props.put("orderId", orderId);
        props.put("total", price);
        props.put("revenue", price);
        props.put("discount", "NULL");
        props.put("coupon", "NULL");
        props.put("currency", currencyCode);
        // The brackets are added here, so callers pass only the list body: "a","b" becomes
        // ["a","b"].
        props.put("products", "[" + productsString + "]");
        props.put("platform", "android");

        AnalyticApplication.trackEvent(context, "Completed Order", props);
    }

    public static void trackFailedIAP(String code, String message, Context context) {
        Map<String, String> props = new HashMap();
        props.put("code", code);
        props.put("message", message);
        props.put("platform", "android");

        AnalyticApplication.trackEvent(context, "Failed IAP", props);
    }

    private static String microPriceToString(long priceMicros) {
        // Divides by one million, so 4990000 becomes 4.99, and 1000000 becomes "1.0" because
        // String.valueOf on a double keeps a decimal point.
        double price = priceMicros / 1e6;
        return String.valueOf(price);
    }
}
