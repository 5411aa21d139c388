/*
 * Binds the routes-and-waypoints layout to typed references: an info ImageButton, a LinearLayout,
 * a SwitchCompat and a title TextView. The root RelativeLayout is exposed both through getRoot and
 * as rlCommonInfoContainer. inflate creates the tree and passes it to bind, which resolves each
 * child by id. If any lookup fails, bind throws and names the first missing id.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ViewRoutesWaypointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivInfo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView; bind sets it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout rlCommonInfoContainer;

  @NonNull
  public final SwitchCompat sSwitch;

  @NonNull
  public final TextView tvTitle;

  private ViewRoutesWaypointsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivInfo,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlCommonInfoContainer,
      @NonNull SwitchCompat sSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.linearLayout = linearLayout;
    this.rlCommonInfoContainer = rlCommonInfoContainer;
    this.sSwitch = sSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoutesWaypointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoutesWaypointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached against parent so layout parameters come from it; attaching happens only
    // in the branch below.
    View root = inflater.inflate(R.layout.view_routes_waypoints, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoutesWaypointsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched for.
    missingId: {
      id = R.id.ivInfo;
      ImageButton ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Casting the root leaves id as R.id.linearLayout, and a wrong root class throws
      // ClassCastException here, not the missing-view exception.
      RelativeLayout rlCommonInfoContainer = (RelativeLayout) rootView;

      id = R.id.sSwitch;
      // The view with id sSwitch must be a SwitchCompat or a subclass; otherwise the assignment
      // throws ClassCastException.
      SwitchCompat sSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sSwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewRoutesWaypointsBinding((RelativeLayout) rootView, ivInfo, linearLayout,
          rlCommonInfoContainer, sSwitch, tvTitle);
    }
    // For example, a layout missing tvTitle gets past the other three lookups, and the message
    // names tvTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
