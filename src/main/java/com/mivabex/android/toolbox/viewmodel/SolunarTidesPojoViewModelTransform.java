/*
 * Builds the solunar and tides screen model from two server responses. Tide forecasts are first
 * reduced to High and Low rows; then each solunar forecast day takes the rows whose date in the
 * region's time zone matches its own. Matched rows leave the shared pool, so a tide lands on at
 * most one card. Each card also gets sun and moon times, with null or undefined values shown as
 * "N/A", and a moon phase label prefixed with its illumination. The cards are sorted, and the
 * response coordinates are formatted in the user's chosen units.
 */
package com.mivabex.android.toolbox.viewmodel;

import com.mivabex.android.common.units.LatLongCoordinateUnits;
import com.mivabex.android.common.units.MathConstants;
import com.mivabex.android.common.units.TimeOperations;
import com.mivabex.android.common.units.UnitsConversion;
import com.mivabex.android.fishingcore.pojo.toolbox.solunar.ForecastDay;
import com.mivabex.android.fishingcore.pojo.toolbox.solunar.SolunarServerApiResponse;
import com.mivabex.android.fishingcore.pojo.toolbox.tides.TidalForecast;
import com.mivabex.android.fishingcore.pojo.toolbox.tides.TidesServerApiResponse;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.user.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * This class transforms the solunar and tides server responses into a unified
 * {@link SolunarTidesViewModel} made of one daily card per solunar forecast day.
 */
public class SolunarTidesPojoViewModelTransform {

    /**
     * At most one decimal place and no trailing zero, so 3.46 formats as "3.5" and 4.0 as "4".
     */
    private static final DecimalFormat tenthsFormatter = new DecimalFormat("0.#");
    /**
     * Up to two decimal places, used for tide heights between -1 and 1, so 0.456 becomes "0.46".
     */
    private static final DecimalFormat hundredthsFormatter = new DecimalFormat("0.##");

    /**
     * Any server string that contains this text, not only one equal to it, is replaced in
     * checkValid.
     */
    public static final String SERVER_RESPONSE_VALUE_UNDEFINED = "undefined";
    public static final String DISPLAY_LITERAL_UNAVAILABLE = "N/A";

    /**
     * Shows the date layout the forecast day string is expected to have before the zone suffix is
     * appended and it is parsed in transform.
     */
    public static final String SAMPLE_SOLUNAR_FORECAST_DAY_JSON_TIME = "November 17, 2015 12:59:30";

    /**
     * Matched with equals, so only the exact, case-sensitive strings keep a tide forecast and
     * every other analysis is dropped.
     */
    public static final String[] TIDE_LISTING_ALLOWED_HEIGHT_ANALYSIS_LITERALS = {"High", "Low"};

    /**
     * Scales a calendar's stored value, read as seconds, to milliseconds before its date fields
     * are compared.
     */
    private static final long MILLIS_PER_SECOND = 1000;

    /**
     * Null, or any text containing "undefined", gives "N/A". For example "05:12 undefined" becomes
     * "N/A", while "05:12 AM" passes through unchanged.
     */
    private static String checkValid(String str){
        return str == null || str.contains(SERVER_RESPONSE_VALUE_UNDEFINED) ? DISPLAY_LITERAL_UNAVAILABLE : str;
    }

    /**
     * Walks each tide forecast once and returns rows in input order for those whose analysis is
     * exactly High or Low. The calendar passed in is shared with the caller and is reset by the
     * helper for each forecast.
     */
    private static ArrayList<TideRowViewModel> pruneTidalForecastsForHighAndLow(List<TidalForecast> tidalForecastsList, Calendar calendar,
                                                                                TimeZone timeZone, String depthUnitSuffix){
        ArrayList<TideRowViewModel> modelRows = new ArrayList<TideRowViewModel>(40);
        TideRowViewModel theModel;
        String heightAnalysisToCheck;
        TidalForecast scratchForecast;
        Iterator<TidalForecast> tidalForecastIterator = tidalForecastsList.iterator();
        while(tidalForecastIterator.hasNext()){
            scratchForecast = tidalForecastIterator.next();
            try{
                heightAnalysisToCheck = scratchForecast.conditions.heightAnalysis;
                if(heightAnalysisToCheck == null)
                    continue;
            }
            catch(Exception e){
                // conditions may be missing, just skip to next object
                continue;
            }
            if(heightAnalysisToCheck.equals(TIDE_LISTING_ALLOWED_HEIGHT_ANALYSIS_LITERALS[0]) || heightAnalysisToCheck.equals(TIDE_LISTING_ALLOWED_HEIGHT_ANALYSIS_LITERALS[1])){
                if((theModel = maybeGetTideRowViewModel(calendar, timeZone, scratchForecast, depthUnitSuffix)) != null){
                    // The constructor does not take the server's UTC and local strings or its raw
                    // UTC unix value, so they are attached here.
                    theModel.setUnixAndLocalTimes(scratchForecast.timeValues.utcString, scratchForecast.timeValues.localString, scratchForecast.timeValues.utcUnix);
                    modelRows.add(theModel);
                }
            }
        }
        return modelRows;
    }

