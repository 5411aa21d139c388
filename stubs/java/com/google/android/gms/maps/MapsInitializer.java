/*
 * Stand-in for the Google Maps SDK (play-services-maps), which cannot initialise under Robolectric:
 * the stand-in needs no set-up, so initialize does nothing.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * Returns nothing, where the SDK returns a ConnectionResult status code.
     */
    public static void initialize(Context context) {
    }
}
