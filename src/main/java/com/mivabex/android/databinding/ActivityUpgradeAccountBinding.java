/*
 * Binds the activity_upgrade_account layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the view tree and hands it to bind. bind looks up fourteen required views and
 * three optional ones; it throws a NullPointerException naming the first required view that is
 * absent, while an absent optional view just stays null. The private constructor stores the root
 * and seventeen view references, and getRoot returns the root that bind received.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ActivityUpgradeAccountBinding implements ViewBinding {
  /**
   * The argument given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageButton ibLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final LinearLayout llUpgradePrices;

  /**
   * This field and the two RelativeLayout fields below can be null, because bind accepts their
   * absence without throwing; code that uses any of them must check for null first.
   */
  @Nullable
  public final ProgressBar pbLoading;

  @Nullable
  public final RelativeLayout relativeLayout;

  @Nullable
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final View rlDivider;

  @NonNull
  public final RelativeLayout rlFavContainer;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvTextIntro;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvYearlyPrice;

  @NonNull
  public final View vMonthlyDivider;

  @NonNull
  public final View vYearlyDivider;

  private ActivityUpgradeAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpgrade,
      @NonNull ImageButton ibLogo, @NonNull ImageView ivClose, @NonNull LinearLayout llBenefits,
      @NonNull LinearLayout llUpgradePrices, @Nullable ProgressBar pbLoading,
      @Nullable RelativeLayout relativeLayout, @Nullable RelativeLayout relativeLayout2,
      @NonNull RelativeLayout rlClose, @NonNull View rlDivider,
      @NonNull RelativeLayout rlFavContainer, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvTextIntro, @NonNull TextView tvWelcome, @NonNull TextView tvYearlyPrice,
      @NonNull View vMonthlyDivider, @NonNull View vYearlyDivider) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.ibLogo = ibLogo;
    this.ivClose = ivClose;
    this.llBenefits = llBenefits;
    this.llUpgradePrices = llUpgradePrices;
    this.pbLoading = pbLoading;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.rlClose = rlClose;
    this.rlDivider = rlDivider;
    this.rlFavContainer = rlFavContainer;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvTextIntro = tvTextIntro;
    this.tvWelcome = tvWelcome;
    this.tvYearlyPrice = tvYearlyPrice;
    this.vMonthlyDivider = vMonthlyDivider;
    this.vYearlyDivider = vYearlyDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters. Attaching happens separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upgrade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // id tracks the required view being sought. For example, if tvWelcome is missing after the ten
    // earlier required lookups succeed, the break leaves id at tvWelcome's ID and that name goes
    // into the message.
    missingId: {
      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.ibLogo;
      ImageButton ibLogo = ViewBindings.findChildViewById(rootView, id);
      if (ibLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBenefits;
      LinearLayout llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.llUpgradePrices;
      LinearLayout llUpgradePrices = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradePrices == null) {
        break missingId;
      }

      // These views are optional and may be absent.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);

      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);

      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout2);

      // The optional lookups above pass their IDs directly and leave id alone. A null there never
      // breaks out, so when the throw is reached, id always holds a required view's ID.
      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rlDivider;
      View rlDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider == null) {
        break missingId;
      }

      id = R.id.rlFavContainer;
      RelativeLayout rlFavContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFavContainer == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvTextIntro;
      TextView tvTextIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIntro == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.vMonthlyDivider;
      View vMonthlyDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMonthlyDivider == null) {
        break missingId;
      }

      id = R.id.vYearlyDivider;
      View vYearlyDivider = ViewBindings.findChildViewById(rootView, id);
      if (vYearlyDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityUpgradeAccountBinding((RelativeLayout) rootView, btnUpgrade, ibLogo,
          ivClose, llBenefits, llUpgradePrices, pbLoading, relativeLayout, relativeLayout2, rlClose,
          rlDivider, rlFavContainer, tvMonthlyPrice, tvTextIntro, tvWelcome, tvYearlyPrice,
          vMonthlyDivider, vYearlyDivider);
    }
    // getResourceName gives the package-qualified name for the message, and throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
