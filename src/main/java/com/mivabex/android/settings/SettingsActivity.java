/*
 * Each unit row opens a dialog built from that kind's enum values. Picking one stores it on the
 * shared User, saves the User, flags the in-memory map model as updated and refreshes the shown
 * values. The account labels are refreshed on every resume and after sign-out, since sign-in and
 * purchases happen on other screens. Up starts the map screen with CLEAR_TOP and finishes this
 * one.
 */
package com.mivabex.android.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galmevan.iapinterface.helpers.BillingHelper;
import com.mivabex.android.basemap.MappingActivity;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.basemap.service.MapUpdateInteractor;
import com.mivabex.android.common.units.DepthUnits;
import com.mivabex.android.common.units.LatLongCoordinateUnits;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.content.AppVersionProvider;
import com.mivabex.android.databinding.ActivitySettingsBinding;
import com.mivabex.android.databinding.DialogContentViewTripleSelectionBinding;
import com.mivabex.android.user.SignInActivity;
import com.mivabex.android.user.User;

/**
 * Settings: the temperature, depth and lat/lon units (kept in User, where the map reads them),
 * the privacy policy and terms documents, the account type with upgrade and restore, sign-in or
 * sign-out and the app's version.
 */
public class SettingsActivity extends AppCompatActivity {
    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // The action bar is non-null here because the toolbar was installed as the action bar on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Settings");

