/*
 * Names the secondary map overlays, each carrying a premium-only message, and resolves an overlay
 * from a case-insensitive name or from a switch view id. The name lookup map is filled once when
 * the class loads.
 */
package com.mivabex.android.basemap.model;

import com.mivabex.android.R;

import java.util.HashMap;

public enum OverlayTypeEnum {

    SeaSurfaceHeight(
            "Sea Surface Height overlay is only available to premium users."),
    Currents(
            "Currents overlay is only available to premium users."),
    Bathymetry(
            "Bathymetry overlay is only available to premium users."),
    PointsOfInterest(
            "Points of Interest are only available to premium users."),
    MyRoutes(
            ""),
    MyWaypoints(
            "");

    private final String premiumOnlyMessage;

    public String getPremiumOnlyMessage() {
        return premiumOnlyMessage;
    }

    OverlayTypeEnum(final String premiumOnlyMessage) {
        this.premiumOnlyMessage = premiumOnlyMessage;

    }

    //Lookup by lowercase name.
    private static HashMap<String, OverlayTypeEnum> nameMap = new HashMap<>();

    static {
        for (OverlayTypeEnum type : OverlayTypeEnum.values()) {
            nameMap.put(type.name().toLowerCase(), type);
        }
    }

    /**
     * Returns null for a null or unknown name; "currents" and "Currents" both give Currents.
     */
    public static OverlayTypeEnum get(final String name) {
        return (name != null) ? nameMap.get(name.toLowerCase()) : null;
    }

    /**
     * Only three switch ids are mapped. Points of interest, routes, waypoints and any other id
     * give null.
     */
    public static OverlayTypeEnum getEnum(final int checkbox) {
        OverlayTypeEnum overlayTypeEnum = null;

        if (checkbox == R.id.sSeaSurfaceHeight) {
            overlayTypeEnum = SeaSurfaceHeight;
        } else if (checkbox == R.id.sCurrents) {
            overlayTypeEnum = Currents;
        } else if (checkbox == R.id.sBathymetry) {
            overlayTypeEnum = Bathymetry;
        }

        return overlayTypeEnum;
    }
}
