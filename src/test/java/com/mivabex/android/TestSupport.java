package com.mivabex.android;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in on the data made for runs and lets the app's background work settle. */
public final class TestSupport {
    /**
     * Null until startServer() runs; tests build URLs from its baseUrl().
     */
    public static StandInServer server;

    private TestSupport() {
    }

    /** Starts the stand-in once and points the app's base URLs at it (TestFTApplication calls it before the app starts). */
    public static synchronized StandInServer startServer() throws Exception {
        // Synchronized and null-checked, so every Application Robolectric makes in this JVM shares
        // one server.
        if (server == null) {
            server = new StandInServer(new File(System.getProperty("run.data", "stubs/data")));
            // The app's base URLs are taken from this property, so it must be set before the app
            // starts.
            System.setProperty("ft.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the main looper while the background threads work, for about the given time; the
     * device's clock moves on with it, so delayed work (Picasso's batched results) runs too.
     */
    public static void settle(long millis) throws InterruptedException {
        // The loop runs at least once, so settle(0) still advances the device clock by 50 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            // Each round advances device time by 50 ms while real time sleeps 50 ms, so background
            // threads can post their results. With 3000 ms that is about 60 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // A final idle runs whatever the last sleep let the threads post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() throws InterruptedException {
        // -Drun.settle overrides the 3000 ms default.
        settle(Long.getLong("run.settle", 3000));
    }

    /** Two pointers about the view's centre, moved apart (factor above 1) or together, in ten steps. */
    public static void pinch(View v, float factor) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        long t = SystemClock.uptimeMillis();
        // Thirteen events: pointer 0 down at s=0, pointer 1 down at s=1, moves from s=2 to s=11,
        // and pointer 1 up at s=12. The fingers start 200 pixels apart and end 200×factor apart,
        // so factor 2 gives 400.
        for (int s = 0; s <= 12; s++) {
            float d = 100 * (1 + (factor - 1) * Math.min(Math.max(s - 1, 0), 10) / 10f);
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            a.x = v.getWidth() / 2f - d; a.y = b.y = v.getHeight() / 2f; b.x = v.getWidth() / 2f + d;
            int action = s == 0 ? MotionEvent.ACTION_DOWN : s == 1 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : s == 12 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // The pointer count is 1 only for the first down. Events are 300 ms apart.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 300, action, s == 0 ? 1 : 2, props, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /** The newest snackbar on the Activity's screen, or null. */
    public static Snackbar.SnackbarLayout snackbar(Activity activity) {
        return newestSnackbar(activity.getWindow().getDecorView());
    }

    public static String snackbarText(Activity activity) {
        Snackbar.SnackbarLayout bar = snackbar(activity);
        return bar == null ? null : ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * The last match in child order counts as newest, since later children draw on top. A match's
     * own children are not searched.
     */
    private static Snackbar.SnackbarLayout newestSnackbar(View v) {
        if (v instanceof Snackbar.SnackbarLayout && v.isShown()) return (Snackbar.SnackbarLayout) v;
        Snackbar.SnackbarLayout found = null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Snackbar.SnackbarLayout s = newestSnackbar(((ViewGroup) v).getChildAt(i));
                if (s != null) found = s;
            }
        }
        return found;
    }
}
