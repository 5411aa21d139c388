package com.mivabex.android.toolbox.view.chooser;

import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;

/**
 * Data for one grid cell: timestamps, display text, image paths, type, active state and tile
 * bounds.
 */
public class ImageryGridElementViewModel
{

    /*
        Timestamp of the imagery
     */
    public final long epochTimeStamp;

    /*
        Day/month/year display text
     */
    public final String dayMonthYer;

    /*
        Hour and minute display text
     */
    public final String minuteHour;


    /*
        Path to the thumbnail image shown in the grid element.
     */
    public final String thumbPath;


    /*
        Whether the imagery for this element is currently active;
        selects the color of the selection indicator.
     */
    public boolean isActive;


    /*
        Path to the full imagery.
     */
    public final String imagePath;


    /*
        Type of the imagery shown by this element.
     */
    public final IteratedImageryTypeEnum imageryType;


    /*
        Bounds of the imagery tile
     */
    public final double n;
    public final double e;
    public final double s;
    public final double w;
    /**
     * Only n, e, s and w are the bounds; tau is stored as given.
     */
    public final int tau;


    /**
     * Bounds are taken in n, s, e, w order but listed as n, e, s, w on the fields, so callers must
     * follow the parameter order.
     */
    public ImageryGridElementViewModel(
            long epochTimeStamp,
            String dayMonthYer,
            String minuteHour,
            String thumbPath,
            boolean isActive,
            String imagePath,
            IteratedImageryTypeEnum imageryType,
            double n,
            double s,
            double e,
            double w,
            int tau)
    {
        this.epochTimeStamp = epochTimeStamp;
        this.dayMonthYer = dayMonthYer;
        this.minuteHour = minuteHour;
        this.thumbPath = thumbPath;
        this.isActive = isActive;
        this.imagePath = imagePath;
        this.imageryType = imageryType;


        this.n = n;
        this.e = e;
        this.s = s;
        this.w = w;
        this.tau = tau;
    }
}
