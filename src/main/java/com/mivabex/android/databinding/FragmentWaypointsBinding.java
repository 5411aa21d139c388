/*
 * Binds the fragment_waypoints layout, whose root is a RelativeLayout, to eight typed children: a
 * ListView, a RelativeLayout, two SwitchCompat toggles, three TextViews and a plain View. inflate
 * creates the layout and passes its root to bind. bind looks up every child by id in declaration
 * order. It returns the binding only when all eight are present, and otherwise throws with the
 * resource name of the first missing id.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class FragmentWaypointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvWaypoints;

  @NonNull
  public final RelativeLayout rlNoWaypoints;

  /**
   * Typed as the androidx SwitchCompat, so a platform Switch at this id would fail the cast in
   * bind.
   */
  @NonNull
  public final SwitchCompat sMyWaypoints;

  @NonNull
  public final SwitchCompat sPOI;

  @NonNull
  public final TextView tvAddWaypoints;

  @NonNull
  public final TextView tvMyWaypoints;

  @NonNull
  public final TextView tvPOI;

  /**
   * Declared as a plain View, so any view class at this id satisfies bind.
   */
  @NonNull
  public final View vBreak;

  /**
   * Private; bind calls it only after all eight lookups succeed.
   */
  private FragmentWaypointsBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvWaypoints,
      @NonNull RelativeLayout rlNoWaypoints, @NonNull SwitchCompat sMyWaypoints,
      @NonNull SwitchCompat sPOI, @NonNull TextView tvAddWaypoints,
      @NonNull TextView tvMyWaypoints, @NonNull TextView tvPOI, @NonNull View vBreak) {
    this.rootView = rootView;
    this.lvWaypoints = lvWaypoints;
    this.rlNoWaypoints = rlNoWaypoints;
    this.sMyWaypoints = sMyWaypoints;
    this.sPOI = sPOI;
    this.tvAddWaypoints = tvAddWaypoints;
    this.tvMyWaypoints = tvMyWaypoints;
    this.tvPOI = tvPOI;
    this.vBreak = vBreak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaypointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaypointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_waypoints, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; it is cast only when building the result, after every child
   * is found.
   */
  @NonNull
  public static FragmentWaypointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lvWaypoints;
      ListView lvWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (lvWaypoints == null) {
        break missingId;
      }

      id = R.id.rlNoWaypoints;
      RelativeLayout rlNoWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (rlNoWaypoints == null) {
        break missingId;
      }

      id = R.id.sMyWaypoints;
      // Each lookup's result is cast to the declared type, so a view of the wrong class at this id
      // throws ClassCastException rather than breaking out.
      SwitchCompat sMyWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (sMyWaypoints == null) {
        break missingId;
      }

      id = R.id.sPOI;
      SwitchCompat sPOI = ViewBindings.findChildViewById(rootView, id);
      if (sPOI == null) {
        break missingId;
      }

      id = R.id.tvAddWaypoints;
      TextView tvAddWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWaypoints == null) {
        break missingId;
      }

      id = R.id.tvMyWaypoints;
      TextView tvMyWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWaypoints == null) {
        break missingId;
      }

      id = R.id.tvPOI;
      TextView tvPOI = ViewBindings.findChildViewById(rootView, id);
      if (tvPOI == null) {
        break missingId;
      }

      id = R.id.vBreak;
      View vBreak = ViewBindings.findChildViewById(rootView, id);
      if (vBreak == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a root that is not a RelativeLayout throws at
      // this cast.
      return new FragmentWaypointsBinding((RelativeLayout) rootView, lvWaypoints, rlNoWaypoints,
          sMyWaypoints, sPOI, tvAddWaypoints, tvMyWaypoints, tvPOI, vBreak);
    }
    // For example, with sPOI missing, three lookups pass, the fourth breaks, and the message ends
    // in id/sPOI.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
