package com.mivabex.android.fishingcore.pojo.fcr;

import com.mivabex.android.region.network.FishingRegion;

import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * The fishing-core-region answer of the map-data API ("resources=fishingRegion"):
 * {"fishingRegion": {"subregion": {...}, "imagery": {...}}}. The subregion has the shape of a
 * region-list entry (title, timeZone in hours from GMT, regionZoom, mapLocation, secondaryId); the
 * imagery lists each source's overlay bounds and image URLs.
 */
public class FishingCoreRegion {
    /**
     * Null when the answer lacks "fishingRegion".
     */
    private FishingRegionDetail fishingRegion;

    /**
     * The error body of a refused request; such an instance is not valid.
     */
    private transient String errorMessage;

    /**
     * Used by Gson. errorMessage stays null, so a parsed body can be valid.
     */
    public FishingCoreRegion() {
    }

    public FishingCoreRegion(ResponseBody errorBody) {
        // Starts non-null, so even an absent or unreadable error body makes isValid() false.
        String message = "";
        try {
            if (errorBody != null) {
                // string() reads the body to its end and closes it, so it can be read once only.
                message = errorBody.string();
            }
        } catch (Exception ignored) {
        }
        this.errorMessage = message;
    }

    public FishingRegionDetail getFishingRegion() {
        return fishingRegion;
    }

    /**
     * False for a refused request, or when the subregion or imagery is missing.
     */
    public boolean isValid() {
        return errorMessage == null
                && fishingRegion != null
                && fishingRegion.getSubregion() != null
                && fishingRegion.imagery != null;
    }

    /**
     * The region's offset from GMT in hours (subregion timeZone), 0 when it is missing.
     */
    public double getTimeZoneOffSet() {
        try {
            // "-5" gives -5.0 and "5.5" gives 5.5. A missing subregion or text, or text that is
            // not a number, lands in the catch and gives 0.
            return Double.parseDouble(fishingRegion.getSubregion().getTimeZone().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The region's time zone as a suffix for time stamps, with a leading space: " GMT-05:00".
     */
    public String getTimeZoneGMTOffsetSuffix() {
        // The sign is taken before abs because / and % keep a negative sign. 5.5 gives 330
        // minutes, " GMT+05:30"; -3.5 gives -210, " GMT-03:30"; 0 gives " GMT+00:00".
        long minutes = Math.round(getTimeZoneOffSet() * 60.0);
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.US, " GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    public static class FishingRegionDetail {
        private FishingRegion subregion;
        public Imagery imagery;

        public FishingRegion getSubregion() {
            return subregion;
        }
    }
}
