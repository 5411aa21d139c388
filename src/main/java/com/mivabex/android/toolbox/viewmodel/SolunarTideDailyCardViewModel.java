/*
 * Immutable holder for one day's solunar and tide card: a sort time, a date header, sunrise and
 * sunset text, a list of tide rows, moon rise, set, transit and underfoot text, a moon phase
 * description with its icon id, and two major and two minor time intervals. Every field is public
 * and final and is set once in the constructor, and soonestFirstComparator orders cards by
 * sortTime.
 */
package com.mivabex.android.toolbox.viewmodel;

import java.util.ArrayList;
import java.util.Comparator;

public class SolunarTideDailyCardViewModel {

    /**
     * Ordering key for soonestFirstComparator; lower values sort first.
     */
    public final long sortTime;

    public final String dateHeaderTitle;
    
    public final String sunriseTimeDisplay;
    public final String sunsetTimeDisplay;
    public final ArrayList<TideRowViewModel> tidesData;

    public final String moonDataRiseTimeDisplay;
    public final String moonDataSetTimeDisplay;
    public final String moonDataTransitTimeDisplay;
    public final String moonDataUnderfootTimeDisplay;

    public final String moonPhaseDescription;
    /**
     * An int drawable resource id rather than text; MoonPhaseIcons.getIconResourceId, for example,
     * returns such ids, including the transparent square when no phase matches.
     */
    public final int moonPhaseIconResourceId;
    
    public final String majorTimesFirstIntervalTimeDisplay;
    public final String majorTimesSecondIntervalTimeDisplay;

    public final String minorTimesFirstIntervalTimeDisplay;
    public final String minorTimesSecondIntervalTimeDisplay;

    /**
     * sortTime is the last parameter although it is the first field, and all display strings are
     * positional, so a call with arguments out of order compiles but fills the wrong fields.
     */
    public SolunarTideDailyCardViewModel(final String dateHeaderTitle
            , final String sunriseTimeDisplay
            , final String sunsetTimeDisplay
            , final ArrayList<TideRowViewModel> tidesData
            , final String moonDataRiseTimeDisplay
            , final String moonDataSetTimeDisplay
            , final String moonDataTransitTimeDisplay
            , final String moonDataUnderfootTimeDisplay
            
            , final String moonPhaseDescription
            , final int moonPhaseIconResourceId
            
            , final String majorTimesFirstIntervalTimeDisplay
            , final String majorTimesSecondIntervalTimeDisplay
            
            , final String minorTimesFirstIntervalTimeDisplay
            , final String minorTimesSecondIntervalTimeDisplay
            
            , final long sortTime)
    {
        this.sortTime = sortTime;
        
        this.dateHeaderTitle = dateHeaderTitle;
    
        this.sunriseTimeDisplay = sunriseTimeDisplay;
        this.sunsetTimeDisplay = sunsetTimeDisplay;
        // The list is stored by reference, so although the field is final, later changes to the
        // list show up in this card.
        this.tidesData = tidesData;

        this.moonDataRiseTimeDisplay = moonDataRiseTimeDisplay;
        this.moonDataSetTimeDisplay = moonDataSetTimeDisplay;
        this.moonDataTransitTimeDisplay = moonDataTransitTimeDisplay;
        this.moonDataUnderfootTimeDisplay = moonDataUnderfootTimeDisplay;
      
        this.moonPhaseDescription = moonPhaseDescription;
        this.moonPhaseIconResourceId = moonPhaseIconResourceId;
        
        this.majorTimesFirstIntervalTimeDisplay = majorTimesFirstIntervalTimeDisplay;
        this.majorTimesSecondIntervalTimeDisplay = majorTimesSecondIntervalTimeDisplay;
        this.minorTimesFirstIntervalTimeDisplay = minorTimesFirstIntervalTimeDisplay;
        this.minorTimesSecondIntervalTimeDisplay = minorTimesSecondIntervalTimeDisplay;
    }

    /**
     * Orders ascending by sortTime using comparisons instead of subtracting two longs and
     * narrowing to int, which could wrap and reverse the order; for example 1000 against 2000
     * gives -1.
     */
    public static final Comparator<SolunarTideDailyCardViewModel> soonestFirstComparator = new Comparator<SolunarTideDailyCardViewModel>() {
        @Override
        public int compare(SolunarTideDailyCardViewModel lhs, SolunarTideDailyCardViewModel rhs) {
            return (lhs.sortTime < rhs.sortTime ? -1 : (lhs.sortTime == rhs.sortTime ? 0 : 1));
        }
    };
}
