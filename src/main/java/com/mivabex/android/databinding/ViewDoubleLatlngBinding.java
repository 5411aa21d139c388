/*
 * Gives typed access to the views of the view_double_latlng layout, whose root is a LinearLayout.
 * Both inflate overloads create that layout and pass its root to bind. bind looks up twenty child
 * views by ID in a fixed order and stops at the first one absent; otherwise it hands all of them,
 * with the root, to the private constructor. The resulting holder keeps only final references.
 * llCommonContainer is the root itself, not a separate child, so it and getRoot() return the same
 * object.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ViewDoubleLatlngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPinFirst;

  @NonNull
  public final ImageView ivPinSecond;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llCommonContainer;

  @NonNull
  public final LinearLayout llDistanceHeading;

  @NonNull
  public final LinearLayout llSecondPt;

  @NonNull
  public final LinearLayout llTotalDistance;

  @NonNull
  public final RelativeLayout rlRoutes;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceBody;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeadingBody;

  @NonNull
  public final TextView tvLatBodyFirst;

  @NonNull
  public final TextView tvLatBodySecond;

  @NonNull
  public final TextView tvLatTitleFirst;

  @NonNull
  public final TextView tvLatTitleSecond;

  @NonNull
  public final TextView tvLonBodyFirst;

  @NonNull
  public final TextView tvLonBodySecond;

  @NonNull
  public final TextView tvLonTitleFirst;

  @NonNull
  public final TextView tvLonTitleSecond;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDistanceBody;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share the TextView type, so a swap would still compile but attach views to the wrong fields.
   */
  private ViewDoubleLatlngBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPinFirst,
      @NonNull ImageView ivPinSecond, @NonNull LinearLayout llCommonContainer,
      @NonNull LinearLayout llDistanceHeading, @NonNull LinearLayout llSecondPt,
      @NonNull LinearLayout llTotalDistance, @NonNull RelativeLayout rlRoutes,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceBody, @NonNull TextView tvHeading,
      @NonNull TextView tvHeadingBody, @NonNull TextView tvLatBodyFirst,
      @NonNull TextView tvLatBodySecond, @NonNull TextView tvLatTitleFirst,
      @NonNull TextView tvLatTitleSecond, @NonNull TextView tvLonBodyFirst,
      @NonNull TextView tvLonBodySecond, @NonNull TextView tvLonTitleFirst,
      @NonNull TextView tvLonTitleSecond, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalDistanceBody) {
    this.rootView = rootView;
    this.ivPinFirst = ivPinFirst;
    this.ivPinSecond = ivPinSecond;
    this.llCommonContainer = llCommonContainer;
    this.llDistanceHeading = llDistanceHeading;
    this.llSecondPt = llSecondPt;
    this.llTotalDistance = llTotalDistance;
    this.rlRoutes = rlRoutes;
    this.tvDistance = tvDistance;
    this.tvDistanceBody = tvDistanceBody;
    this.tvHeading = tvHeading;
    this.tvHeadingBody = tvHeadingBody;
    this.tvLatBodyFirst = tvLatBodyFirst;
    this.tvLatBodySecond = tvLatBodySecond;
    this.tvLatTitleFirst = tvLatTitleFirst;
    this.tvLatTitleSecond = tvLatTitleSecond;
    this.tvLonBodyFirst = tvLonBodyFirst;
    this.tvLonBodySecond = tvLonBodySecond;
    this.tvLonTitleFirst = tvLonTitleFirst;
    this.tvLonTitleSecond = tvLonTitleSecond;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDistanceBody = tvTotalDistanceBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleLatlngBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoubleLatlngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_double_latlng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoubleLatlngBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of checks decides which ID is reported when several views are absent. For
      // example, with both tvHeading and tvLonBodyFirst missing, the sequence stops at tvHeading
      // and never reaches tvLonBodyFirst.
      id = R.id.ivPinFirst;
      ImageView ivPinFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivPinFirst == null) {
        break missingId;
      }

      id = R.id.ivPinSecond;
      ImageView ivPinSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivPinSecond == null) {
        break missingId;
      }

      // The cast comes after the two pin lookups, so a root that is not a LinearLayout but holds
      // both pins throws ClassCastException here. If a pin is absent, the missing-ID error is
      // raised first.
      LinearLayout llCommonContainer = (LinearLayout) rootView;

      id = R.id.llDistanceHeading;
      LinearLayout llDistanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceHeading == null) {
        break missingId;
      }

      id = R.id.llSecondPt;
      LinearLayout llSecondPt = ViewBindings.findChildViewById(rootView, id);
      if (llSecondPt == null) {
        break missingId;
      }

      id = R.id.llTotalDistance;
      LinearLayout llTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDistance == null) {
        break missingId;
      }

      // The only RelativeLayout looked up. The assignment casts the returned view, so a view with
      // this ID but of another class fails with ClassCastException rather than yielding null.
      id = R.id.rlRoutes;
      RelativeLayout rlRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rlRoutes == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceBody;
      TextView tvDistanceBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceBody == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvHeadingBody;
      TextView tvHeadingBody = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingBody == null) {
        break missingId;
      }

      id = R.id.tvLatBodyFirst;
      TextView tvLatBodyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLatBodyFirst == null) {
        break missingId;
      }

      id = R.id.tvLatBodySecond;
      TextView tvLatBodySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLatBodySecond == null) {
        break missingId;
      }

      id = R.id.tvLatTitleFirst;
      TextView tvLatTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLatTitleFirst == null) {
        break missingId;
      }

      id = R.id.tvLatTitleSecond;
      TextView tvLatTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLatTitleSecond == null) {
        break missingId;
      }

      id = R.id.tvLonBodyFirst;
      TextView tvLonBodyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLonBodyFirst == null) {
        break missingId;
      }

      id = R.id.tvLonBodySecond;
      TextView tvLonBodySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLonBodySecond == null) {
        break missingId;
      }

      id = R.id.tvLonTitleFirst;
      TextView tvLonTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLonTitleFirst == null) {
        break missingId;
      }

      id = R.id.tvLonTitleSecond;
      TextView tvLonTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLonTitleSecond == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceBody;
      TextView tvTotalDistanceBody = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistanceBody == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found views; the root is cast again here for the
      // rootView field.
      return new ViewDoubleLatlngBinding((LinearLayout) rootView, ivPinFirst, ivPinSecond,
          llCommonContainer, llDistanceHeading, llSecondPt, llTotalDistance, rlRoutes, tvDistance,
          tvDistanceBody, tvHeading, tvHeadingBody, tvLatBodyFirst, tvLatBodySecond, tvLatTitleFirst,
          tvLatTitleSecond, tvLonBodyFirst, tvLonBodySecond, tvLonTitleFirst, tvLonTitleSecond,
          tvTotalDistance, tvTotalDistanceBody);
    }
    // Every break leaves id at the view that failed, so the message names exactly one missing
    // view, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
