package com.mivabex.android.toolbox.viewmodel;

import java.util.ArrayList;

/**
 * Holds the display coordinates and the daily cards for the solunar and tides screen
 */
public class SolunarTidesViewModel {

    public final String latitudeDisplayValue;
    public final String longitudeDisplayValue;
    public final ArrayList<SolunarTideDailyCardViewModel> dailyCards;

    /**
     * Stores the list by reference, so later changes to it show up in the model.
     */
    public SolunarTidesViewModel(String latitude, String longitude, ArrayList<SolunarTideDailyCardViewModel> dailyCardViewModels){
        latitudeDisplayValue = latitude;
        longitudeDisplayValue = longitude;
        dailyCards = dailyCardViewModels;
    }
}
