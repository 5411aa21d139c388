/*
 * Tests the region picker, opened while region "101" is current. The tests cover choosing from the
 * list, choosing the region nearest a fix, and the failure messages of the two network callbacks.
 * A successful choice sets the user's region core id and starts MappingActivity. reopenedMapRegion
 * builds that activity from the started intent and reads the region name of the shared in-memory
 * map model.
 */
package com.mivabex.android.region;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.MappingActivity;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.region.network.lookup.RegionLookUp;
import com.mivabex.android.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RegionsActivityTest {
    private static RegionsActivity openPicker() throws Exception {
        // Every test starts from region "101", set before the picker is built, and settles before
        // returning so that the region list is already loaded.
        User.get().setFishingRegionCoreId("101");
        RegionsActivity picker = Robolectric.buildActivity(RegionsActivity.class).setup().get();
        TestSupport.settle();
        return picker;
    }

    /** The map the picker reopens, and the region of its model. */
    private static String reopenedMapRegion(RegionsActivity picker) throws Exception {
        // Takes the next started intent, checks that it targets the map, and sets up a map
        // activity with that same intent so that its extras reach it.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MappingActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MappingActivity.class, next).setup();
        TestSupport.settle();
        // InMemoryMapModel is a singleton, so this reads the model that the map just built last
        // loaded.
        return InMemoryMapModel.get().getCurrentMapModel().regionName;
    }

    @Test
    public void aRegionPickedFromTheListReloadsTheMapOnIt() throws Exception {
        RegionsActivity picker = openPicker();
        ListView list = picker.findViewById(R.id.regions_list);
        // The top level has three rows.
        assertEquals(3, list.getAdapter().getCount());

        // Row 2 opens a group titled Southeast, and back restores the "Regions" top level with its
        // three rows instead of leaving the picker.
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals("Southeast", picker.getTitle().toString());
        picker.onBackPressed();
        assertEquals("Regions", picker.getTitle().toString());
        assertEquals(3, list.getAdapter().getCount());

        // Opening row 2 again and taking its first row picks core id 102, whose map region is
        // "Florida Keys".
        list.getAdapter().getView(2, null, list).performClick();
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("102", User.get().getFishingRegionCoreId());
        assertEquals("Florida Keys", reopenedMapRegion(picker));
    }

    @Test
    public void theRegionNearestTheDeviceReloadsTheMapOnIt() throws Exception {
        RegionsActivity picker = openPicker();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-20.0);
        fix.setLongitude(148.0);
        // A last known GPS location at 20S 148E is set on the picker's LocationManager before the
        // nearest button is pressed, and it resolves to core id 201, "Coral Sea".
        shadowOf((LocationManager) picker.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        picker.findViewById(R.id.regions_nearest).performClick();
        TestSupport.settle();
        assertEquals("201", User.get().getFishingRegionCoreId());
        assertEquals("Coral Sea", reopenedMapRegion(picker));
    }

    @Test
    public void anHttpErrorOrAnEmptyLookupIsShownAsAFailure() throws Exception {
        RegionsActivity picker = openPicker();
        // The callbacks are called directly with a null call: first an HTTP 500 for the list, then
        // a success carrying an empty RegionLookUp for the location lookup.
        RegionListHelper.getRegionList(picker).onResponse(null,
                Response.error(500, ResponseBody.create("{}", MediaType.parse("application/json"))));
        // Settling with 0 lets posted work run so that the toast exists before it is read.
        TestSupport.settle(0);
        assertEquals("Unable to fetch regions. Please try again.", ShadowToast.getTextOfLatestToast());

        RegionListHelper.useLocationToGetFishingRegion(picker).onResponse(null, Response.success(new RegionLookUp()));
        TestSupport.settle(0);
        assertEquals("Unable to fetch region details", ShadowToast.getTextOfLatestToast());
        // The failed lookup leaves the region id at the "101" that openPicker set.
        assertEquals("101", User.get().getFishingRegionCoreId());
    }
}
