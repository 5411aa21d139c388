/*
 * Maps a moon phase text to a drawable id for the solunar tide card. Each constant pairs an icon
 * with the lowercase text that it matches inside the input.
 */
package com.mivabex.android.toolbox.viewmodel;

import com.mivabex.android.R;

/** 
 * new moon
first quarter
full moon
last quarter
waxing crescent
waxing gibbous
waning crescent
waning gibbous
 */


public enum MoonPhaseIcons
{
	FirstQuarter(R.drawable.solunar_tide_moon_icon_first_quarter, "first quarter"),
	Full 	(R.drawable.solunar_tide_moon_icon_full, "full"),
	LastQuarter(R.drawable.solunar_tide_moon_icon_last_quarter, "last quarter"),
	New		(R.drawable.solunar_tide_moon_icon_new, "new"),
	WanningCresent(R.drawable.solunar_tide_moon_icon_waning_crescent, "waning crescent"),
	WanningGibbous(R.drawable.solunar_tide_moon_icon_waning_gibbous, "waning gibbous"),
	WaxingCresent(R.drawable.solunar_tide_moon_icon_waxing_crescent, "waxing crescent"),
	WaxingGibbous(R.drawable.solunar_tide_moon_icon_waxing_gibbous, "waxing gibbous");
	
	
	private int iconResourceId;
	private String apiDataRepresentation;
	
	private MoonPhaseIcons(int iconResourceId, String apiDataRepresentation)
	{
		this.iconResourceId = iconResourceId;
		this.apiDataRepresentation = apiDataRepresentation;
	}
	
	/**
	 * Lowercases the input and returns the icon of the first constant, in declaration order, whose
	 * text it contains; for example "Waxing Gibbous Moon" becomes "waxing gibbous moon" and
	 * matches WaxingGibbous. No match gives the transparent square, and a null input throws
	 * NullPointerException.
	 */
	public static int getIconResourceId(String moonPhase)
	{
		MoonPhaseIcons[] phases = MoonPhaseIcons.values();
        for (MoonPhaseIcons eachPhase : phases)
        {
            if(moonPhase.toLowerCase().contains(eachPhase.apiDataRepresentation))
            {
                return eachPhase.iconResourceId;
            }
        }

        return R.drawable.empty_transparent_square;
	}
}
