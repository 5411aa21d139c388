package com.utility.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.newrelic.agent.android.NewRelic;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.Map;

/**
 * The app's analytics calls: events and screens go to Segment (analytics-android), errors to New
 * Relic. Segment is used only when the app's resources carry its write key (the string
 * "analytics_write_key", which Analytics.with reads); without one, events and screens are dropped.
 */
public class AnalyticApplication extends Application {

    /**
     * Does nothing when analytics(...) finds no write key.
     */
    public static void trackEvent(Context context, String event, Map<String, String> properties) {
        Analytics analytics = analytics(context);
        if (analytics == null) return;

        Properties segmentProperties = new Properties();
        segmentProperties.putAll(properties);
        analytics.track(event, segmentProperties);
    }

    public static void trackScreen(Activity activity, String name, String category, Map<String, String> properties) {
        Analytics analytics = analytics(activity);
        if (analytics == null) return;

        Properties segmentProperties = new Properties();
        segmentProperties.putAll(properties);
        analytics.screen(category, name, segmentProperties);
    }

    /**
     * Goes to New Relic whether or not a Segment write key is packaged.
     */
    public static void trackError(Properties properties) {
        NewRelic.recordCustomEvent("Error", properties);
    }

    /**
     * Null when no "analytics_write_key" string resource exists, because getIdentifier returns 0
     * for an unknown name. The application context is passed so the Analytics singleton holds no
     * Activity.
     */
    private static Analytics analytics(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext.getResources().getIdentifier("analytics_write_key", "string", appContext.getPackageName()) == 0) {
            return null;
        }
        return Analytics.with(appContext);
    }
}
