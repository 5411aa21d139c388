/*
 * Holds one tide row: display time, High or Low label, formatted height and an epoch value used
 * for day matching and ordering. The server's own time strings are attached after construction. A
 * comparator orders rows by the epoch value, and a helper builds placeholder rows with alternating
 * labels and random heights.
 */
package com.mivabex.android.toolbox.viewmodel;

import android.os.SystemClock;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Models a single table row in a particular day of tides
 */
public class TideRowViewModel {

    /**
     * Compares with explicit branches instead of subtracting the longs, so no overflow or int cast
     * can flip the sign.
     */
    public static final Comparator<TideRowViewModel> soonestFirstComparator = new Comparator<TideRowViewModel>() {
        @Override
        public int compare(TideRowViewModel lhs, TideRowViewModel rhs) { // ascending by tide time
            int val = lhs.tideEpochTime < rhs.tideEpochTime ? -1 : lhs.tideEpochTime == rhs.tideEpochTime ? 0 : 1 ;
            return val;
        }
    };

    /**
     * Set only through setUnixAndLocalTimes; the transform stores the forecast's raw UTC unix
     * value here.
     */
    public long serverUnix;

    // Time strings as returned in the tides server response
    public String unixTime;
    public String localTime;

    /**
     * Drives grouping by day and row ordering; final, so it is fixed at construction.
     */
    public final long tideEpochTime;
    public final String timeDisplay;
    public final String tideLevel;
    public final String tideHeight;

    public TideRowViewModel(String timeValue, String tideLevel, String tideHeight, long tideEpochTime){
        this.timeDisplay = timeValue;
        this.tideLevel = tideLevel;
        this.tideHeight = tideHeight;
        this.tideEpochTime = tideEpochTime;
    }

    public void setUnixAndLocalTimes(String unix, String local, long serverUnix){
        unixTime = unix;
        localTime = local;
        this.serverUnix = serverUnix;
    }

    // Builds placeholder tide rows with random heights
    public static ArrayList<TideRowViewModel> getDummySet(int numEntries){

        // The pattern "0.##" keeps up to two decimals, so 7.456 gives "7.46".
        DecimalFormat tenthsFormatter = new DecimalFormat("0.##");

        // Out-of-range counts are clamped, so 0 becomes 7 and 40 becomes 28.
        if(numEntries < 1)
            numEntries = 7;
        if(numEntries > 28)
            numEntries = 28;
        ArrayList<TideRowViewModel> dummies = new ArrayList<>();
        for(int i = 0; i < numEntries; i++){
            // Labels read "2/03" for index 3 and "2/12" for index 12.
            String timeVal = "2/".concat(i<10 ? "0"+i : String.valueOf(i));
            boolean highTide = i%2 == 0;
            String tideVal = highTide ? "High" : "Low";
            double randomFactor = Math.random() + .2;
            double heightVal = highTide ? 3 + (10 * randomFactor) : 1 + (2 * randomFactor); // Random height between 1.4 and 3.4 for lows, between 5 and 15 for highs
            String sHeightVal = tenthsFormatter.format(heightVal);
            sHeightVal = sHeightVal.concat(" ft");
            // The epoch value is the device uptime at creation, which never decreases, so sorting
            // keeps creation order.
            TideRowViewModel scratchRVM = new TideRowViewModel(timeVal, tideVal, sHeightVal, SystemClock.uptimeMillis());
            dummies.add(scratchRVM);
        }
        return dummies;
    }
}
