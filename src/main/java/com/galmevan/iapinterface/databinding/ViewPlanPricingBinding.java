/*
 * Binds the views of the view_plan_pricing layout to typed fields. It is used standalone through
 * inflate() or bind(). It is also used by ActivityIapBinding.bind for that layout's pricingPlan
 * view. inflate() creates the tree and passes the root to bind(). bind() finds eighteen children
 * by id in a fixed sequence and builds the binding only if every one is present. The first absent
 * id is reported in a NullPointerException, so a missing view anywhere in this subtree also stops
 * the activity binding.
 */
package com.galmevan.iapinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmevan.iapinterface.R;

public final class ViewPlanPricingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is typed to the exact widget class in the layout. Changing a view's tag in the XML
   * requires the matching field and lookup type here to change too.
   */
  @NonNull
  public final Barrier btmMonthly;

  @NonNull
  public final Button btnBuyMonthly;

  @NonNull
  public final Button btnBuyYearly;

  @NonNull
  public final ImageButton btnMonthly;

  @NonNull
  public final ImageButton btnYearly;

  @NonNull
  public final Group groupBuy;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textMoMonthly;

  @NonNull
  public final TextView textMoYearly;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMonthlyBody;

  @NonNull
  public final TextView tvMonthlyDollar;

  @NonNull
  public final TextView tvMonthlyHeader;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvYearlyBody;

  @NonNull
  public final TextView tvYearlyDollar;

  @NonNull
  public final TextView tvYearlyHeader;

  @NonNull
  public final TextView tvYearlyPrice;

  private ViewPlanPricingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier btmMonthly,
      @NonNull Button btnBuyMonthly, @NonNull Button btnBuyYearly, @NonNull ImageButton btnMonthly,
      @NonNull ImageButton btnYearly, @NonNull Group groupBuy, @NonNull ProgressBar pbLoading,
      @NonNull TextView textMoMonthly, @NonNull TextView textMoYearly, @NonNull TextView tvError,
      @NonNull TextView tvMonthlyBody, @NonNull TextView tvMonthlyDollar,
      @NonNull TextView tvMonthlyHeader, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvYearlyBody, @NonNull TextView tvYearlyDollar,
      @NonNull TextView tvYearlyHeader, @NonNull TextView tvYearlyPrice) {
    this.rootView = rootView;
    this.btmMonthly = btmMonthly;
    this.btnBuyMonthly = btnBuyMonthly;
    this.btnBuyYearly = btnBuyYearly;
    this.btnMonthly = btnMonthly;
    this.btnYearly = btnYearly;
    this.groupBuy = groupBuy;
    this.pbLoading = pbLoading;
    this.textMoMonthly = textMoMonthly;
    this.textMoYearly = textMoYearly;
    this.tvError = tvError;
    this.tvMonthlyBody = tvMonthlyBody;
    this.tvMonthlyDollar = tvMonthlyDollar;
    this.tvMonthlyHeader = tvMonthlyHeader;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvYearlyBody = tvYearlyBody;
    this.tvYearlyDollar = tvYearlyDollar;
    this.tvYearlyHeader = tvYearlyHeader;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it gets no layout params from one until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // below, and a null parent then throws from addView.
    View root = inflater.inflate(R.layout.view_plan_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanPricingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The break target is this labeled block. Code after the block runs only when a lookup
    // returned null, and id then names that view.
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both tvError
      // and tvYearlyPrice are absent, the search stops at tvError, so only that one appears in the
      // message.
      id = R.id.btm_monthly;
      Barrier btmMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btmMonthly == null) {
        break missingId;
      }

      id = R.id.btnBuyMonthly;
      Button btnBuyMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMonthly == null) {
        break missingId;
      }

      id = R.id.btnBuyYearly;
      Button btnBuyYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyYearly == null) {
        break missingId;
      }

      id = R.id.btnMonthly;
      ImageButton btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      ImageButton btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      // A ConstraintLayout Group must itself be a child with this id. The lookup treats it like
      // any other view, and a missing group fails the same way.
      id = R.id.group_buy;
      Group groupBuy = ViewBindings.findChildViewById(rootView, id);
      if (groupBuy == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.text_mo_monthly;
      TextView textMoMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textMoMonthly == null) {
        break missingId;
      }

      id = R.id.text_mo_yearly;
      TextView textMoYearly = ViewBindings.findChildViewById(rootView, id);
      if (textMoYearly == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMonthlyBody;
      TextView tvMonthlyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyBody == null) {
        break missingId;
      }

      id = R.id.tvMonthlyDollar;
      TextView tvMonthlyDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyDollar == null) {
        break missingId;
      }

      id = R.id.tvMonthlyHeader;
      TextView tvMonthlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyHeader == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvYearlyBody;
      TextView tvYearlyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyBody == null) {
        break missingId;
      }

      id = R.id.tvYearlyDollar;
      TextView tvYearlyDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyDollar == null) {
        break missingId;
      }

      id = R.id.tvYearlyHeader;
      TextView tvYearlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyHeader == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast of rootView requires the layout
      // root to be a ConstraintLayout, or it throws ClassCastException.
      return new ViewPlanPricingBinding((ConstraintLayout) rootView, btmMonthly, btnBuyMonthly,
          btnBuyYearly, btnMonthly, btnYearly, groupBuy, pbLoading, textMoMonthly, textMoYearly,
          tvError, tvMonthlyBody, tvMonthlyDollar, tvMonthlyHeader, tvMonthlyPrice, tvYearlyBody,
          tvYearlyDollar, tvYearlyHeader, tvYearlyPrice);
    }
    // getResourceName returns the full package:type/entry form of the id, which gives a readable
    // exception message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
