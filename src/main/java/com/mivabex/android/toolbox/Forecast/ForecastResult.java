/*
 * Carries the outcome of one forecast fetch: a type code plus one of two view models, with the
 * other always set to null by whichever constructor was used.
 */
package com.mivabex.android.toolbox.Forecast;

import com.mivabex.android.toolbox.viewmodel.MarineForecastViewModel;
import com.mivabex.android.toolbox.viewmodel.SolunarTidesViewModel;

public class ForecastResult {
    public final int type;
    public final SolunarTidesViewModel solunarTidesViewModel;
    public final MarineForecastViewModel marineForecastViewModel;

    /**
     * True only for type -999; neither constructor checks the type, so a caller must pass -999
     * itself to flag an error.
     */
    public boolean hadError() { return this.type == -999; }

    // marine forecast  result ctor
    public ForecastResult(int type, MarineForecastViewModel viewModel) {
        this.type = type;
        this.solunarTidesViewModel = null;
        this.marineForecastViewModel = viewModel;
    }

    // solunar/tides result ctor
    public ForecastResult(int type, SolunarTidesViewModel viewModel) {
        this.type = type;
        this.solunarTidesViewModel = viewModel;
        this.marineForecastViewModel = null;
    }
}