    /**
     * The row's epoch value is the forecast's raw UTC unix value read back unchanged from the
     * calendar. The calendar is the caller's, so it is cleared and given the zone first.
     */
    private static TideRowViewModel maybeGetTideRowViewModel(Calendar calendar, TimeZone timeZone, TidalForecast theForecast, String depthUnitSuffix){

        long unixTime = theForecast.timeValues.utcUnix;

        calendar.clear();
        calendar.setTimeZone(timeZone);
        calendar.setTimeInMillis(unixTime);

        // "hh" is the 12-hour field, so a 15:05 tide reads "03:05 PM".
        String sDayOfWeek = TimeOperations.getTimeFromEpochTime(calendar.getTimeZone(), "hh:mm a", unixTime);
        // Upper-cases the whole string, including the AM/PM marker.
        String displayTimeTide = sDayOfWeek.toUpperCase();

        String tideHigh = theForecast.conditions.heightAnalysis; // This is a literal of just "High" or "Low" (Case Sensitive)

        String tidalHeightString = formatTideHeight(theForecast.conditions.heightValue);
        // The suffix is appended directly, so any spacing must come from the suffix itself.
        String tidalHeightDisplay = tidalHeightString.concat(depthUnitSuffix);

        return new TideRowViewModel(displayTimeTide, tideHigh, tidalHeightDisplay, calendar.getTimeInMillis());
    }

    /**
     * The user and region services must be ready, since the depth units, coordinate units and time
     * zone come from them. The tide rows are built once and then drained as the forecast days are
     * walked in response order.
     */
    public static SolunarTidesViewModel transform(SolunarServerApiResponse solunarResponse, TidesServerApiResponse tidesResponse){

        SolunarTideDailyCardViewModel theCardModel;

        String depthUnitSuffix = User.get().getDepthUnits().getUnitSuffix();

        String timeZoneGMTOffsetSuffix = FishingCoreRegionService.get().getCurrentFishingCoreRegion().getTimeZoneGMTOffsetSuffix();
        // Trimmed for the lookup, and TimeZone.getTimeZone falls back to GMT for an ID it does not
        // recognise. The untrimmed suffix is still appended to the date for parsing below.
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneGMTOffsetSuffix.trim());
        Calendar solunarForecastDayCalendar = Calendar.getInstance(timeZone);

        // A second calendar lets tide dates be read while the forecast day calendar keeps its
        // fields for comparison.
        Calendar tidesModelCalendar = Calendar.getInstance(timeZone);

        List<TidalForecast> tidalForecastsList = tidesResponse.modeloutput.tidalForecast;
        ArrayList<TideRowViewModel> tamperableTidesCollection = pruneTidalForecastsForHighAndLow(tidalForecastsList, tidesModelCalendar, timeZone, depthUnitSuffix);

        List<ForecastDay> forecastDaysCollection = solunarResponse.modeloutput.solunarForecast.forecastDays;

        ArrayList<SolunarTideDailyCardViewModel> dailyCardModels = new ArrayList<SolunarTideDailyCardViewModel>();
        ArrayList<TideRowViewModel> rowModelsForDay;
        TideRowViewModel tidalRowViewModel;

        ForecastDay scratchDay;

        int forecastYear, tideYear;
        int forecastDay, tideDay;
        int forecastMonth, tideMonth;

