/*
 * Inflates or wraps the static imagery layout and exposes its FrameLayout root plus six child
 * views: a crosshair ImageView, a ZoomImageView, and two label/value TextView pairs named for
 * latitude and longitude. Both inflate overloads end in bind, which looks each child up by id and
 * builds the object through the private constructor only if all six are found. A missing view ends
 * binding with a NullPointerException naming its resource id.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;
import com.mivabex.android.savedimagery.ZoomImageView;

public final class ContentStaticImageryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCrosshair;

  @NonNull
  public final ZoomImageView ivStaticMapImg;

  @NonNull
  public final TextView tvLatLabel;

  @NonNull
  public final TextView tvLatValue;

  @NonNull
  public final TextView tvLonLabel;

  @NonNull
  public final TextView tvLonValue;

  /**
   * Private, so every instance passes through bind's checks and holds six non-null views.
   */
  private ContentStaticImageryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCrosshair, @NonNull ZoomImageView ivStaticMapImg,
      @NonNull TextView tvLatLabel, @NonNull TextView tvLatValue, @NonNull TextView tvLonLabel,
      @NonNull TextView tvLonValue) {
    this.rootView = rootView;
    this.ivCrosshair = ivCrosshair;
    this.ivStaticMapImg = ivStaticMapImg;
    this.tvLatLabel = tvLatLabel;
    this.tvLatValue = tvLatValue;
    this.tvLonLabel = tvLonLabel;
    this.tvLonValue = tvLonValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStaticImageryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStaticImageryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; attaching,
    // if asked, happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_static_imagery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStaticImageryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in declaration order; if both tvLatValue and tvLonValue are absent, the error names
    // tvLatValue.
    missingId: {
      id = R.id.ivCrosshair;
      ImageView ivCrosshair = ViewBindings.findChildViewById(rootView, id);
      if (ivCrosshair == null) {
        break missingId;
      }

      id = R.id.ivStaticMapImg;
      // The view under this id must be a ZoomImageView; a plain ImageView there fails the cast
      // with ClassCastException.
      ZoomImageView ivStaticMapImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticMapImg == null) {
        break missingId;
      }

      id = R.id.tvLatLabel;
      TextView tvLatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLabel == null) {
        break missingId;
      }

      id = R.id.tvLatValue;
      TextView tvLatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLatValue == null) {
        break missingId;
      }

      id = R.id.tvLonLabel;
      TextView tvLonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLonLabel == null) {
        break missingId;
      }

      id = R.id.tvLonValue;
      TextView tvLonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLonValue == null) {
        break missingId;
      }

      // The root passed to bind must itself be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ContentStaticImageryBinding((FrameLayout) rootView, ivCrosshair, ivStaticMapImg,
          tvLatLabel, tvLatValue, tvLonLabel, tvLonValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
