/*
 * Binds the map screen layout view_fish_track_map to typed fields. These are two floating action
 * buttons, a crosshair image, a loading container, a progress bar, a drop-shadow view, a
 * MappingHeaderHelper header and a FrameLayout map container. inflate creates the view tree, and
 * bind then resolves every child by id, refusing to build the instance if any is absent. The
 * RelativeLayout root appears twice, as getRoot's value and as mapRootContainer.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;
import com.mivabex.android.basemap.MappingHeaderHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewMivaBexMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final FloatingActionButton fabWaypoint;

  @NonNull
  public final ImageView ivCrosshair;

  @NonNull
  public final LinearLayout llLoadingContainer;

  /**
   * Alias of rootView, set in bind by casting the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout mapRootContainer;

  /**
   * Typed as the MappingHeaderHelper view class; bind assigns the found view to this type.
   */
  @NonNull
  public final MappingHeaderHelper mapViewHeader;

  @NonNull
  public final FrameLayout mapViewMapContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final View vDropshadow;

  private ViewMivaBexMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabLocation, @NonNull FloatingActionButton fabWaypoint,
      @NonNull ImageView ivCrosshair, @NonNull LinearLayout llLoadingContainer,
      @NonNull RelativeLayout mapRootContainer, @NonNull MappingHeaderHelper mapViewHeader,
      @NonNull FrameLayout mapViewMapContainer, @NonNull ProgressBar pbLoading,
      @NonNull View vDropshadow) {
    this.rootView = rootView;
    this.fabLocation = fabLocation;
    this.fabWaypoint = fabWaypoint;
    this.ivCrosshair = ivCrosshair;
    this.llLoadingContainer = llLoadingContainer;
    this.mapRootContainer = mapRootContainer;
    this.mapViewHeader = mapViewHeader;
    this.mapViewMapContainer = mapViewMapContainer;
    this.pbLoading = pbLoading;
    this.vDropshadow = vDropshadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMivaBexMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so root layout parameters from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMivaBexMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout read is view_fish_track_map; every id bind looks up must exist in that layout, or
    // bind throws.
    View root = inflater.inflate(R.layout.view_fish_track_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMivaBexMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so on a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.fabLocation;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.fabWaypoint;
      FloatingActionButton fabWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (fabWaypoint == null) {
        break missingId;
      }

      id = R.id.ivCrosshair;
      ImageView ivCrosshair = ViewBindings.findChildViewById(rootView, id);
      if (ivCrosshair == null) {
        break missingId;
      }

      id = R.id.llLoadingContainer;
      LinearLayout llLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContainer == null) {
        break missingId;
      }

      // Cast of the root, not a search; a root that is not a RelativeLayout fails here with
      // ClassCastException, before the header and later views are looked up.
      RelativeLayout mapRootContainer = (RelativeLayout) rootView;

      // The id resource is named map_view_header with underscores while the field is
      // mapViewHeader; look for the underscore name in the layout.
      id = R.id.map_view_header;
      // If the view with this id is not a MappingHeaderHelper, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      MappingHeaderHelper mapViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapViewHeader == null) {
        break missingId;
      }

      id = R.id.map_view_map_container;
      FrameLayout mapViewMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewMapContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.vDropshadow;
      // Declared as plain View, so any view class carrying id vDropshadow satisfies this lookup.
      View vDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (vDropshadow == null) {
        break missingId;
      }

      return new ViewMivaBexMapBinding((RelativeLayout) rootView, fabLocation, fabWaypoint,
          ivCrosshair, llLoadingContainer, mapRootContainer, mapViewHeader, mapViewMapContainer,
          pbLoading, vDropshadow);
    }
    // For example, a layout without pbLoading reaches here with id equal to R.id.pbLoading, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
