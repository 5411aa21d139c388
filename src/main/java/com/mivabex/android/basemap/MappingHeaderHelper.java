/*
 * Header view for the map screen that shows the tapped point's latitude and longitude in the
 * user's chosen coordinate format. It also shows depth, plus either water temperature or
 * chlorophyll concentration, fetched over the network. update stores the rounded position, draws
 * the coordinates at once and posts a request to MapDataClient with this view as callback;
 * onRequestComplete then fills the value rows on the UI thread according to the imagery type. Unit
 * choices come from the current User at construction and are re-read by
 * checkTargetUnitsAreConsistent, which redraws the coordinates when the format changed.
 * headerLoading swaps the values for spinners, and detaching clears the client's callback
 * reference.
 */
package com.mivabex.android.basemap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivabex.android.R;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.basemap.network.header.HeaderRequestCallback;
import com.mivabex.android.basemap.network.header.HeaderRequestResult;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;
import com.mivabex.android.common.Stringy;
import com.mivabex.android.common.units.DepthUnits;
import com.mivabex.android.common.units.LatLongCoordinateUnits;
import com.mivabex.android.common.units.MathConstants;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.common.units.UnitsConversion;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.user.User;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class MappingHeaderHelper extends LinearLayout implements HeaderRequestCallback {

    private TextView tvTempLabel;
    private TextView tvLatValue;
    private TextView tvLonValue;
    private TextView tvTempValue;
    private TextView tvDepthValue;
    private ProgressBar pbLoadingTemp;
    private ProgressBar pbLoadingDepth;

    /**
     * These stay null until a User lookup succeeds, and updateCoordinateDisplay draws nothing
     * while the coordinate units are null.
     */
    private LatLongCoordinateUnits targetCoordinateUnits;
    private DepthUnits targetDepthUnits;
    private TemperatureUnits targetTemperatureUnits;
    /**
     * Rounded copies set by update; they start at 0.0 and are only used for redraws after a unit
     * change.
     */
    private double currentLatitude;
    private double currentLongitude;

    /**
     * These label strings also act as state: setHeader compares the current label text against
     * them to decide whether the shown value belongs to the other mode.
     */
    private String chloro = "Chloro: ";
    private String waterTemp = "Water Temp: ";

    public MappingHeaderHelper(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_map_header, this, true);

        tvTempLabel = findViewById(R.id.tvTempLabel);
        tvLatValue = findViewById(R.id.tvLatValue);
        tvLonValue = findViewById(R.id.tvLonValue);
        tvTempValue = findViewById(R.id.tvTempValue);
        tvDepthValue = findViewById(R.id.tvDepthValue);
        pbLoadingTemp = findViewById(R.id.pbLoadingTemp);
        pbLoadingDepth = findViewById(R.id.pbLoadingDepth);

        // Runs in the constructor so the first update can already format coordinates; if the
        // lookup fails, the units stay null.
        setTargetUnits();

    }

    void setTargetUnits() {

        try {
            final User user = User.get();

            final DepthUnits depthUnits = user.getDepthUnits();
            final TemperatureUnits temperatureUnits = user.getTemperatureUnits();
            final LatLongCoordinateUnits coordinateUnits = user.getCoordinateUnits();
            targetCoordinateUnits = coordinateUnits;
            targetDepthUnits = depthUnits;
            targetTemperatureUnits = temperatureUnits;
        } catch (Exception e){
            // Any exception, including one from User.get(), is recorded and leaves the previous
            // units in place.
            StringUtility.recordNewRelicError("Users Units", e.toString(),"MappingHeaderHelper", "setTargetUnits");
        }
    }

    void checkTargetUnitsAreConsistent() {
        try {
            final User user = User.get();

            final DepthUnits depthUnits = user.getDepthUnits();
            final TemperatureUnits temperatureUnits = user.getTemperatureUnits();
            final LatLongCoordinateUnits coordinateUnits = user.getCoordinateUnits();

            // Only a change of coordinate format triggers a redraw; new depth and temperature
            // units are just stored.
            boolean coordinatesUnitsChanged = true;

            if (targetDepthUnits == null || targetDepthUnits != depthUnits) {
                targetDepthUnits = depthUnits;
            }
            if (targetTemperatureUnits == null || targetTemperatureUnits != temperatureUnits) {
                targetTemperatureUnits = temperatureUnits;
            }
            if (targetCoordinateUnits == null || targetCoordinateUnits != coordinateUnits) {
                targetCoordinateUnits = coordinateUnits;
            } else {
                coordinatesUnitsChanged = false;
            }

            // A hidden header is not redrawn here, and the redraw uses the stored rounded position
            // rather than the unrounded one that update displayed.
            if(
                    getVisibility() == View.VISIBLE &&
                            currentLatitude != -999 &&
                            currentLongitude != -999 &&
                            coordinatesUnitsChanged
            ) {
                updateCoordinateDisplay(currentLatitude, currentLongitude);
            }
        } catch (Exception e){
            StringUtility.recordNewRelicError("Parse Error", e.toString(),"MappingHeaderHelper", "checkTargetUnitsAreConsistent");
        }

    }

    void update(LatLng clickPosition, final HeaderRequestTask newTask) {


        // A null position is ignored and no request is sent.
        if (clickPosition == null) {
            return;
        }

        final double unroundedLat = clickPosition.latitude;
        final double unroundedLng = clickPosition.longitude;
        // Add task with headerrequestcallback
        // display lat long values
        //load temp and depth values

        double roundedLat = MathConstants.DecimalPlaces.aDoubleToNearestThousandths(unroundedLat);
        double roundedLng = MathConstants.DecimalPlaces.aDoubleToNearestThousandths(unroundedLng);

        // These rounded copies feed later redraws from checkTargetUnitsAreConsistent.
        currentLatitude = roundedLat;
        currentLongitude = roundedLng;

        // The display uses the unrounded values; the formatting step limits the digits shown.
        updateCoordinateDisplay(unroundedLat, unroundedLng);

        // Spinner state is left to headerLoading, which this method does not call.
        triggerNetworkRequest(newTask);
    }

    private void triggerNetworkRequest(final HeaderRequestTask newTask) {

        // post queues the request on the view's message queue, so it runs after update returns.
        post(new Runnable() {
            @Override
            public void run() {
                MapDataClient.get().doHeaderRequest(newTask, MappingHeaderHelper.this);
            }
        });
    }

    public void headerLoading(){
        tvDepthValue.setVisibility(View.INVISIBLE);
        tvTempValue.setVisibility(View.INVISIBLE);
        pbLoadingDepth.setVisibility(View.VISIBLE);
        pbLoadingTemp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestComplete(final HeaderRequestResult result) {
        final IteratedImageryTypeEnum type = result.displayType;
        // A result without a display type is dropped, leaving any spinners showing.
        if (type == null) {
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                // A header hidden with GONE is shown again when a result arrives; INVISIBLE is
                // left unchanged.
                if (MappingHeaderHelper.this.getVisibility() == View.GONE) {
                    MappingHeaderHelper.this.setVisibility(View.VISIBLE);
                }

                final float temperatureValue = result.displayTemperatureValue;
                final String temperatureStr = result.displayTemperatureSuffix;
                final float depthValue = result.displayDepthValue;
                final String depthStr = result.displayDepthSuffix;
                final float chloroConcentration = result.chloroConcentration;
                final String concentrationStr = "mg/m\u00B3";

                // SST and cloud types fill temperature and depth, Chlorophyll puts the
                // concentration in the temperature row, true-colour types fill depth and force
                // temperature to N/A, and any other type leaves both rows as they were.
                switch (type) {
                    case CloudsFreeShaded:
                    case CloudsFreeShadedCelsiusContours:
                    case CloudsFreeShadedFahrenheitContours:
                    case SstModis:
                    case SstAvhrrOceania:
                    case SstAvhrrAmericas:
                        updateWaterTemperature(result.isValidTemperature, temperatureValue, temperatureStr);
                        updateWaterDepth(depthValue, depthStr);
                        break;
                    case Chlorophyll:
                        updateWaterDepth(depthValue, depthStr);
                        updateChlorophyllConcentration(chloroConcentration, concentrationStr);
                        break;
                    case TrueColorTerra:
                    case TrueColorAqua:
                        updateWaterDepth(depthValue, depthStr);
                        // isValid false always gives "N/A", so the -999 value and null suffix are
                        // never shown.
                        updateWaterTemperature(false, -999, null);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Called with the unrounded position from update and with the stored rounded one on a unit
     * change.
     */
    public void updateCoordinateDisplay(double lat, double lon) {
        if(targetCoordinateUnits == null) { return; }

        StringBuilder latSb = new StringBuilder();
        StringBuilder lngSb = new StringBuilder();

        // Lets the conversion helpers fill both outputs in one call: index 0 is latitude and index
        // 1 is longitude.
        StringBuilder[] builders = new StringBuilder[]{ latSb, lngSb };

        latSb.setLength(0);
        lngSb.setLength(0);

        // Any other format value leaves both builders empty, so both fields are cleared.
        switch (targetCoordinateUnits) {
            case Decimal: {


                // Appends the double's default string form, which Stringy then trims to three
                // decimal digits.
                latSb.append(lat);
                Stringy.limitSignificantDecimalDigits(latSb,3);

                lngSb.append(lon);
                Stringy.limitSignificantDecimalDigits(lngSb,3);

                break;
            }
            case DegMinDec: {
                // builders holds the latitude and longitude results
                UnitsConversion.Coordinates.toDMD(builders, lat, lon);
                break;
            }
            case DegMinSec: {
                UnitsConversion.Coordinates.toDMS(builders, lat, lon);
                break;
            }
        }

        tvLatValue.setText(latSb);
        tvLonValue.setText(lngSb);
    }

    private void updateWaterTemperature(boolean isValid, final float temperatureValue, final String temperatureStr) {

        StringBuilder sb = new StringBuilder();
        sb.setLength(0);

        // Uses one decimal with Locale.US, so the decimal point is always '.'; for example 18.26
        // with a suffix shows "18.3" plus the suffix, and with a null suffix shows "18.3° F".
        if(isValid && temperatureStr != null) {
            sb.append(String.format(Locale.US,"%.1f", temperatureValue));
            sb.append(temperatureStr);
        } else {
            if(isValid) {
                sb.append(String.format(Locale.US,"%.1f", temperatureValue));
                sb.append("\u00B0 F");
            } else {
                sb.append("N/A");
            }
        }
        // Also restores the water-temperature label, undoing an earlier chlorophyll label.
        tvTempLabel.setText(waterTemp);
        tvTempValue.setText(sb);
        pbLoadingTemp.setVisibility(View.GONE);
        tvTempValue.setVisibility(View.VISIBLE);
    }
    private void updateChlorophyllConcentration(final float concentrationValue, final String concentrationStr) {

        StringBuilder sb = new StringBuilder();
        sb.setLength(0);

        // -999 marks a missing concentration; otherwise three decimals are shown, so 0.1234
        // becomes "0.123mg/m³".
        if(concentrationValue != -999 && concentrationStr != null ) {
            sb.append(String.format(Locale.US,"%.3f", concentrationValue));
            sb.append(concentrationStr);
        } else {
                sb.append("N/A");

        }
        tvTempLabel.setText(chloro);
        tvTempValue.setText(sb);
        pbLoadingTemp.setVisibility(View.GONE);
        tvTempValue.setVisibility(View.VISIBLE);

    }

    private void updateWaterDepth(final float depthValue, final String depthStr) {

        StringBuilder sb = new StringBuilder();
        sb.setLength(0);

        // Depth is appended with float's default string form and not rounded, so 12.5 with a
        // suffix shows "12.5" plus the suffix.
        if(depthValue != -999 && depthStr != null) {
            sb.append(depthValue);
            sb.append(depthStr);
        } else {
            sb.append("N/A");
        }

        tvDepthValue.setText(sb);
        pbLoadingDepth.setVisibility(View.GONE);
        tvDepthValue.setVisibility(View.VISIBLE);
    }

    /**
     * When the label switches modes, the value is reset to N/A so a reading from the other mode
     * isn't shown under the new label; spinners are left untouched.
     */
    public void setHeader(boolean isChlorophyllIteration){
        if(isChlorophyllIteration){
            if(!tvTempLabel.getText().toString().equals(chloro)){
                tvTempValue.setText("N/A");
            }
            tvTempLabel.setText(chloro);
        }else{
            if(!tvTempLabel.getText().toString().equals(waterTemp)){
                tvTempValue.setText("N/A");
            }
            tvTempLabel.setText(waterTemp);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Asks MapDataClient to drop its callback reference before the superclass detaches;
            // any exception is recorded instead of thrown.
            MapDataClient.get().clearHeaderCallbackUiReference();
            super.onDetachedFromWindow();
        } catch (Exception e){
            StringUtility.recordNewRelicError("Detach From Window", e.toString(),"MappingHeaderHelper", "onDetachedFromWindow");
        }
    }

}
