package com.mivabex.android.fishingcore.transform;

import com.mivabex.android.basemap.model.BoundedImagery;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.pojo.fcr.Jpl;
import com.mivabex.android.region.network.MapLocation;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Used for extracting detail for settings up models for maps from the FishingCoreRegion POJO</p>
 */
public class MapModelParser
{
    public static final String TAG = "MapModelParser";

    /**
     * <p>Returns the title</p>
     *
     * @param fishingCoreRegion pre-checked not null
     *
     * @return the title or null
     */
    public static String getNameTitle(final FishingCoreRegion fishingCoreRegion)
    {
        String title = null;

        try
        {
            title = fishingCoreRegion.getFishingRegion().getSubregion().getTitle();
        }
        catch(Exception e)
        {
            //missing data, the title stays null
        }

        return title;
    }

    /**
     * <p>Returns the default zoom</p>
     *
     * @param fishingCoreRegion pre-checked not null
     *
     * @return the default zoom
     */
    public static float getZoomDefault(final FishingCoreRegion fishingCoreRegion)
    {
        // This value is roughly Long.MAX_VALUE as a float, far outside any map zoom, so callers
        // can spot a missing default zoom.
        float zoom = 9.223372E18F;//sentinel when the zoom is missing

        try
        {
            zoom = fishingCoreRegion.getFishingRegion().getSubregion().getRegionZoom().getZoom();
        }
        catch(Exception e)
        {
            //missing data, the sentinel is returned
        }

        return zoom;
    }

    /**
     * <p>Returns the maximum zoom</p>
     *
     * @param fishingCoreRegion pre-checked not null
     *
     * @return the maximum zoom
     */
    public static float getZoomMax(final FishingCoreRegion fishingCoreRegion)
    {
        // Unlike the other zooms, a missing maximum falls back to the usable value 8 rather than a
        // sentinel.
        float zoom = 8.0f;

        try
        {
            zoom = fishingCoreRegion.getFishingRegion().getSubregion().getRegionZoom().getMaxZoom();
        }
        catch(Exception e)
        {
            //missing data, the fallback is returned
        }

        return zoom;
    }

    /**
     * <p>Returns the minimum zoom</p>
     *
     * @param fishingCoreRegion pre-checked not null
     *
     * @return the minimum zoom
     */
    public static float getZoomMin(final FishingCoreRegion fishingCoreRegion)
    {
        // Same out-of-range sentinel as the default zoom, marking a missing minimum.
        float zoom = 9.223372E18F;//sentinel when the zoom is missing

        try
        {
            zoom = fishingCoreRegion.getFishingRegion().getSubregion().getRegionZoom().getMinZoom();
        }
        catch(Exception e)
        {
            //missing data, the sentinel is returned
        }

        return zoom;
    }

    /**
     * <p>Returns the coordinates for the center of a map view</p>
     *
     * @param fishingCoreRegion pre-checked not null
     *
     * @return the lat/lng or (0,0)
     */
    public static LatLng getCenterCoordinates(final FishingCoreRegion fishingCoreRegion)
    {
        // (0,0) is a real point on the map, so a missing location is not distinguishable from one
        // set there.
        LatLng center = new LatLng(0.0, 0.0);

        try
        {
            final MapLocation mapLocation = fishingCoreRegion.getFishingRegion().getSubregion().getMapLocation();
            final double latitude  = mapLocation.getCenterLatitude();
            final double longitude = mapLocation.getCenterLongitude();
            // Built only once both coordinates are read, so a failure part way leaves (0,0) rather
            // than a half-set point.
            center = new LatLng(latitude, longitude);
        }
        catch(Exception e)
        {
            //missing data, (0,0) is returned
        }

        return center;
    }

    /**
     * <p>Returns the shaded cloud free SST image without contours</p>
     *
     * @param fishingCoreRegion pre-checked not null
     * @return The BoundedImagery instance representing the sst image.
     */
    public static BoundedImagery getCloudFreeSstSansContoursBoundedImagery(final FishingCoreRegion fishingCoreRegion)
    {
        return getCloudFreeSstContouredShadedBoundedImagery(fishingCoreRegion, null);
    }

