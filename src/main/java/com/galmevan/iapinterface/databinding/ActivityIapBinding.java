/*
 * Binds the views of the activity_iap layout to typed fields. inflate() builds the view tree and
 * hands its root to bind(). bind() looks up each required child by id in a fixed order and stops
 * at the first one it cannot find. For the pricingPlan child, bind() binds it in turn through
 * ViewPlanPricingBinding.bind, so its fields are reachable as a nested binding. A layout that
 * lacks any required view makes bind() throw a NullPointerException naming that view's resource.
 */
package com.galmevan.iapinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmevan.iapinterface.R;

public final class ActivityIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPremium;

  @NonNull
  public final ImageView funnelBG;

  @NonNull
  public final ProgressBar iapLoading;

  @NonNull
  public final View iapLoadingBackground;

  @NonNull
  public final Group iapLoadingGroup;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final TextView planHeader;

  /**
   * Holds a nested binding rather than the raw view, so the pricing widgets are reached as
   * pricingPlan.btnBuyMonthly and so on.
   */
  @NonNull
  public final ViewPlanPricingBinding pricingPlan;

  @NonNull
  public final TextView textPremiumBody;

  @NonNull
  public final TextView textPremiumTitle;

  private ActivityIapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPremium,
      @NonNull ImageView funnelBG, @NonNull ProgressBar iapLoading,
      @NonNull View iapLoadingBackground, @NonNull Group iapLoadingGroup,
      @NonNull ImageButton ibClose, @NonNull View placeHolderView, @NonNull TextView planHeader,
      @NonNull ViewPlanPricingBinding pricingPlan, @NonNull TextView textPremiumBody,
      @NonNull TextView textPremiumTitle) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.funnelBG = funnelBG;
    this.iapLoading = iapLoading;
    this.iapLoadingBackground = iapLoadingBackground;
    this.iapLoadingGroup = iapLoadingGroup;
    this.ibClose = ibClose;
    this.placeHolderView = placeHolderView;
    this.planHeader = planHeader;
    this.pricingPlan = pricingPlan;
    this.textPremiumBody = textPremiumBody;
    this.textPremiumTitle = textPremiumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to derive layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, and the root is added manually afterwards.
    // The parent is still passed so the inflater can derive layout params from it. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIapBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each break exits this labeled block with id holding the id just looked up. Only a complete
    // set of views reaches the return inside the block.
    missingId: {
      id = R.id.btnPremium;
      Button btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.funnelBG;
      ImageView funnelBG = ViewBindings.findChildViewById(rootView, id);
      if (funnelBG == null) {
        break missingId;
      }

      id = R.id.iap_loading;
      ProgressBar iapLoading = ViewBindings.findChildViewById(rootView, id);
      if (iapLoading == null) {
        break missingId;
      }

      id = R.id.iap_loading_background;
      View iapLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (iapLoadingBackground == null) {
        break missingId;
      }

      id = R.id.iap_loading_group;
      Group iapLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (iapLoadingGroup == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.place_holder_view;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.planHeader;
      TextView planHeader = ViewBindings.findChildViewById(rootView, id);
      if (planHeader == null) {
        break missingId;
      }

      id = R.id.pricingPlan;
      View pricingPlan = ViewBindings.findChildViewById(rootView, id);
      if (pricingPlan == null) {
        break missingId;
      }
      // This call fails on its own if a child inside the pricingPlan view is missing. In that case
      // the exception names the inner id, not pricingPlan.
      ViewPlanPricingBinding binding_pricingPlan = ViewPlanPricingBinding.bind(pricingPlan);

      id = R.id.text_premium_body;
      TextView textPremiumBody = ViewBindings.findChildViewById(rootView, id);
      if (textPremiumBody == null) {
        break missingId;
      }

      id = R.id.text_premium_title;
      TextView textPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPremiumTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other type throws
      // ClassCastException here, even after all children were found.
      return new ActivityIapBinding((ConstraintLayout) rootView, btnPremium, funnelBG, iapLoading,
          iapLoadingBackground, iapLoadingGroup, ibClose, placeHolderView, planHeader,
          binding_pricingPlan, textPremiumBody, textPremiumTitle);
    }
    // Converts the numeric id into its full resource name for the message. For example, if ibClose
    // is absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
