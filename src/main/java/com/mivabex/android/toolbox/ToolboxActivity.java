/*
 * Shows the toolbox and writes each choice into the map model through MapUpdateInteractor, then
 * redraws its own rows from that model in showModel. onCreate wires every row to onClick and draws
 * nothing until CurrentRegion.whenLoaded calls showModel; the chooser fragment's RESULT_KEY result
 * calls showModel again once a date is picked. onClick sends the forecast rows to
 * ForecastActivity, applies cloud-free SST at once, and builds a tabbed ViewPager chooser in
 * toolbox_content for the other imagery types. removeChooser empties toolbox_content before each
 * cloud-free update and each new chooser, so one chooser is shown at a time. Overlay switches go
 * through onCheckedChanged, which refuses them for free users.
 */
package com.mivabex.android.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mivabex.android.basemap.model.ImageryTypeEnum;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.model.OverlayTypeEnum;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.basemap.service.MapUpdateInteractor;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.common.units.TimeOperations;
import com.mivabex.android.databinding.ActivityToolboxBinding;
import com.mivabex.android.databinding.DialogCloudfreeSstBinding;
import com.mivabex.android.databinding.TabGlobalBinding;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.fishingcore.transform.MapModelParser;
import com.mivabex.android.toolbox.Forecast.ForecastActivity;
import com.mivabex.android.toolbox.ImageryOverlay.ImageryOverlaySelectorFragment;
import com.mivabex.android.toolbox.ImageryOverlay.TabLayout;
import com.mivabex.android.toolbox.ImageryOverlay.ViewPagerAdapter;
import com.mivabex.android.user.User;

import java.util.Arrays;

/**
 * The toolbox: the map's primary imagery type (cloud-free SST, with or without contours, at once;
 * satellite SST, chlorophyll and true colour by date in the chooser below the rows), its overlays
 * (premium only) and the forecasts for the map's centre. Changes go to the map model, which the map
 * shows when it resumes.
 */
