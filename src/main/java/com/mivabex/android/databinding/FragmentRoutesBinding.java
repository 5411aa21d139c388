/*
 * Binds the fragment_routes layout, a FrameLayout root holding a ListView, a RelativeLayout and a
 * TextView, to typed fields. inflate builds the layout and passes its root to bind. bind finds the
 * three children by id in order and returns the binding, or throws naming the first id not found.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class FragmentRoutesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvRoutes;

  @NonNull
  public final RelativeLayout rlNoRoutes;

  @NonNull
  public final TextView tvAddWaypoints;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private FragmentRoutesBinding(@NonNull FrameLayout rootView, @NonNull ListView lvRoutes,
      @NonNull RelativeLayout rlNoRoutes, @NonNull TextView tvAddWaypoints) {
    this.rootView = rootView;
    this.lvRoutes = lvRoutes;
    this.rlNoRoutes = rlNoRoutes;
    this.tvAddWaypoints = tvAddWaypoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached; when attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, cast only at the return, so a missing child is reported before
   * a wrong root type.
   */
  @NonNull
  public static FragmentRoutesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lvRoutes;
      ListView lvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (lvRoutes == null) {
        break missingId;
      }

      id = R.id.rlNoRoutes;
      RelativeLayout rlNoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rlNoRoutes == null) {
        break missingId;
      }

      id = R.id.tvAddWaypoints;
      TextView tvAddWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWaypoints == null) {
        break missingId;
      }

      // Reached only when lvRoutes, rlNoRoutes and tvAddWaypoints were all found.
      return new FragmentRoutesBinding((FrameLayout) rootView, lvRoutes, rlNoRoutes, tvAddWaypoints);
    }
    // For example, if only tvAddWaypoints is missing, the first two lookups pass, and the message
    // ends in id/tvAddWaypoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
