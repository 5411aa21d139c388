/*
 * Holds a rectangular geographic extent (north, south, east and west as doubles) and the image
 * URLs drawn inside it, with every field exposed to Gson. deepCopy gives an independent instance.
 * equals and hashCode work by value over all five fields, so instances can be compared or kept in
 * hash-based collections.
 */
package com.mivabex.android.basemap.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class BoundedOverlay {
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public double northBounds;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public double eastBounds;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public double southBounds;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public double westBounds;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public List<String> imageUrls;

    public BoundedOverlay() {

    }

    /**
     * Returns null for null input. Given a BoundedImagery, it still returns a plain BoundedOverlay
     * with no type or tau. Each URL is wrapped in new String, which throws NullPointerException if
     * the list holds a null element.
     */
    public static BoundedOverlay deepCopy(BoundedOverlay toCopy) {

        if (toCopy == null) {
            return null;
        }

        BoundedOverlay copy = new BoundedOverlay();

        copy.northBounds = toCopy.northBounds;
        copy.southBounds = toCopy.southBounds;
        copy.eastBounds = toCopy.eastBounds;
        copy.westBounds = toCopy.westBounds;

        if (toCopy.imageUrls != null) {
            copy.imageUrls = new ArrayList<>(toCopy.imageUrls.size());
            for (String imageUrl : toCopy.imageUrls) {
                copy.imageUrls.add(new String(imageUrl));
            }
        }

        return copy;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BoundedOverlay that = (BoundedOverlay) o;

        if (Double.compare(that.northBounds, northBounds) != 0) {
            return false;
        }
        if (Double.compare(that.southBounds, southBounds) != 0) {
            return false;
        }
        if (Double.compare(that.eastBounds, eastBounds) != 0) {
            return false;
        }
        if (Double.compare(that.westBounds, westBounds) != 0) {
            return false;
        }
        // The URL lists match when both are null, or when List.equals holds, which needs the same
        // elements in the same order.
        return !(imageUrls != null ? !imageUrls.equals(that.imageUrls) : that.imageUrls != null);

    }

    /**
     * Each double's 64 bits are folded into 32 by XORing the high and low halves, matching
     * Double.compare equality. For example, 0.0 contributes 0 while -0.0 contributes 0x80000000.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(northBounds);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(southBounds);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(eastBounds);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(westBounds);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (imageUrls != null ? imageUrls.hashCode() : 0);
        return result;
    }
}
