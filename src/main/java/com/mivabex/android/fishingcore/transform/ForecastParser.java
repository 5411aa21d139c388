package com.mivabex.android.fishingcore.transform;

import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;

/**
 * <p>Used for extracting detail for forecasts from the FishingCoreRegion POJO</p>
 */
public class ForecastParser
{
    /**
     * <p>Returns the offset</p>
     *
     * @param fishingCoreRegion pre-checked not null
     *
     * @return the offset or zero
     */
    public static int getFishingCoreTimeZoneOffset(final FishingCoreRegion fishingCoreRegion)
    {
        // Zero is the result whenever the time zone cannot be read, so callers cannot tell
        // "missing" from a real zero offset.
        int offset = 0;

        try
        {
            // Any failure in the chain, a null link or a non-numeric string alike, falls through
            // to the catch and leaves the offset at zero.
            offset = Integer.parseInt(fishingCoreRegion.getFishingRegion().getSubregion().getTimeZone());
        }
        catch(Exception e)
        {
            //missing or unparsable time zone, the offset stays zero
        }

        return offset;
    }
}
