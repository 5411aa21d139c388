package com.mivabex.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: starts the server stand-in, launches FTApplication
 * and an Activity (MappingActivity unless -Drun.activity names another) for a user whose region is
 * -Drun.region (101), on a device whose last GPS fix is -Drun.location ("lat,lon", none unless given),
 * runs the steps in -Drun.steps ("click:idName", "type:idName=text", "menu:Item title", "back", "up",
 * "open:className" (starts that Activity), "pinch:idName=factor" (two fingers spread or close on the
 * view), "drag:idName=dx,dy" (one finger drawn dx, dy pixels across the view), "allow" (grants the
 * permissions the screen asked for, as the system dialog's Allow does), separated by ';'; a step acts on
 * the first view with the id that shows); with -Drun.offline the device has no active network. It then
 * prints the texts on screen and writes a PNG of it to -Drun.png
 * (target/screen.png). An Activity that a step starts is followed; when it finishes, the one under it
 * comes back. Not a test: surefire runs it only when named, as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    /**
     * Steps run in order. After each one the looper settles, and then an Activity the step started
     * is followed, or a finished one gives way to the one under it.
     */
    @Test
    public void run() throws Exception {
        // The screen has the PNG's size, so a step (a pinch, a drag) acts on the layout the PNG shows.
        RuntimeEnvironment.setQualifiers("w1080dp-h1920dp");
        String name = System.getProperty("run.activity", "com.mivabex.android.basemap.MappingActivity");
        // The region the user chose before (the region picker keeps it there), 101 in the run's data.
        com.mivabex.android.user.User.get().setFishingRegionCoreId(System.getProperty("run.region", "101"));
        // A fix is set only when given; without one the device has no last known location.
        if (System.getProperty("run.location") != null) {
            // The device's last GPS fix, "lat,lon".
            String[] latLon = System.getProperty("run.location").split(",");
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(latLon[0]));
            fix.setLongitude(Double.parseDouble(latLon[1]));
            shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                    .getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(fix.getProvider(), fix);
        }
        // Boolean.getBoolean is true only for the value "true", so a bare -Drun.offline or any
        // other value leaves the network on.
        if (Boolean.getBoolean("run.offline")) {
            shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // The Intent names the class inside the app's package, so launch() can load it by name.
        Activity activity = launch(new Intent().setClassName("com.mivabex.android", name));
        // An empty run.steps splits into one empty step, which is skipped below.
        for (String step : System.getProperty("run.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.startsWith("click:")) {
                View v = find(activity, step.substring(6));
                // A tap on a view that takes no clicks goes to the nearest one around it that does.
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
            } else if (step.startsWith("type:")) {
                // Split at the first '=' only, so the text may itself hold '='; "type:id" with no
                // '=' clears the field.
                String[] kv = step.substring(5).split("=", 2);
                ((EditText) find(activity, kv[0])).setText(kv.length > 1 ? kv[1] : "");
            } else if (step.startsWith("menu:")) {
                // A fresh menu is built from onCreateOptionsMenu on every step, so it matches the
                // Activity's current state; the item is found by its title.
                org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(activity);
                activity.onCreateOptionsMenu(menu);
                android.view.MenuItem item = menu.findMenuItem(step.substring(5));
                if (item == null) throw new IllegalArgumentException("no menu item " + step.substring(5));
                activity.onOptionsItemSelected(item);
            } else if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.equals("up")) {
                ((androidx.appcompat.app.AppCompatActivity) activity).onSupportNavigateUp();
            } else if (step.startsWith("open:")) {
                // Started like any other Activity a step opens; follow() below picks it up.
                activity.startActivity(new Intent().setClassName(activity, step.substring(5)));
            } else if (step.startsWith("pinch:")) {
                String[] kv = step.substring(6).split("=", 2);
                // "pinch:map=2" ends with the two fingers twice as far apart as they began.
                TestSupport.pinch(find(activity, kv[0]), Float.parseFloat(kv[1]));
            } else if (step.startsWith("drag:")) {
                String[] kv = step.substring(5).split("=", 2);
                // "drag:map=0,-300" draws the finger 300 pixels upward.
                String[] d = kv[1].split(",");
                drag(find(activity, kv[0]), Float.parseFloat(d[0]), Float.parseFloat(d[1]));
            } else if (step.equals("allow")) {
                // Only the most recent permission request is answered.
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                if (asked == null) throw new IllegalStateException("no permission was asked for");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                // Every result PERMISSION_GRANTED (0).
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            TestSupport.settle();
            Activity followed = follow(activity);
            if (followed != activity) {
                activity = followed;
            } else if (activity.isFinishing() && stack.size() > 1) {
                // The finished Activity is torn down and the one under it resumed, as the system
                // does after finish(). With nothing under it, the run stays on the finishing
                // screen.
                stack.pop().pause().stop().destroy();
                activity = stack.peek().resume().get();
                System.out.println("back to " + activity.getClass().getName());
                TestSupport.settle();
            }
        }
        print(activity);
    }

    /**
     * Controllers of the Activities started so far, newest on top.
     */
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * Pauses the current top, then builds and sets up the new Activity. Any Activity it starts at
     * once is launched too, so one call may push several.
     */
    private static Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause();
        stack.push(Robolectric.buildActivity(cls, intent));
        Activity activity = stack.peek().setup().get();
        TestSupport.settle();
        return follow(activity);
    }

    /** The Activity that the given one started (launched and followed in turn), or the given one. */
    private static Activity follow(Activity activity) throws Exception {
        // getNextStartedActivity consumes the Intent. One without a component, such as an action
        // like the system settings, is not followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return activity;
        System.out.println("started " + next.getComponent().getClassName());
        return launch(next);
    }

    /** The dialog showing on the Activity's screen, or null. */
    private static Dialog dialogOn(Activity activity) {
        // Only the newest dialog is considered.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return null;
        // A dialog's context may wrap the Activity, so base contexts are unwrapped until the
        // Activity or a non-wrapper is reached.
        android.content.Context c = dialog.getContext();
        while (c != activity && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c == activity ? dialog : null;
    }

    /** One finger down at the view's centre, drawn (dx, dy) pixels in ten moves, then lifted. */
    private static void drag(View v, float dx, float dy) {
        // Coordinates are relative to the view, so the gesture starts at its centre whatever its
        // position on screen.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int s = 1; s <= 10; s++) {
            // Moves come 20 ms apart. For "drag:v=100,0", move 5 is 50 pixels right of the centre.
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + s * 20, android.view.MotionEvent.ACTION_MOVE, x + dx * s / 10, y + dy * s / 10, 0));
        }
        // Lifted 20 ms after the last move, at the full offset.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // A showing dialog covers the Activity, so its views are searched first.
        Dialog dialog = dialogOn(activity);
        View v = dialog != null ? shown(dialog.getWindow().getDecorView(), id) : null;
        if (v == null) v = shown(activity.getWindow().getDecorView(), id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on screen");
        return v;
    }

    /** The first view with the id that is on screen (a hidden one, such as a waypoint row's switch, is passed over). */
    private static View shown(View v, int id) {
        // Depth first, parent before children; the first match that is shown wins.
        if (v.getId() == id && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        texts(root);
        Dialog dialog = dialogOn(activity);
        if (dialog != null) {
            System.out.println("== dialog");
            texts(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        // The view is measured and laid out again at exactly the PNG's size before drawing, so the
        // image holds the whole decor view.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("run.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png: " + png);
    }

    private static void texts(View v) {
        // Hidden and gone views are skipped together with everything under them.
        if (v.getVisibility() != View.VISIBLE) return;
        // A WebView shows its page without TextViews. Its last loaded HTML is printed with the
        // head and tags replaced by spaces and the whitespace collapsed.
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL() != null) {
            System.out.println("  (web page): " + shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL().data
                    .replaceAll("(?s)<head>.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                // Views without a positive id print with an empty name.
                String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
                System.out.println("  " + id + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i));
        }
    }
}
