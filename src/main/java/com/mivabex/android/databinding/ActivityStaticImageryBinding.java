/*
 * Binds the static imagery screen, a CoordinatorLayout root holding two floating action buttons
 * and a toolbar, to typed fields. inflate builds R.layout.activity_static_imagery and passes it to
 * bind. bind looks up the three children in a fixed order and throws on the first absent one, so a
 * built binding never holds a null view.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityStaticImageryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabMOB;

  @NonNull
  public final FloatingActionButton fabWaypoint;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStaticImageryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabMOB, @NonNull FloatingActionButton fabWaypoint,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabMOB = fabMOB;
    this.fabWaypoint = fabWaypoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticImageryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticImageryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_static_imagery, parent, false);
    // Requires parent to be non-null when attachToParent is true, because inflation itself never
    // attaches and addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticImageryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path below knows which of the three lookups
    // failed.
    int id;
    missingId: {
      // Order matters for reporting: if fabMOB and toolbar are both absent, id still holds
      // R.id.fabMOB when the break happens, and only that ID is named.
      id = R.id.fabMOB;
      FloatingActionButton fabMOB = ViewBindings.findChildViewById(rootView, id);
      if (fabMOB == null) {
        break missingId;
      }

      id = R.id.fabWaypoint;
      FloatingActionButton fabWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (fabWaypoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-CoordinatorLayout root throws
      // ClassCastException only after all three children were found.
      return new ActivityStaticImageryBinding((CoordinatorLayout) rootView, fabMOB, fabWaypoint,
          toolbar);
    }
    // Builds the message from the resource name of the failing ID, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