    /**
     * <p>Returns the shaded cloud free SST image, with contours in the given units when they are not null</p>
     *
     * @param fishingCoreRegion pre-checked not null
     * @param temperatureUnits the units, or null for no contours
     * @return The BoundedImagery instance representing the sst image.
     */
    public static BoundedImagery getCloudFreeSstContouredShadedBoundedImagery(final FishingCoreRegion fishingCoreRegion, final TemperatureUnits temperatureUnits)
    {
        // Null units are the only signal for the uncontoured image; any non-null unit adds a
        // contour layer.
        final boolean contoured = null != temperatureUnits;

        final BoundedImagery boundedImagery = new BoundedImagery();

        try
        {
            final Jpl jpl = fishingCoreRegion.getFishingRegion().imagery.jpl;

            if(!contoured)
            {
                boundedImagery.imageryType = IteratedImageryTypeEnum.CloudsFreeShaded;
            }
            else
            {
                // Every unit other than Fahrenheit is treated as Celsius.
                boundedImagery.imageryType = TemperatureUnits.Fahrenheit == temperatureUnits ? IteratedImageryTypeEnum.CloudsFreeShadedFahrenheitContours : IteratedImageryTypeEnum.CloudsFreeShadedCelsiusContours;
            }

            boundedImagery.tauTimeStep  = 0;
            boundedImagery.northBounds  = jpl.overlayCoordinates.northBounds;
            boundedImagery.southBounds  = jpl.overlayCoordinates.southBounds;
            boundedImagery.eastBounds   = jpl.overlayCoordinates.eastBounds;
            boundedImagery.westBounds   = jpl.overlayCoordinates.westBounds;
            // Capacity two holds the shaded image plus at most one contour overlay.
            boundedImagery.imageUrls    = new ArrayList<>(2);
            // The shaded image is always first in the list; the contour, when present, is second,
            // and only the first entry of each file list is used.
            boundedImagery.imageUrls.add(jpl.data.sstShadedFileList.get(0));

            if(contoured)
            {
                final List<String> fileList = TemperatureUnits.Fahrenheit == temperatureUnits ? jpl.data.sstContouredFileListF : jpl.data.sstContouredFileListC;
                // An empty contour list throws here, leaving the imagery with only the shaded URL.
                boundedImagery.imageUrls.add(fileList.get(0));
            }
        }
        catch(Exception e)
        {
            //missing data, the partly filled imagery is returned
        }
        // On failure the imagery may lack bounds or URLs, or have a null URL list, so callers must
        // check it.
        return boundedImagery;
    }

    /**
     * <p>Returns the timestamp of the cloudless SST image</p>
     *
     * @param fishingCoreRegion pre-checked not null
     *
     * @return the timestamp
     */
    public static long getCloudFreeSstTimeStamp(final FishingCoreRegion fishingCoreRegion)
    {
        return ImageryParser.getCloudFreeSstTimeStamp(fishingCoreRegion);
    }

    /**
     * <p>Builds the bounded imagery for a single image.</p>
     *
     * @param imageryType the type
     * @param timeStep the time step
     * @param northBounds the north coordinate
     * @param southBounds the south coordinate
     * @param eastBounds the east coordinate
     * @param westBounds the west coordinate
     * @param url the url
     *
     * @return the bounded imagery
     */
    public static BoundedImagery getPrimaryBoundedImagery(final IteratedImageryTypeEnum imageryType,
                                                          final int timeStep,
                                                          final double northBounds,
                                                          final double southBounds,
                                                          final double eastBounds,
                                                          final double westBounds,
                                                          final String url)
    {
        final BoundedImagery boundedImagery = new BoundedImagery();

        try
        {
            boundedImagery.imageryType = imageryType;
            boundedImagery.tauTimeStep  = timeStep;
            boundedImagery.northBounds  = northBounds;
            boundedImagery.southBounds  = southBounds;
            boundedImagery.eastBounds   = eastBounds;
            boundedImagery.westBounds   = westBounds;
            // A null url is added as is; nothing here can throw, so the catch is not reached in
            // practice.
            boundedImagery.imageUrls    = new ArrayList<>(1);
            boundedImagery.imageUrls.add(url);
        }
        catch(Exception e)
        {
            //the partly filled imagery is returned
        }

        return boundedImagery;
    }
}
