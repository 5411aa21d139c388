package com.mivabex.android.basemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mivabex.android.FTApplication;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsAndLoadsTheUsersRegion() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FTApplication);
        User.get().setFishingRegionCoreId("102");
        MappingService.clearCurrentMapModel(); // a model another test left in memory

        MappingActivity activity = Robolectric.buildActivity(MappingActivity.class).setup().get();
        TestSupport.settle();

        assertNotNull(activity.billingViewModelFactory);
        assertNotNull(activity.entitlementsManager);
        assertNotNull(activity.iapEventLogger);
        assertEquals("Florida Keys", InMemoryMapModel.get().getCurrentMapModel().regionName);
        assertEquals("Florida Keys", activity.getTitle().toString());
    }
}
