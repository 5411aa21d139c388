/*
 * Immutable result of the marine forecast transform: coordinate strings already formatted for
 * display, the daily cards, and an over-water flag. The list is stored as given rather than
 * copied, and isOverWater is a Boolean that may hold null.
 */
package com.mivabex.android.toolbox.viewmodel;

import java.util.ArrayList;

public class MarineForecastViewModel 
{
    public final String latitudeDisplayValue;
    public final String longitudeDisplayValue;
    public final ArrayList<MarineForecastDailyCardViewModel> dailyCards;
    public final Boolean isOverWater;
     
    public MarineForecastViewModel(final String latitudeDisplayValue, final String longitudeDisplayValue, final ArrayList<MarineForecastDailyCardViewModel> dailyCards, final Boolean isOverWater)
    {
        this.latitudeDisplayValue = latitudeDisplayValue;
        this.longitudeDisplayValue = longitudeDisplayValue;
        this.dailyCards = dailyCards;
        this.isOverWater = isOverWater;
    }
}