        Iterator<ForecastDay> forecastDayIterator = forecastDaysCollection.iterator();
        Iterator<TideRowViewModel> tideRowViewModelIterator;
        while(forecastDayIterator.hasNext()){
            scratchDay = forecastDayIterator.next();

            rowModelsForDay = new ArrayList<TideRowViewModel>();
            // Iterates this per-day copy while matched rows are removed from the master list. The
            // list being iterated is never modified, and each day scans only tides not claimed by
            // an earlier day.
            rowModelsForDay.addAll(tamperableTidesCollection);

            solunarForecastDayCalendar.clear();
            solunarForecastDayCalendar.setTimeZone(timeZone);

            // Parses with "KK", the 0-11 hour field, and with no AM/PM marker. The sample time
            // "12:59:30" is therefore read as the 12th hour on that scale. The day is the region's,
            // so it is read in the region's zone, as it is shown and as the tides are grouped.
            long forecastDayUnicksecond = TimeOperations.getEpochTime("MMMM dd, yyyy KK:mm:ss z", scratchDay.date.concat(timeZoneGMTOffsetSuffix));
            solunarForecastDayCalendar.setTimeInMillis(forecastDayUnicksecond);

            // Card header with the full weekday name and month/day, for example "Tuesday 11/17".
            String sDayOfWeek = TimeOperations.getTimeFromEpochTime(solunarForecastDayCalendar.getTimeZone(), "EEEE M/d", forecastDayUnicksecond);
            String displayTimeLocal = TimeOperations.getTimeFromEpochTime(solunarForecastDayCalendar.getTimeZone(), "MMMM dd, yyyy HH:mm:ss", forecastDayUnicksecond);
            solunarForecastDayCalendar.setTimeInMillis(MILLIS_PER_SECOND * solunarForecastDayCalendar.getTimeInMillis()); // it's unix

            ArrayList<TideRowViewModel> tidesConsolidatedOnDay = new ArrayList<TideRowViewModel>();

            tideRowViewModelIterator = rowModelsForDay.iterator();
            while(tideRowViewModelIterator.hasNext()){
                tidalRowViewModel = tideRowViewModelIterator.next();

                long stupidServerInfectedTideUnixTime = tidalRowViewModel.tideEpochTime;
                tidesModelCalendar.clear();
                tidesModelCalendar.setTimeZone(timeZone);
                tidesModelCalendar.setTimeInMillis(stupidServerInfectedTideUnixTime);
                String displayTimeTide = TimeOperations.getTimeFromEpochTime(tidesModelCalendar.getTimeZone(), "MMMM dd, yyyy HH:mm:ss", tidesModelCalendar.getTimeInMillis());
                // Same scaling as for the forecast day, so both calendars are compared on the same
                // basis.
                tidesModelCalendar.setTimeInMillis(MILLIS_PER_SECOND * tidesModelCalendar.getTimeInMillis()); // it's unix

                // A tide belongs to this forecast day when year, day of month and month all match.
                forecastYear = solunarForecastDayCalendar.get(Calendar.YEAR);
                tideYear = tidesModelCalendar.get(Calendar.YEAR);

                forecastDay = solunarForecastDayCalendar.get(Calendar.DAY_OF_MONTH);
                tideDay = tidesModelCalendar.get(Calendar.DAY_OF_MONTH);

                forecastMonth = solunarForecastDayCalendar.get(Calendar.MONTH);
                tideMonth = tidesModelCalendar.get(Calendar.MONTH);

                if((forecastYear == tideYear) && (forecastDay == tideDay) && (forecastMonth == tideMonth)){
                    tidesConsolidatedOnDay.add(tidalRowViewModel);

                    try{
                        tamperableTidesCollection.remove(tidalRowViewModel); // already assigned to a day, so later days skip it
                    } catch(Exception e){
                        // don't really have to do anything, just continue
                    }
                }
            }

            // Orders the day's rows by ascending tideEpochTime, whatever order the server listed
            // them in.
            Collections.sort(tidesConsolidatedOnDay, TideRowViewModel.soonestFirstComparator);

            String sunriseTime = checkValid(scratchDay.sunData.rise);
            String sunsetTime = checkValid(scratchDay.sunData.set);

            String moonriseTime = checkValid(scratchDay.moonData.rise);
            String moonsetTime = checkValid(scratchDay.moonData.set);

            String moontransitTime = checkValid(scratchDay.moonData.transit);
            String moonunderfootTime = checkValid(scratchDay.moonData.underfoot);
            String moonPhaseDescriptor = checkValid(scratchDay.moonData.moonPhase.text);

            // The icon is looked up from the checked text before any percentage prefix is added.
            int moonPhaseIcon = MoonPhaseIcons.getIconResourceId(moonPhaseDescriptor);

            // An available phase gets an illumination prefix when the value is from 0 to 100
            // inclusive. For example, 50.0 gives "50% " plus the text and 37.46 gives "37.5% "
            // plus the text, while 120 leaves the text alone. An unavailable phase becomes null
            // rather than "N/A".
            if(!moonPhaseDescriptor.equals(DISPLAY_LITERAL_UNAVAILABLE)){
                float nonRoundedPercentVisibility = scratchDay.moonData.moonPhase.illumination;
                // Out of range illumination leaves the descriptor without a percentage
                if(!(nonRoundedPercentVisibility<0) && !(nonRoundedPercentVisibility>100)){
                    if((int)nonRoundedPercentVisibility == nonRoundedPercentVisibility)
                        moonPhaseDescriptor = ((int)nonRoundedPercentVisibility) + "% ".concat(moonPhaseDescriptor);
                    else
                        moonPhaseDescriptor = tenthsFormatter.format(nonRoundedPercentVisibility) + "% ".concat(moonPhaseDescriptor);
                }
            }
            else
                moonPhaseDescriptor = null;

            String majorMoonLowTime = checkValid(scratchDay.moonData.majorTime.low);
            String majorMoonHighTime = checkValid(scratchDay.moonData.majorTime.high);

            String minorMoonLowTime = checkValid(scratchDay.moonData.minorTime.low);
            String minorMoonHighTime = checkValid(scratchDay.moonData.minorTime.high);

            // The card keeps the parsed forecast day value, unscaled.
            theCardModel = new SolunarTideDailyCardViewModel(sDayOfWeek, sunriseTime, sunsetTime, tidesConsolidatedOnDay, moonriseTime, moonsetTime, moontransitTime, moonunderfootTime, moonPhaseDescriptor, moonPhaseIcon, majorMoonLowTime, majorMoonHighTime, minorMoonLowTime, minorMoonHighTime, forecastDayUnicksecond);

            dailyCardModels.add(theCardModel);
        }

