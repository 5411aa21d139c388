package com.mivabex.android;

import android.os.Looper;

import java.io.File;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in on the data made for runs and lets the app's background work settle. */
public final class TestSupport {
    public static StandInServer server;

    private TestSupport() {
    }

    /** Starts the stand-in once and points the app's base URLs at it (call before the app starts). */
    public static synchronized StandInServer startServer() throws Exception {
        if (server == null) {
            server = new StandInServer(new File(System.getProperty("run.data", "stubs/data")));
            System.setProperty("ft.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper while the background threads work, for about the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() throws InterruptedException {
        settle(Long.getLong("run.settle", 3000));
    }
}
