/*
 * Binds the row_region_listing_location layout: inflation goes through bind, which finds the
 * single title child and wraps it with the FrameLayout root in an immutable holder. rowRoot and
 * the private root field refer to one object.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class RowRegionListingLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView regionListingRowLocationTitle;

  @NonNull
  public final FrameLayout rowRoot;

  private RowRegionListingLocationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView regionListingRowLocationTitle, @NonNull FrameLayout rowRoot) {
    this.rootView = rootView;
    this.regionListingRowLocationTitle = regionListingRowLocationTitle;
    this.rowRoot = rowRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRegionListingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against one and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRegionListingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_region_listing_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRegionListingLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Here the lookup precedes the root cast, so a missing title is reported by ID even when the
      // root is not a FrameLayout. With the title present, such a root throws ClassCastException
      // at the cast below.
      id = R.id.region_listing_row_location_title;
      TextView regionListingRowLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionListingRowLocationTitle == null) {
        break missingId;
      }

      FrameLayout rowRoot = (FrameLayout) rootView;

      return new RowRegionListingLocationBinding((FrameLayout) rootView,
          regionListingRowLocationTitle, rowRoot);
    }
    // The only way here is the break, so id still holds the title's ID, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
