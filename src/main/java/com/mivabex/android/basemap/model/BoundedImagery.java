/*
 * Describes a primary imagery overlay: the inherited bounds and image URLs plus an imagery type
 * and a tau time step. deepCopy builds a detached instance, and equals and hashCode compare
 * instances by value.
 */
package com.mivabex.android.basemap.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class BoundedImagery extends BoundedOverlay {
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public IteratedImageryTypeEnum imageryType;

    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public int tauTimeStep;

    public BoundedImagery() {
    }

    /**
     * Returns null for null input. Otherwise the copy gets its own URL list holding the same
     * string references, so adding to or removing from one list leaves the other intact.
     */
    public static BoundedImagery deepCopy(final BoundedImagery toCopy) {
        if (toCopy == null) {
            return null;
        }

        final BoundedImagery copy = new BoundedImagery();

        copy.northBounds = toCopy.northBounds;
        copy.southBounds = toCopy.southBounds;
        copy.eastBounds = toCopy.eastBounds;
        copy.westBounds = toCopy.westBounds;

        if (toCopy.imageUrls != null) {
            copy.imageUrls = new ArrayList<>(toCopy.imageUrls.size());
            for (String imageUrl : toCopy.imageUrls) {
                copy.imageUrls.add(imageUrl);
            }
        }

        copy.imageryType = toCopy.imageryType;
        copy.tauTimeStep = toCopy.tauTimeStep;

        return copy;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, a BoundedImagery never equals a plain BoundedOverlay, even
        // one with matching bounds and URLs.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final BoundedImagery that = (BoundedImagery) o;

        if (tauTimeStep != that.tauTimeStep) {
            return false;
        }

        if (imageryType != that.imageryType) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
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
        return !(imageUrls != null ? !imageUrls.equals(that.imageUrls) : that.imageUrls != null);

    }

    @Override
    public int hashCode() {
        // Only type and tau are hashed, and equal objects must match on both, so their hashes
        // agree. A null type with tau 3 gives 31*0+3 = 3 whatever the bounds.
        int result = imageryType != null ? imageryType.hashCode() : 0;
        result = 31 * result + tauTimeStep;
        return result;
    }
}