        binding.settingsTemperatureUnitsAction.setOnClickListener(v -> showSelection(SelectionTypeEnum.Temperature));
        binding.settingsDepthFormatUnitsAction.setOnClickListener(v -> showSelection(SelectionTypeEnum.Depth));
        binding.settingsGpsCoordinatesUnitsAction.setOnClickListener(v -> showSelection(SelectionTypeEnum.Coordination));
        binding.settingsPrivacyPolicyAction.setOnClickListener(v -> openDocument(PolicyDocumentActivity.DOCUMENT_PRIVACY_POLICY));
        binding.settingsTermsAction.setOnClickListener(v -> openDocument(PolicyDocumentActivity.DOCUMENT_TERMS));
        binding.btnUpgrade.setOnClickListener(v -> BillingHelper.launchIapFunnel(this));
        binding.restorePurchase.setOnClickListener(v -> BillingHelper.launchIapRestore(this));
        // One button does both jobs. With no authorization it opens sign-in, and onResume updates
        // the label on return. Otherwise it signs out and updates the labels at once.
        binding.settingsSignOutAction.setOnClickListener(v -> {
            if (User.get().getAuthorization() == null) {
                startActivity(new Intent(this, SignInActivity.class));
                return;
            }
            SignInActivity.signOut(this);
            showAccount();
        });
        binding.tvVersion.setText("Version " + new AppVersionProvider().getVersionName());
        // Units are shown once here, and again after each change in setUnit. They are not re-read
        // on resume.
        showUnits();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The account may have changed on the sign-in or upgrade screens.
        showAccount();
    }

    private void showAccount() {
        binding.tvAccountType.setText(User.get().isAccountTypePremium() ? "Premium account" : "Free account");
        // The label uses the same null test as the click handler, so the text matches what a tap
        // will do.
        binding.settingsSignOutAction.setText(User.get().getAuthorization() == null ? "Sign in" : "Sign out");
    }

    /** Up goes to the map, made again so it reads the units anew. */
    @Override
    public boolean onSupportNavigateUp() {
        // With CLEAR_TOP, a map screen already in the back stack is brought forward and the
        // screens above it are closed. finish also ends this screen when no map screen was there.
        startActivity(new Intent(this, MappingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        return true;
    }

    private void openDocument(String document) {
        startActivity(new Intent(this, PolicyDocumentActivity.class).putExtra(PolicyDocumentActivity.EXTRA_DOCUMENT, document));
    }

    private void showUnits() {
        User user = User.get();
        binding.settingsTemperatureUnitsValue.setText(user.getTemperatureUnits().getDisplayedName());
        binding.settingsDepthFormatUnitsValue.setText(user.getDepthUnits().getDisplayedName());
        binding.settingsGpsCoordinatesUnitsValue.setText(user.getCoordinateUnits().getDisplayedName());
    }

    /** The dialog lists the units of the type, the user's own checked; temperature fills two of its three rows. */
    private void showSelection(SelectionTypeEnum type) {
        User user = User.get();
        // The three unit enums are handled as Enum<?> and told apart with instanceof in
        // displayedName and setUnit.
        Enum<?>[] units = type == SelectionTypeEnum.Temperature ? TemperatureUnits.values()
                : type == SelectionTypeEnum.Depth ? DepthUnits.values() : LatLongCoordinateUnits.values();
        // The current unit comes from User in the same order of tests, so the identity test below
        // works: each enum constant is a single instance.
        Enum<?> current = type == SelectionTypeEnum.Temperature ? user.getTemperatureUnits()
                : type == SelectionTypeEnum.Depth ? user.getDepthUnits() : user.getCoordinateUnits();

        DialogContentViewTripleSelectionBinding content = DialogContentViewTripleSelectionBinding.inflate(getLayoutInflater());
        // show() returns the dialog, which is kept so a row's click can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(type.displayTitle).setView(content.getRoot()).show();
        FrameLayout[] rows = {content.settingsDialogChoiceFirst, content.settingsDialogChoiceSecond, content.settingsDialogChoiceThird};
        TextView[] texts = {content.settingsDialogChoiceFirstChoiceText, content.settingsDialogChoiceSecondChoiceText, content.settingsDialogChoiceThirdChoiceText};
        ImageView[] checkmarks = {content.settingsDialogChoiceFirstCheckmark, content.settingsDialogChoiceSecondCheckmark, content.settingsDialogChoiceThirdCheckmark};
        // The loop covers the layout's fixed three rows: rows past the number of units are hidden,
        // and a fourth unit would get no row.
        for (int i = 0; i < rows.length; i++) {
            if (i >= units.length) {
                rows[i].setVisibility(View.GONE);
                continue;
            }
            final Enum<?> unit = units[i];
            texts[i].setText(displayedName(unit));
            // INVISIBLE rather than GONE keeps the checkmark's space, so the text lines up in
            // every row.
            checkmarks[i].setVisibility(unit == current ? View.VISIBLE : View.INVISIBLE);
            rows[i].setOnClickListener(v -> {
                setUnit(unit);
                dialog.dismiss();
            });
        }
    }

    /**
     * Anything that is neither a temperature nor a depth unit is cast to the coordinate type, so
     * callers must pass one of the three unit enums.
     */
    private static String displayedName(Enum<?> unit) {
        if (unit instanceof TemperatureUnits) return ((TemperatureUnits) unit).getDisplayedName();
        if (unit instanceof DepthUnits) return ((DepthUnits) unit).getDisplayedName();
        return ((LatLongCoordinateUnits) unit).getDisplayedName();
    }

    private void setUnit(Enum<?> unit) {
        User user = User.get();
        if (unit instanceof TemperatureUnits) {
            user.setTemperatureUnits((TemperatureUnits) unit);
        } else if (unit instanceof DepthUnits) {
            user.setDepthUnits((DepthUnits) unit);
        } else {
            user.setCoordinateUnits((LatLongCoordinateUnits) unit);
        }
        // The unit is set on the shared User first, then saveUser is called with the whole object.
        user.saveUser(this);
        if (unit instanceof TemperatureUnits) {
            // Contoured imagery is drawn per temperature unit.
            MapUpdateInteractor.checkMapModelNeedsUpdateAfterUserChangedTemperatureUnitPreferences();
        }
        // The map redraws its model, and its header in the new units, when it resumes.
        InMemoryMapModel.get().setMapWasUpdated(true);
        // Re-reads all three values from User, so the new choice shows in its row.
        showUnits();
    }
}
