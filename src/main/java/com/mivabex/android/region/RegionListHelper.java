/*
 * Builds Retrofit callbacks that turn responses into listener calls: one converts a region list
 * into view models, and the other reports the id of the region found by a location lookup. Each
 * builder stores its listener in a static field, and the returned callback reads that field only
 * when the response arrives. Building a new callback of the same kind therefore sends the results
 * of earlier ones to the newest listener. Both callbacks report HTTP error codes with the server's
 * error body.
 */
package com.mivabex.android.region;

import com.mivabex.android.region.network.RegionList;
import com.mivabex.android.region.network.lookup.RegionLookUp;
import com.mivabex.android.region.viewmodel.PojoViewModelTransform;
import com.mivabex.android.region.viewmodel.RegionViewModel;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionListHelper
{
    private static RegionListCallback regionListCallback;
    private static NearestRegionSucceededCallback nearestRegionSucceededCallback;

    /**
     * Only returns the callback; nothing is fetched until the caller enqueues it on a Retrofit
     * Call.
     */
    public static Callback<RegionList> getRegionList(RegionListCallback callback)
    {
        regionListCallback = callback;

        Callback<RegionList> listCallback = new Callback<RegionList>()
        {
            @Override
            public void onResponse(Call<RegionList> call,
                                   Response<RegionList> response)
            {
                // onResponse runs for error codes too; those are failures with their error body.
                if (!response.isSuccessful())
                {
                    regionListCallback.onRegionListFailed(response.errorBody());
                    return;
                }
                final ArrayList<RegionViewModel> regionViewModels = new ArrayList<>();
                // The converted models are copied into an ArrayList because the listener interface
                // takes that type.
                regionViewModels.addAll(PojoViewModelTransform.create(response.body()));
                regionListCallback.onRegionListSucceeded(regionViewModels);
            }

            @Override
            public void onFailure(Call<RegionList> call, Throwable t)
            {
                // A network or conversion failure is reported with a null body, which lets the
                // listener tell it apart from an HTTP error.
                regionListCallback.onRegionListFailed(null);
            }
        };

        return listCallback;
    }

    public static Callback<RegionLookUp> useLocationToGetFishingRegion(NearestRegionSucceededCallback callback)
    {
        nearestRegionSucceededCallback = callback;

        Callback<RegionLookUp> nearestRegionCallback = new Callback<RegionLookUp>()
        {
            @Override
            public void onResponse(Call<RegionLookUp> call, Response<RegionLookUp> response)
            {
                // A successful response without a lookup is a failure too (its error body is null).
                if (response.isSuccessful() && response.body() != null && response.body().getRegionLookup() != null)
                {
                    // Only the id of the looked-up region is passed on.
                    nearestRegionSucceededCallback.ondNearestRegionSucceeded(response.body().getRegionLookup().getId());
                }
                else
                {
                    // For a non-2xx response the listener receives the server's error body.
                    nearestRegionSucceededCallback.ondNearestRegionFailed(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<RegionLookUp> call, Throwable t)
            {
                final MediaType mediaType = MediaType.parse("text/plain");
                // Unlike the region-list path, a transport failure here gets a plain-text body, so
                // the listener receives a non-null body in this case.
                nearestRegionSucceededCallback.ondNearestRegionFailed(ResponseBody.create("Unable to fetch region details", mediaType));
            }
        };

        return nearestRegionCallback;
    }

    /**
     * Listener for getRegionList, where a null error body means no HTTP response was received.
     */
    public interface RegionListCallback
    {
        void onRegionListFailed(ResponseBody errorBody);
        void onRegionListSucceeded(ArrayList<RegionViewModel> regionViewModels);
    }

    /**
     * Listener for useLocationToGetFishingRegion, where a null error body comes from a successful
     * response that holds no lookup.
     */
    public interface NearestRegionSucceededCallback
    {
        void ondNearestRegionFailed(ResponseBody errorBody);
        void ondNearestRegionSucceeded(String regionId);
    }
}
