/*
 * Inflates or wraps the cloud-free SST dialog layout and exposes its FrameLayout root, a bottom
 * spacer View and a SwitchCompat. Both inflate overloads pass the inflated root to bind, which
 * finds the two children by id and calls the private constructor once both exist. The dialogRoot
 * field refers to the root view itself, so it is taken by casting rather than by lookup. A missing
 * child ends binding with a NullPointerException naming its resource id.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class DialogCloudfreeSstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dialogBottomSpacer;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final SwitchCompat sContours;

  private DialogCloudfreeSstBinding(@NonNull FrameLayout rootView,
      @NonNull View dialogBottomSpacer, @NonNull FrameLayout dialogRoot,
      @NonNull SwitchCompat sContours) {
    this.rootView = rootView;
    this.dialogBottomSpacer = dialogBottomSpacer;
    this.dialogRoot = dialogRoot;
    this.sContours = sContours;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudfreeSstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudfreeSstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the returned view, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_cloudfree_sst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudfreeSstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_bottom_spacer;
      View dialogBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSpacer == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below it, so it is cast
      // directly; id still names the spacer here, but nothing can fail between the two lookups.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.sContours;
      SwitchCompat sContours = ViewBindings.findChildViewById(rootView, id);
      if (sContours == null) {
        break missingId;
      }

      return new DialogCloudfreeSstBinding((FrameLayout) rootView, dialogBottomSpacer, dialogRoot,
          sContours);
    }
    // Builds the error from whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
