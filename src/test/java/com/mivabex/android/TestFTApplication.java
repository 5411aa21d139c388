package com.mivabex.android;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The app under Robolectric, which picks this class by its name. The server stand-in is started
 * (once) before the app reads its base URLs. Robolectric makes a new Application for each test in
 * one JVM, while Picasso's process-wide singleton stays set from the test before, so it is cleared
 * before FTApplication sets it again.
 */
public class TestFTApplication extends FTApplication {
    @Override
    public void onCreate() {
        try {
            // Must run before super.onCreate(), which sets the app's base URLs from the server
            // started here.
            TestSupport.startServer();
            // The private static field is cleared by reflection, so FTApplication's setup finds no
            // instance left from an earlier test.
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
