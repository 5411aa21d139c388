package com.mivabex.android.basemap.network.header.transforms;

import com.mivabex.android.basemap.network.header.HeaderRequestResult;

public class TrueColorTransform {

    /**
     * The -999 with a null suffix marks the temperature as not available for display.
     */
    public static void transform(HeaderRequestResult headerRequestResult) {
        /*
         * Since True Color does not have datapoint display, ensure the values are "Literal Values"
         */
        headerRequestResult.displayTemperatureSuffix = null;
        headerRequestResult.displayTemperatureValue = -999.0f;
    }
}
