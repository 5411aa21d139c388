/*
 * Checks the save-image menu path on the map for region "101". The menu switches the map to
 * satellite, and the snackbar action saves. Afterwards the first saved imagery entry names "Gulf
 * of Maine", its image file in the app's files directory is not empty, and the map is back on
 * hybrid.
 */
package com.mivabex.android.basemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.savedimagery.SavedImageryModel;
import com.mivabex.android.singletons.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** "Save image" frames the imagery, and SAVE puts the picture into the saved imagery list. */
@RunWith(RobolectricTestRunner.class)
public class MapSaveImageTest {

    @Test
    public void savesTheMapIntoTheSavedImageryList() throws Exception {
        MapScreen screen = new MapScreen("101");
        screen.menu("Save image");
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, screen.map.getMapType());
        // The snackbar's action button is the SAVE step that writes the picture.
        screen.snackbar().findViewById(R.id.snackbar_action).performClick();
        TestSupport.settle(300);

        SavedImageryModel saved = Utility.getSavedImagery(screen.activity).get(0);
        assertEquals("Gulf of Maine", saved.getRegionName());
        assertTrue(new File(screen.activity.getFilesDir(), saved.getImgSrc()).length() > 0);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, screen.map.getMapType());
    }
}
