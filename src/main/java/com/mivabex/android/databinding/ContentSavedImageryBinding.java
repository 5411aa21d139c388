/*
 * Binds the content_saved_imagery layout, a RelativeLayout root holding a RecyclerView, a second
 * RelativeLayout and a TextView. inflate creates the view tree and passes it to bind. bind
 * requires all three views and checks them in the order rlNoImagery, rvSavedImagery,
 * tvAddWaypoints, throwing a NullPointerException that names the first one missing. getRoot
 * returns the root that bind was given.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ContentSavedImageryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoImagery;

  @NonNull
  public final RecyclerView rvSavedImagery;

  @NonNull
  public final TextView tvAddWaypoints;

  private ContentSavedImageryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoImagery, @NonNull RecyclerView rvSavedImagery,
      @NonNull TextView tvAddWaypoints) {
    this.rootView = rootView;
    this.rlNoImagery = rlNoImagery;
    this.rvSavedImagery = rvSavedImagery;
    this.tvAddWaypoints = tvAddWaypoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSavedImageryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSavedImageryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_saved_imagery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSavedImageryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // Because id is assigned before each search, a missing rvSavedImagery breaks out with id still
    // holding its ID, even if tvAddWaypoints is missing too.
    missingId: {
      id = R.id.rlNoImagery;
      RelativeLayout rlNoImagery = ViewBindings.findChildViewById(rootView, id);
      if (rlNoImagery == null) {
        break missingId;
      }

      id = R.id.rvSavedImagery;
      RecyclerView rvSavedImagery = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedImagery == null) {
        break missingId;
      }

      id = R.id.tvAddWaypoints;
      TextView tvAddWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWaypoints == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ContentSavedImageryBinding((RelativeLayout) rootView, rlNoImagery, rvSavedImagery,
          tvAddWaypoints);
    }
    // getResourceName yields the name used in the message, and throws Resources.NotFoundException
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
