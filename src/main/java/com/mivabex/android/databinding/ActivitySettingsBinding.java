/*
 * Binds the settings screen layout to typed fields, so callers reach its twenty child views
 * without repeated lookups. Callers either use inflate, which builds R.layout.activity_settings
 * and passes it to bind, or call bind on a tree that is already inflated. bind resolves every
 * child by ID in a fixed order and stops at the first one that is absent, so a binding it builds
 * never holds a null view. All fields are final and set once in the private constructor.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

/**
 * Instances come only from bind, since the constructor is private, and each public field refers to
 * a view inside the tree returned by getRoot.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ProgressBar pbLoadingIAP;

  @NonNull
  public final TextView restorePurchase;

  @NonNull
  public final RelativeLayout rlUpgrade;

  /**
   * Each units setting has a LinearLayout container and a separate TextView value, so the
   * container and its displayed value can be handled independently.
   */
  @NonNull
  public final LinearLayout settingsDepthFormatUnitsAction;

  @NonNull
  public final TextView settingsDepthFormatUnitsValue;

  @NonNull
  public final LinearLayout settingsGpsCoordinatesUnitsAction;

  @NonNull
  public final TextView settingsGpsCoordinatesUnitsValue;

  @NonNull
  public final TextView settingsPrivacyPolicyAction;

  @NonNull
  public final TextView settingsSignOutAction;

  @NonNull
  public final LinearLayout settingsTemperatureUnitsAction;

  @NonNull
  public final TextView settingsTemperatureUnitsValue;

  @NonNull
  public final TextView settingsTermsAction;

  @NonNull
  public final TextView settingsUserEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvUpsellError;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vAcctDivider;

  /**
   * Stores views that bind has already checked; it does no lookup or null check of its own, which
   * is why only bind calls it.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpgrade,
      @NonNull ImageView ivAccount, @NonNull ProgressBar pbLoadingIAP,
      @NonNull TextView restorePurchase, @NonNull RelativeLayout rlUpgrade,
      @NonNull LinearLayout settingsDepthFormatUnitsAction,
      @NonNull TextView settingsDepthFormatUnitsValue,
      @NonNull LinearLayout settingsGpsCoordinatesUnitsAction,
      @NonNull TextView settingsGpsCoordinatesUnitsValue,
      @NonNull TextView settingsPrivacyPolicyAction, @NonNull TextView settingsSignOutAction,
      @NonNull LinearLayout settingsTemperatureUnitsAction,
      @NonNull TextView settingsTemperatureUnitsValue, @NonNull TextView settingsTermsAction,
      @NonNull TextView settingsUserEmail, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccountType, @NonNull TextView tvUpsellError, @NonNull TextView tvVersion,
      @NonNull View vAcctDivider) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.ivAccount = ivAccount;
    this.pbLoadingIAP = pbLoadingIAP;
    this.restorePurchase = restorePurchase;
    this.rlUpgrade = rlUpgrade;
    this.settingsDepthFormatUnitsAction = settingsDepthFormatUnitsAction;
    this.settingsDepthFormatUnitsValue = settingsDepthFormatUnitsValue;
    this.settingsGpsCoordinatesUnitsAction = settingsGpsCoordinatesUnitsAction;
    this.settingsGpsCoordinatesUnitsValue = settingsGpsCoordinatesUnitsValue;
    this.settingsPrivacyPolicyAction = settingsPrivacyPolicyAction;
    this.settingsSignOutAction = settingsSignOutAction;
    this.settingsTemperatureUnitsAction = settingsTemperatureUnitsAction;
    this.settingsTemperatureUnitsValue = settingsTemperatureUnitsValue;
    this.settingsTermsAction = settingsTermsAction;
    this.settingsUserEmail = settingsUserEmail;
    this.toolbar = toolbar;
    this.tvAccountType = tvAccountType;
    this.tvUpsellError = tvUpsellError;
    this.tvVersion = tvVersion;
    this.vAcctDivider = vAcctDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root element are not applied and
   * nothing is attached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that LayoutInflater can build layout params for the root, but attach is
    // always false here and done by hand below, so bind sees the same detached-or-attached tree
    // either way.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Requires parent to be non-null whenever attachToParent is true; otherwise addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any failed lookup breaks to the error path after this block; reaching the return inside
    // means every required view was found.
    missingId: {
      // id is set before each lookup, and lookups run in declaration order, so if both ivAccount
      // and toolbar are absent only ivAccount is reported.
      id = R.id.btnUpgrade;
      // The generic result is cast to Button by the assignment, so a view with this ID but a
      // different class throws ClassCastException instead of taking the missing-ID path.
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.pbLoadingIAP;
      ProgressBar pbLoadingIAP = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingIAP == null) {
        break missingId;
      }

      id = R.id.restore_purchase;
      TextView restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.rlUpgrade;
      RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

      id = R.id.settings_depth_format_units_action;
      LinearLayout settingsDepthFormatUnitsAction = ViewBindings.findChildViewById(rootView, id);
      if (settingsDepthFormatUnitsAction == null) {
        break missingId;
      }

      id = R.id.settings_depth_format_units_value;
      TextView settingsDepthFormatUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsDepthFormatUnitsValue == null) {
        break missingId;
      }

      id = R.id.settings_gps_coordinates_units_action;
      LinearLayout settingsGpsCoordinatesUnitsAction = ViewBindings.findChildViewById(rootView, id);
      if (settingsGpsCoordinatesUnitsAction == null) {
        break missingId;
      }

      id = R.id.settings_gps_coordinates_units_value;
      TextView settingsGpsCoordinatesUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsGpsCoordinatesUnitsValue == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy_action;
      TextView settingsPrivacyPolicyAction = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyPolicyAction == null) {
        break missingId;
      }

      id = R.id.settings_sign_out_action;
      TextView settingsSignOutAction = ViewBindings.findChildViewById(rootView, id);
      if (settingsSignOutAction == null) {
        break missingId;
      }

      id = R.id.settings_temperature_units_action;
      LinearLayout settingsTemperatureUnitsAction = ViewBindings.findChildViewById(rootView, id);
      if (settingsTemperatureUnitsAction == null) {
        break missingId;
      }

      id = R.id.settings_temperature_units_value;
      TextView settingsTemperatureUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsTemperatureUnitsValue == null) {
        break missingId;
      }

      id = R.id.settings_terms_action;
      TextView settingsTermsAction = ViewBindings.findChildViewById(rootView, id);
      if (settingsTermsAction == null) {
        break missingId;
      }

      id = R.id.settings_user_email;
      TextView settingsUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvUpsellError;
      TextView tvUpsellError = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsellError == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vAcctDivider;
      View vAcctDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAcctDivider == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after all twenty child lookups have succeeded.
      return new ActivitySettingsBinding((RelativeLayout) rootView, btnUpgrade, ivAccount,
          pbLoadingIAP, restorePurchase, rlUpgrade, settingsDepthFormatUnitsAction,
          settingsDepthFormatUnitsValue, settingsGpsCoordinatesUnitsAction,
          settingsGpsCoordinatesUnitsValue, settingsPrivacyPolicyAction, settingsSignOutAction,
          settingsTemperatureUnitsAction, settingsTemperatureUnitsValue, settingsTermsAction,
          settingsUserEmail, toolbar, tvAccountType, tvUpsellError, tvVersion, vAcctDivider);
    }
    // getResourceName returns the full package:type/entry form, so a missing ivAccount shows up in
    // the message as its package followed by :id/ivAccount.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either a fully populated binding or
    // this exception naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
