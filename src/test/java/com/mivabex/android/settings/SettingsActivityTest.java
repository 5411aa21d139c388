/*
 * Tests the settings screen against shared singletons and the test server. The temperature test
 * sets up the map on region "101" with Fahrenheit shaded contours and pauses it. It then picks the
 * first choice in the units dialog and expects Celsius in the user, the settings row, the model's
 * imagery type and, after resume, the map's temperature label. The account test signs in through
 * SignInActivity and out again. The document test opens the privacy policy and the terms, then
 * points the server property at a missing path to reach the error state.
 */
package com.mivabex.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.MappingActivity;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.basemap.service.MapUpdateInteractor;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.fishingcore.transform.MapModelParser;
import com.mivabex.android.user.SignInActivity;
import com.mivabex.android.user.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @After
    public void backToTheDefaults() {
        // Both values are process-wide state that the tests change: the units through the dialog
        // and ft.server in the last test. JUnit runs this method even after a failure, so the next
        // test always starts from the defaults.
        User.get().setTemperatureUnits(TemperatureUnits.Fahrenheit);
        System.setProperty("ft.server", TestSupport.server.baseUrl());
    }

    @Test
    public void aTemperatureUnitChosenInTheDialogRedrawsTheMapInIt() throws Exception {
        User.get().setFishingRegionCoreId("101");
        // InMemoryMapModel is a singleton shared across tests, so its updated flag is reset before
        // the map activity is set up.
        InMemoryMapModel.get().setMapWasUpdated(false);
        ActivityController<MappingActivity> map = Robolectric.buildActivity(MappingActivity.class).setup();
        TestSupport.settle();
        // Fahrenheit shaded contoured imagery is put in place first, so that the switch to Celsius
        // has a Fahrenheit type to change from; the map stays paused while settings are open.
        MapUpdateInteractor.updatePrimaryImagery(MapModelParser.getCloudFreeSstContouredShadedBoundedImagery(
                FishingCoreRegionService.get().getCurrentFishingCoreRegion(), TemperatureUnits.Fahrenheit), 0);
        map.pause();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_temperature_units_action).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only two unit choices are offered: the third choice view is gone, and the first one
        // picks Celsius.
        assertEquals(View.GONE, dialog.findViewById(R.id.settings_dialog_choice_third).getVisibility());
        dialog.findViewById(R.id.settings_dialog_choice_first).performClick();

        assertEquals(TemperatureUnits.Celsius, User.get().getTemperatureUnits());
        assertEquals("Celsius", ((TextView) settings.findViewById(R.id.settings_temperature_units_value)).getText().toString());
        // The model's imagery type changes to the Celsius variant while the map is still paused.
        assertEquals(IteratedImageryTypeEnum.CloudsFreeShadedCelsiusContours,
                InMemoryMapModel.get().getCurrentMapModel().getPrimaryImageryIteratedType());
        map.resume();
        TestSupport.settle();
        // Once resumed and settled, the map's temperature label ends in the Celsius sign.
        assertTrue(((TextView) map.get().findViewById(R.id.tvTempValue)).getText().toString().endsWith("° C"));
    }

    @Test
    public void theAccountRowSignsInWhileSignedOutAndOutWhileSignedIn() throws Exception {
        // A null authorization means signed out, so the row starts as "Sign in".
        User.get().setAuthorization(null);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        TextView row = controller.get().findViewById(R.id.settings_sign_out_action);
        assertEquals("Sign in", row.getText().toString());
        row.performClick();

        // The sign-in screen is built from the intent that the row started.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        signIn.findViewById(R.id.btnSignIn).performClick();
        ((TextView) signIn.findViewById(R.id.etEmail)).setText("angler@example.com");
        ((TextView) signIn.findViewById(R.id.etPassword)).setText("bluefin42");
        // btnSignIn is pressed before the fields are filled, and btnSignInAction submits them.
        signIn.findViewById(R.id.btnSignInAction).performClick();
        TestSupport.settle();
        // The row is read again only after the settings screen pauses and resumes.
        controller.pause().resume();
        assertEquals("Sign out", row.getText().toString());

        // A second click signs out: the authorization is null again and the row returns to "Sign
        // in".
        row.performClick();
        TestSupport.settle();
        assertEquals(null, User.get().getAuthorization());
        assertEquals("Sign in", row.getText().toString());
    }

    @Test
    public void eachDocumentOpensAndAFailedFetchShowsTheErrorState() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_privacy_policy_action).performClick();
        assertTrue(documentShown(shadowOf(settings).getNextStartedActivity()).contains("<h1>Privacy Policy</h1>"));
        settings.findViewById(R.id.settings_terms_action).performClick();
        assertTrue(documentShown(shadowOf(settings).getNextStartedActivity()).contains("<h1>Terms of Use</h1>"));

        // Pointing the server under "/missing" makes the terms fetch fail, so documentShown
        // returns null; the @After method restores the address.
        System.setProperty("ft.server", TestSupport.server.baseUrl() + "/missing");
        settings.findViewById(R.id.settings_terms_action).performClick();
        assertEquals(null, documentShown(shadowOf(settings).getNextStartedActivity()));
    }

    /** The HTML the document screen put in its WebView, or null when it shows its error state. */
    private static String documentShown(Intent intent) throws Exception {
        PolicyDocumentActivity document = Robolectric.buildActivity(PolicyDocumentActivity.class, intent).setup().get();
        // Settling for 1000 gives the document fetch time to finish before the views are
        // inspected.
        TestSupport.settle(1000);
        ViewGroup root = (ViewGroup) document.findViewById(android.R.id.content);
        root = (ViewGroup) root.getChildAt(0);
        // The WebView is the first child of the layout root under android.R.id.content, and the
        // error view is its second child.
        WebView webView = (WebView) root.getChildAt(0);
        // A gone WebView means the error state, which requires the error view visible and the
        // loading spinner gone.
        if (webView.getVisibility() == View.GONE) {
            assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
            assertEquals(View.GONE, document.loadingSpinner.getVisibility());
            return null;
        }
        // Otherwise the HTML last passed to loadDataWithBaseURL is returned, for the caller to
        // check its heading.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
