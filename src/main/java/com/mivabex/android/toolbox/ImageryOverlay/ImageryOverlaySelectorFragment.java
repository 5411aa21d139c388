package com.mivabex.android.toolbox.ImageryOverlay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galmevan.iapinterface.helpers.BillingHelper;
import com.mivabex.android.R;
import com.mivabex.android.basemap.model.ImageryTypeEnum;
import com.mivabex.android.basemap.service.MapUpdateInteractor;
import com.mivabex.android.common.concurrency.BackgroundThread;
import com.mivabex.android.databinding.FragmentImageryOverlaySelectorBinding;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.fishingcore.service.PrimaryImagerySetChooserGenerationCalls;
import com.mivabex.android.fishingcore.transform.MapModelParser;
import com.mivabex.android.toolbox.view.chooser.ImageryGridElementViewModel;
import com.mivabex.android.toolbox.view.chooser.PremiumChoserAdapter;
import com.mivabex.android.user.User;

/**
 * One page of the imagery chooser: the region's images of one type (and, for satellite SST, one
 * satellite) by date, newest first; a premium user sees them all, a free user only those at least
 * two days old, with an upgrade offer. Choosing an image makes it the map's primary imagery.
 *
 * Arguments, as ViewPagerAdapter sets them: "displayType" (ImageryTypeEnum name), "position" (the
 * tab, an index into SATELLITE_SUBTYPES for satellite SST) and "region".
 */
public class ImageryOverlaySelectorFragment extends Fragment implements PremiumChoserAdapter.ReadyForSetCallback, View.OnClickListener {

    /**
     * The satellite of each satellite-SST tab, by tab position.
     */
    public static final String[] SATELLITE_SUBTYPES = {
            ImageryTypeEnum.SATELLITE_TYPE_TITLE_AVHRR,
            ImageryTypeEnum.SATELLITE_TYPE_TITLE_MODIS,
            ImageryTypeEnum.SATELLITE_TYPE_TITLE_VIIRS
    };

    /**
     * The key of the fragment result that tells the host a chosen image is now the map's primary
     * imagery; the result holds the PrimaryImageryResultParcel under RESULT_KEY.
     */
    public static final String RESULT_KEY = "primaryImageryResult";

    /**
     * How many images a free user's set downloads in full.
     */
    private static final int NON_PREMIUM_IMAGE_COUNT = 1;

    private FragmentImageryOverlaySelectorBinding binding;
    private PremiumChoserAdapter adapter;
    private ImageryTypeEnum imageryType;
    /**
     * Stays empty unless the type is satellite SST and the tab position indexes
     * SATELLITE_SUBTYPES; it goes to the set calls as it stands.
     */
    private String subtype = "";

    /**
     * The fragment manager recreates fragments through this empty constructor, so all state comes
     * from the arguments.
     */
    public ImageryOverlaySelectorFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImageryOverlaySelectorBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // With no arguments imageryType stays null, and onReady then hands the adapter a null
            // set.
            imageryType = ImageryTypeEnum.get(args.getString("displayType"));
            int position = args.getInt("position", 0);
            // A position outside SATELLITE_SUBTYPES, e.g. 3 against its three entries, leaves the
            // subtype empty rather than throwing.
            if (imageryType == ImageryTypeEnum.Satellite && position >= 0 && position < SATELLITE_SUBTYPES.length) {
                subtype = SATELLITE_SUBTYPES[position];
            }
        }

        // Read once here, so the upgrade offer keeps this state while the view lives; onReady
        // reads premium again for the set itself.
        boolean premium = User.get().isAccountTypePremium();
        binding.toolboxChooserNonPremiumContainer.setVisibility(premium ? View.GONE : View.VISIBLE);
        binding.btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingHelper.launchIapFunnel(requireContext());
            }
        });

        // The adapter calls back into onReady through this fragment, which is its
        // ReadyForSetCallback.
        adapter = new PremiumChoserAdapter(getResources(), this);
        adapter.setControlledViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The fragment outlives its view, so the binding is dropped to keep the destroyed view
        // from being held.
        binding = null;
        super.onDestroyView();
    }

    /**
     * The grid is sized: the set is built off the main thread and handed to the adapter.
     */
    @Override
    public void onReady() {
        adapter.onReady();

        // Region, type, subtype and premium are copied now, so the background task works from
        // these values rather than from fields read later.
        final FishingCoreRegion fishingCoreRegion = FishingCoreRegionService.get().getCurrentFishingCoreRegion();
        final ImageryTypeEnum type = imageryType;
        final String satellite = subtype;
        final boolean premium = User.get().isAccountTypePremium();

        // Without a region or a type nothing can be built; the adapter still gets a null set.
        if (fishingCoreRegion == null || type == null) {
            adapter.onPremiumSetReady(null);
            return;
        }

        BackgroundThread.get().post(new Runnable() {
            @Override
            public void run() {
                if (premium) {
                    PrimaryImagerySetChooserGenerationCalls.getPremiumPrimaryImageryPreviewSet(fishingCoreRegion, type, satellite, adapter);
                } else {
                    // A free user's set downloads NON_PREMIUM_IMAGE_COUNT (1) image in full.
                    PrimaryImagerySetChooserGenerationCalls.getNonPremiumPrimaryImagerySet(fishingCoreRegion, type, satellite, NON_PREMIUM_IMAGE_COUNT, adapter);
                }
            }
        });
    }

    /**
     * An image was chosen: it becomes the map's primary imagery, which the map shows when it
     * resumes; the host is told by the fragment result RESULT_KEY.
     */
    @Override
    public void onClick(View view) {
        // Views without the view-model tag are ignored.
        ImageryGridElementViewModel chosen = (ImageryGridElementViewModel) view.getTag(R.id.tag_imagery_map_layer_view_model);
        if (chosen == null) {
            return;
        }
        PrimaryImageryResultParcel result = new PrimaryImageryResultParcel(chosen);
        // The map model is updated before the result is sent, so the host's listener reads the new
        // primary imagery.
        MapUpdateInteractor.updatePrimaryImagery(
                MapModelParser.getPrimaryBoundedImagery(result.which, result.tau, result.n, result.s, result.e, result.w, result.imageUrl),
                result.timeStamp);
        Bundle chosenImagery = new Bundle();
        chosenImagery.putParcelable(RESULT_KEY, result);
        // ToolboxActivity builds the pager with its own fragment manager, so this parent manager
        // is the one holding its result listener.
        getParentFragmentManager().setFragmentResult(RESULT_KEY, chosenImagery);
    }
}
