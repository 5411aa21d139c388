/*
 * Shows the forecast for the current map model's centre. Once CurrentRegion has loaded the map
 * model and the region, a ForecastTask of the chosen type starts. The task reports back through
 * the UiTaskCallback methods, which hide the loading cover and rebuild the day cards, or show an
 * error. The task's UI callback is cancelled in onDestroy so results don't reach a destroyed
 * screen.
 */
package com.mivabex.android.toolbox.Forecast;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galmevan.iapinterface.helpers.BillingHelper;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.common.concurrency.UiTask;
import com.mivabex.android.common.concurrency.UiTaskCallback;
import com.mivabex.android.databinding.ActivityToolboxForecastBinding;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.toolbox.CurrentRegion;
import com.mivabex.android.toolbox.view.MarineForecastDailyCardView;
import com.mivabex.android.toolbox.view.TidesSolunarDailyCardView;
import com.mivabex.android.toolbox.viewmodel.MarineForecastDailyCardViewModel;
import com.mivabex.android.toolbox.viewmodel.SolunarTideDailyCardViewModel;
import com.mivabex.android.user.User;

import java.util.Collections;

/**
 * The forecast for the map's centre, a card per day: the marine forecast, or the tides with the
 * solunar table (extra EXTRA_FORECAST_TYPE, MARINE or SOLUNAR_TIDES, as ForecastTask numbers them).
 */
public class ForecastActivity extends AppCompatActivity implements UiTaskCallback<ForecastResult> {

    public static final String EXTRA_FORECAST_TYPE = "forecastType";
    /**
     * Only MARINE is tested when choosing the title and the task, so any other value gets the
     * tides and solunar ones. A missing extra means MARINE.
     */
    public static final int MARINE = 1, SOLUNAR_TIDES = 2;

    private ActivityToolboxForecastBinding binding;
    private int forecastType;
    private UiTask<ForecastResult> task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolboxForecastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        forecastType = getIntent().getIntExtra(EXTRA_FORECAST_TYPE, MARINE);
        setTitle(forecastType == MARINE ? "Marine Forecast" : "Tides and Solunar");

        // The upgrade banner is set once, at creation, so an upgrade made in the billing flow does
        // not hide it until the screen is created again.
        binding.llUpgradeToPremium.setVisibility(User.get().isAccountTypePremium() ? View.GONE : View.VISIBLE);
        binding.btnUpgrade.setOnClickListener(v -> BillingHelper.launchIapFunnel(this));

        // The cover is shown before the region loads, which may be asynchronous, and it is hidden
        // only in onTaskCompleted.
        binding.loadingCover.setVisibility(View.VISIBLE);
        CurrentRegion.whenLoaded(this, this::startForecast);
    }

    @Override
    protected void onDestroy() {
        if (task != null) {
            task.cancelUiCallback();
        }
        super.onDestroy();
    }

    private void startForecast() {
        MapModel model = InMemoryMapModel.get().getCurrentMapModel();
        // Tides and solunar are given in the region's time zone.
        if (model == null || (forecastType == SOLUNAR_TIDES && FishingCoreRegionService.get().getCurrentFishingCoreRegion() == null)) {
            // A missing model, or for tides a missing region, goes straight to the error path as a
            // null result.
            onTaskCompleted(null);
            return;
        }
        // The returned task is kept so onDestroy can cancel its UI callback.
        task = forecastType == MARINE
                ? ForecastTask.Factory.getMarineForecastTask(this, model.currentLat, model.currentLon).runTaskRun()
                : ForecastTask.Factory.getSolunarTidesForecastTask(this, model.currentLat, model.currentLon).runTaskRun();
    }

    @Override
    public void onTaskStarted() {
        binding.loadingCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTaskCompleted(ForecastResult result) {
        binding.loadingCover.setVisibility(View.GONE);
        // Cards from any earlier result are removed first, so a repeated completion does not
        // duplicate them.
        binding.forecastCardsContainer.removeAllViews();
        if (result == null) {
            showError("The forecast is not available. Please try again.");
        } else if (result.marineForecastViewModel != null) {
            showHeader(result.marineForecastViewModel.latitudeDisplayValue, result.marineForecastViewModel.longitudeDisplayValue);
            // Boolean.FALSE.equals treats null as unknown. The note shows only for an explicit
            // false, and the cards are still added after it.
            if (Boolean.FALSE.equals(result.marineForecastViewModel.isOverWater)) {
                showError("There is no marine forecast over land.");
            }
            // The days are sorted in place so the soonest comes first; tide days are added in the
            // order they arrive.
            Collections.sort(result.marineForecastViewModel.dailyCards, MarineForecastDailyCardViewModel.soonestFirstComparator);
            for (MarineForecastDailyCardViewModel day : result.marineForecastViewModel.dailyCards) {
                MarineForecastDailyCardView card = new MarineForecastDailyCardView(this);
                card.present(day);
                binding.forecastCardsContainer.addView(card);
            }
        } else {
            showHeader(result.solunarTidesViewModel.latitudeDisplayValue, result.solunarTidesViewModel.longitudeDisplayValue);
            for (SolunarTideDailyCardViewModel day : result.solunarTidesViewModel.dailyCards) {
                TidesSolunarDailyCardView card = new TidesSolunarDailyCardView(this);
                card.present(day);
                binding.forecastCardsContainer.addView(card);
            }
        }
    }

    @Override
    public void onTaskExcepted(Exception oops) {
        // An exception is shown like a null result: the cover is hidden and the generic message
        // appears.
        onTaskCompleted(null);
    }

    @Override
    public void onTaskCancelled() {
    }

    private void showHeader(String latitude, String longitude) {
        binding.forecastLatitudeHeader.setText(latitude);
        binding.forecastLongitudeHeader.setText(longitude);
    }

    private void showError(String message) {
        // The message is shown alongside any cards rather than replacing them, as with the
        // over-land note above the marine days.
        binding.tvError.setText(message);
        binding.tvError.setVisibility(View.VISIBLE);
    }
}
