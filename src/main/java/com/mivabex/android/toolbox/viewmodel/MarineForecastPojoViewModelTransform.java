/*
 * Turns a marine forecast server response plus a coordinate into a MarineForecastViewModel.
 * transform first builds one daily card per forecast day, then formats latitude and longitude as
 * strings in the user's chosen coordinate units, and finally packs the strings, cards and
 * over-water flag into the result. The units are read from User.get() on every call, so the output
 * depends on that setting at call time.
 */
package com.mivabex.android.toolbox.viewmodel;

import com.mivabex.android.common.units.LatLongCoordinateUnits;
import com.mivabex.android.common.units.MathConstants;
import com.mivabex.android.common.units.UnitsConversion;
import com.mivabex.android.fishingcore.pojo.toolbox.marineforecast.ForecastDay;
import com.mivabex.android.fishingcore.pojo.toolbox.marineforecast.MarineForecastServerApiResponse;
import com.mivabex.android.user.User;

import java.util.ArrayList;
import java.util.List;

public class MarineForecastPojoViewModelTransform
{
	public static MarineForecastViewModel transform(double latitude, double longitude, MarineForecastServerApiResponse forecast)
	{
        // forecast, its modeloutput, the day list and each day's AM and PM parts are dereferenced
        // without checks, so if any of them is null the call ends with a NullPointerException.
        List<ForecastDay> serverForecastDays = forecast.modeloutput.forecastDays;
        ArrayList<MarineForecastDailyCardViewModel> dailyCards = new ArrayList<MarineForecastDailyCardViewModel>();
        
        // create a card per day of forecast
        for (ForecastDay forecastDay : serverForecastDays) {
        	// The day's id becomes the card's sort key, and the cards keep the server's order,
        	// since nothing here sorts them.
        	MarineForecastDailyCardViewModel dailyCard = new MarineForecastDailyCardViewModel(forecastDay.id, forecastDay.title, forecastDay.AM.flagColor, forecastDay.PM.flagColor,
        			forecastDay.AM.narrative, forecastDay.PM.narrative, forecastDay.AM.winds, forecastDay.AM.seas, forecastDay.PM.winds, forecastDay.PM.seas);
        	dailyCards.add(dailyCard);
        }
        
        LatLongCoordinateUnits units = User.get().getCoordinateUnits();
        String convertedLat = null;
        String convertedLong = null;
        
        // Switching on a null units value throws NullPointerException before any case runs.
        switch (units)
        {
            case Decimal:
            	double latitudeRoundTo2 = MathConstants.DecimalPlaces.aDoubleToNearestHundredths(latitude);
            	double longitudeRoundTo2 = MathConstants.DecimalPlaces.aDoubleToNearestHundredths(longitude);
            	
            	convertedLat = String.valueOf(latitudeRoundTo2);
            	convertedLong = String.valueOf(longitudeRoundTo2);
            	
                break;
            case DegMinSec:
            	// Both conversions return the latitude string at index 0 and the longitude string
            	// at index 1.
            	String strArr[] = UnitsConversion.Coordinates.toDMS(latitude, longitude);
            	convertedLat = strArr[0];
            	convertedLong = strArr[1];
            	break;
                
            case DegMinDec:
            	String strArr2[] = UnitsConversion.Coordinates.toDMD(latitude, longitude);
            	convertedLat = strArr2[0];
            	convertedLong = strArr2[1];
            	break;
                
            // Any other unit leaves both strings null, which the check below turns into an
            // exception.
            default:
            	convertedLat = null;
            	convertedLong = null;
                break;
        }
        
        // Throws only when both strings are null, so a conversion that yields just one null string
        // passes through to the view model.
        if(convertedLat == null && convertedLong == null)
        {
        	throw new IllegalStateException("Lat/Long not set for SolunarTidesViewModel!!!");
    	}
        
        MarineForecastViewModel viewModel = new MarineForecastViewModel(
        		convertedLat,
        		convertedLong,
        		dailyCards,
        		forecast.modeloutput.isOverWater);
		
        
		return viewModel;
	}
}