        Collections.sort(dailyCardModels, SolunarTideDailyCardViewModel.soonestFirstComparator);

        double latitude = solunarResponse.modeloutput.solunarForecast.lat;
        double longitude = solunarResponse.modeloutput.solunarForecast.lon;

        String latitudeDisplayValue = null, longitudeDisplayValue = null;

        LatLongCoordinateUnits latLongCoordinateUnits = User.get().getCoordinateUnits();

        // Coordinates follow the user's units: degrees-minutes-seconds, degrees and decimal
        // minutes, or decimal values passed through the hundredths helper.
        switch(latLongCoordinateUnits){
            case DegMinSec:
                String[] dmsCoordinateArray = UnitsConversion.Coordinates.toDMS(latitude, longitude);
                latitudeDisplayValue = dmsCoordinateArray[0];
                longitudeDisplayValue = dmsCoordinateArray[1];
                break;
            case DegMinDec:
                String[] dmdCoordinateArray = UnitsConversion.Coordinates.toDMD(latitude, longitude);
                latitudeDisplayValue = dmdCoordinateArray[0];
                longitudeDisplayValue = dmdCoordinateArray[1];
                break;
            case Decimal:
                double userDecimalLat = MathConstants.DecimalPlaces.aDoubleToNearestHundredths(latitude);
                double userDecimalLon = MathConstants.DecimalPlaces.aDoubleToNearestHundredths(longitude);
                latitudeDisplayValue = String.valueOf(userDecimalLat);
                longitudeDisplayValue = String.valueOf(userDecimalLon);
                break;
            default:
                break;
        }

        // A units value not handled above leaves both strings null, which fails here instead of
        // producing a model without coordinates.
        if((latitudeDisplayValue == null) || (longitudeDisplayValue == null))
            throw new IllegalStateException("Lat/Long not set for SolunarTidesViewModel!!!");

        return new SolunarTidesViewModel(latitudeDisplayValue, longitudeDisplayValue, dailyCardModels);
    }

    /**
     * Whole values print without decimals, values strictly between -1 and 1 keep up to two
     * decimals, and the rest keep one. So 2.0 gives "2", -0.456 gives "-0.46" and 3.46 gives
     * "3.5". The int cast truncates, so 2.5 is unequal to 2 and takes the decimal path.
     */
    private static String formatTideHeight(float tideHeightRawValue){
        String result;
        int intVal = (int)tideHeightRawValue;
        if(tideHeightRawValue == intVal)
            result = String.valueOf(intVal);
        else
            result = tideHeightRawValue<1 && tideHeightRawValue>-1 ? hundredthsFormatter.format(tideHeightRawValue) : tenthsFormatter.format(tideHeightRawValue);
        return result;
    }
}
