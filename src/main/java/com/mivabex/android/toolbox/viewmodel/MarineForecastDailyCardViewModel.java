/*
 * Immutable holder for one day's marine forecast card: a sort key, a date header, and an indicator
 * color, description, wind recap and seas recap for each of the morning and afternoon halves. All
 * fields are public and final and are set once in the constructor, so a card cannot change after
 * it is built, and soonestFirstComparator orders cards by the sort key.
 */
package com.mivabex.android.toolbox.viewmodel;

import java.util.Comparator;

public class MarineForecastDailyCardViewModel {
    	
    public final int sort;
    public final String dateHeaderTitle;
    public final String amIndicatorColor;
    public final String pmIndicatorColor;
    public final String morningDescription;
    public final String afternoonDescription;
    public final String morningWindRecap;
    public final String morningSeasRecap;
    public final String afternoonWindRecap;
    public final String afternoonSeasRecap;
    
    /**
     * Arguments are assigned in order, and the six morning and afternoon strings are positional,
     * so swapping two of them still compiles but puts text in the wrong slot.
     */
    public MarineForecastDailyCardViewModel(final int sort, final String dateHeaderTitle, final String amIndicatorColor, final String pmIndicatorColor, final String morningDescription, final String afternoonDescription,
                                            final String morningWindRecap, final String morningSeasRecap, final String afternoonWindRecap, final String afternoonSeasRecap)
    {
    	this.sort = sort;
        this.dateHeaderTitle = dateHeaderTitle;
        this.amIndicatorColor = amIndicatorColor;
        this.pmIndicatorColor = pmIndicatorColor;
        this.morningDescription = morningDescription;
        this.afternoonDescription = afternoonDescription;
        this.morningWindRecap = morningWindRecap;
        this.morningSeasRecap = morningSeasRecap;
        this.afternoonWindRecap = afternoonWindRecap;
        this.afternoonSeasRecap = afternoonSeasRecap;
    }
    
    /**
     * Orders ascending by sort using comparisons rather than subtraction, so extreme values cannot
     * overflow; for example sort 2 against 5 gives -1, and the card with 2 comes first.
     */
    public static final Comparator<MarineForecastDailyCardViewModel> soonestFirstComparator = new Comparator<MarineForecastDailyCardViewModel>() {
        @Override
        public int compare(MarineForecastDailyCardViewModel lhs, MarineForecastDailyCardViewModel rhs) {
            return (lhs.sort < rhs.sort ? -1 : (lhs.sort == rhs.sort ? 0 : 1));
        }
    };
}