public class ToolboxActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ActivityToolboxBinding binding;
    /**
     * The pager of the chooser now in toolbox_content, or null when none is shown; removeChooser
     * uses it to detach the pages before clearing the views.
     */
    private ViewPager chooserPager;
    /**
     * The checkmarks of the primary imagery rows; each one's view id maps to its ImageryTypeEnum
     * through getEnum, which both showModel and onClick rely on.
     */
    private ImageView[] checkmarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("Toolbox");

        // Each primary imagery row is its checkmark and its title.
        checkmarks = new ImageView[]{binding.ivCloudfreeCheckmark, binding.ivSstCheckmark, binding.ivChlorophyllCheckmark, binding.ivTrueColorCheckmark};
        View[] titles = {binding.tvCloudFreeImages, binding.tvSSTImages, binding.tvChloroImages, binding.tvTrueColorImages};
        for (int i = 0; i < checkmarks.length; i++) {
            checkmarks[i].setOnClickListener(this);
            // The title carries its checkmark as its tag, so onClick treats a tap on the title as
            // a tap on the checkmark and finds the type from the checkmark's id.
            titles[i].setTag(checkmarks[i]);
            titles[i].setOnClickListener(this);
        }
        binding.tvCloudFreeContour.setOnClickListener(this);
        binding.tvMarineWeather.setOnClickListener(this);
        binding.tvTidesSolarTable.setOnClickListener(this);

        // The map's primary imagery picked in the chooser.
        getSupportFragmentManager().setFragmentResultListener(ImageryOverlaySelectorFragment.RESULT_KEY, this, (key, result) -> showModel());

        // The rows stay blank until the current region is loaded, since showModel needs the map
        // model.
        CurrentRegion.whenLoaded(this, this::showModel);
    }

    /**
     * Shows the map model's primary imagery (checkmark and subtitle) and overlays.
     */
    private void showModel() {
        MapModel model = InMemoryMapModel.get().getCurrentMapModel();
        // The model is null before a region is loaded; nothing is drawn then, and nothing once the
        // activity is finishing.
        if (model == null || isFinishing()) {
            return;
        }
        ImageryTypeEnum type = MappingService.getPrimaryImageryType();
        for (ImageView checkmark : checkmarks) {
            // Only the checkmark whose id maps to the current primary type shows; INVISIBLE rather
            // than GONE keeps its space in the row.
            checkmark.setVisibility(ImageryTypeEnum.getEnum(checkmark.getId()) == type ? View.VISIBLE : View.INVISIBLE);
        }
        if (getSupportActionBar() != null) {
            // The subtitle reads as the type's second display title, two spaces, a dash, two
            // spaces, then the image date in M/d/yy form.
            getSupportActionBar().setSubtitle(model.primaryImageryOverlay.imageryType.getDisplayTitleTwo()
                    + "  -  " + TimeOperations.getLocalTimeFromEpochTime("M/d/yy", model.primaryImageryTimeStamp, true));
        }

        for (CompoundButton overlaySwitch : new CompoundButton[]{binding.sSeaSurfaceHeight, binding.sCurrents, binding.sBathymetry}) {
            // The listener is detached while the switch is set from the model, so this
            // programmatic change neither writes the overlay back to the map nor shows the premium
            // message.
            overlaySwitch.setOnCheckedChangeListener(null);
            overlaySwitch.setChecked(MappingService.getEnabledSecondaryImageryOverlays().contains(OverlayTypeEnum.getEnum(overlaySwitch.getId())));
            overlaySwitch.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The forecast rows need no region or map model, so they are handled before the region
        // check.
        if (view == binding.tvMarineWeather || view == binding.tvTidesSolarTable) {
            startActivity(new Intent(this, ForecastActivity.class)
                    .putExtra(ForecastActivity.EXTRA_FORECAST_TYPE, view == binding.tvMarineWeather ? ForecastActivity.MARINE : ForecastActivity.SOLUNAR_TIDES));
            return;
        }
        FishingCoreRegion fishingCoreRegion = FishingCoreRegionService.get().getCurrentFishingCoreRegion();
        // Every other row needs both the region and the map model; showChooser also reads the
        // model's regionName.
        if (fishingCoreRegion == null || InMemoryMapModel.get().getCurrentMapModel() == null) {
            Toast.makeText(this, "Error retrieving region. Please try again.", Toast.LENGTH_LONG).show();
            return;
        }
        if (view == binding.tvCloudFreeContour) {
            showContoursDialog(fishingCoreRegion);
            return;
        }

        // Both a title and a checkmark end up here as the checkmark, so each pair maps to the same
        // type.
        View checkmark = view.getTag() instanceof View ? (View) view.getTag() : view;
        ImageryTypeEnum type = ImageryTypeEnum.getEnum(checkmark.getId());
        // Cloud-free applies at once without contours; any other mapped type opens its chooser,
        // and an id with no type is ignored.
        if (type == ImageryTypeEnum.Cloud) {
            showCloudFree(fishingCoreRegion, false);
        } else if (type != null) {
            showChooser(type);
        }
    }

    /**
     * Cloud-free SST with or without the temperature contours (in the user's units).
     */
    private void showContoursDialog(final FishingCoreRegion fishingCoreRegion) {
        DialogCloudfreeSstBinding dialog = DialogCloudfreeSstBinding.inflate(getLayoutInflater());
        // The switch starts at the current contour setting, and each toggle applies at once; Done
        // only closes the dialog.
        dialog.sContours.setChecked(MappingService.isCloudFreeSstContoursEnabled());
        dialog.sContours.setOnCheckedChangeListener((button, contours) -> showCloudFree(fishingCoreRegion, contours));
        new AlertDialog.Builder(this).setTitle("Cloud-free SST").setView(dialog.getRoot()).setPositiveButton("Done", null).show();
    }

    private void showCloudFree(FishingCoreRegion fishingCoreRegion, boolean contours) {
        // Any open chooser goes first so it does not stay shown under a cloud-free choice.
        removeChooser();
        MapUpdateInteractor.updatePrimaryImagery(contours
                        ? MapModelParser.getCloudFreeSstContouredShadedBoundedImagery(fishingCoreRegion, User.get().getTemperatureUnits())
                        : MapModelParser.getCloudFreeSstSansContoursBoundedImagery(fishingCoreRegion),
                MapModelParser.getCloudFreeSstTimeStamp(fishingCoreRegion));
        // No fragment result comes for this path, so the checkmark and subtitle are redrawn here.
        showModel();
    }

    /**
     * The chooser of one imagery type in toolbox_content: a tab per satellite for satellite SST,
     * one page otherwise.
     */
    private void showChooser(ImageryTypeEnum type) {
        removeChooser();
        // Satellite SST gets three tabs from SATELLITE_SUBTYPES; chlorophyll and true colour get
        // one titled tab each.
        String[] titles = type == ImageryTypeEnum.Satellite ? ImageryOverlaySelectorFragment.SATELLITE_SUBTYPES
                : new String[]{type == ImageryTypeEnum.Chlorophyll ? "Chlorophyll" : "True Color"};
        String[] pages = new String[titles.length];
        // Every page is an ImageryOverlaySelectorFragment; a page tells its satellite from its
        // position, which matches the index into titles.
        Arrays.fill(pages, ImageryOverlaySelectorFragment.class.getName());

        chooserPager = new ViewPager(this);
        // The pager is built in code and has no view id otherwise.
        chooserPager.setId(View.generateViewId());
        // The model is not null here because onClick checked it before calling this method.
        chooserPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), titles, titles.length, this, pages, type,
                InMemoryMapModel.get().getCurrentMapModel().regionName));
        TabLayout tabs = new TabLayout(this, null);
        // The tabs are created from the pager's adapter here, so their custom views are set
        // afterwards on those tabs.
        tabs.setupWithViewPager(chooserPager);
        for (int i = 0; i < titles.length; i++) {
            TabGlobalBinding tab = TabGlobalBinding.inflate(getLayoutInflater());
            tab.tabText.setText(titles[i]);
            tabs.getTabAt(i).setCustomView(tab.getRoot());
        }

        LinearLayout chooser = new LinearLayout(this);
        chooser.setOrientation(LinearLayout.VERTICAL);
        chooser.addView(tabs);
        // Zero height with weight 1 lets the pager fill the space left under the tabs.
        chooser.addView(chooserPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        binding.toolboxContent.addView(chooser);
    }

    private void removeChooser() {
        if (chooserPager != null) {
            // Removes the pages' fragments.
            chooserPager.setAdapter(null);
            chooserPager = null;
        }
        // Runs whether or not a chooser was present, so toolbox_content is always left empty.
        binding.toolboxContent.removeAllViews();
    }

    /**
     * An overlay switch: overlays are for premium users only; a free user's choice is refused
     * with the overlay's message.
     */
    @Override
    public void onCheckedChanged(CompoundButton overlaySwitch, boolean enabled) {
        OverlayTypeEnum overlay = OverlayTypeEnum.getEnum(overlaySwitch.getId());
        // Only turning an overlay on is refused; a free user can still turn one off.
        if (enabled && !User.get().isAccountTypePremium()) {
            Toast.makeText(this, overlay.getPremiumOnlyMessage(), Toast.LENGTH_LONG).show();
            // Unchecking with the listener detached keeps this method from being called again for
            // the refusal.
            overlaySwitch.setOnCheckedChangeListener(null);
            overlaySwitch.setChecked(false);
            overlaySwitch.setOnCheckedChangeListener(this);
            return;
        }
        MapUpdateInteractor.updateSecondaryImagery(overlay, enabled);
    }
}
