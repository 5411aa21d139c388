/*
 * Binds the fragment_imagery_overlay_selector layout, whose root is a FrameLayout, to nine typed
 * child views. These are an upgrade button, an elevation view, a container frame, an
 * empty-selection message, an ImageryGridview, a loading cover, a non-premium RelativeLayout, and
 * two text views. inflate creates the layout and passes its root to bind. bind looks up each child
 * by id in declaration order and either builds the binding or throws with the resource name of the
 * first id it could not find. Instances hold no state beyond these references.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;
import com.mivabex.android.toolbox.ImageryOverlay.ImageryGridview;

public final class FragmentImageryOverlaySelectorBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final View materialElevation;

  /**
   * Found by id below the root, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final FrameLayout toolboxChooserChooserContainerRoot;

  @NonNull
  public final TextView toolboxChooserEmptySelectionSetMessage;

  /**
   * Typed as the app's ImageryGridview, so the layout must declare that class, or a subclass, at
   * this id, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageryGridview toolboxChooserListview;

  @NonNull
  public final FrameLayout toolboxChooserLoadingCover;

  @NonNull
  public final RelativeLayout toolboxChooserNonPremiumContainer;

  @NonNull
  public final TextView tvOldImg;

  @NonNull
  public final TextView tvPremiumUpsell;

  /**
   * Private; it is reached only from bind, once all nine lookups have succeeded.
   */
  private FragmentImageryOverlaySelectorBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnUpgrade, @NonNull View materialElevation,
      @NonNull FrameLayout toolboxChooserChooserContainerRoot,
      @NonNull TextView toolboxChooserEmptySelectionSetMessage,
      @NonNull ImageryGridview toolboxChooserListview,
      @NonNull FrameLayout toolboxChooserLoadingCover,
      @NonNull RelativeLayout toolboxChooserNonPremiumContainer, @NonNull TextView tvOldImg,
      @NonNull TextView tvPremiumUpsell) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.materialElevation = materialElevation;
    this.toolboxChooserChooserContainerRoot = toolboxChooserChooserContainerRoot;
    this.toolboxChooserEmptySelectionSetMessage = toolboxChooserEmptySelectionSetMessage;
    this.toolboxChooserListview = toolboxChooserListview;
    this.toolboxChooserLoadingCover = toolboxChooserLoadingCover;
    this.toolboxChooserNonPremiumContainer = toolboxChooserNonPremiumContainer;
    this.tvOldImg = tvOldImg;
    this.tvPremiumUpsell = tvPremiumUpsell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageryOverlaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageryOverlaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a non-null parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_imagery_overlay_selector, parent, false);
    // parent.addView is called directly, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, but the cast comes only after every lookup, so missing
   * children are reported first.
   */
  @NonNull
  public static FragmentImageryOverlaySelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnUpgrade;
      // A null result means no view below the root has this id, and control jumps past the return
      // to the throw.
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.material_elevation;
      View materialElevation = ViewBindings.findChildViewById(rootView, id);
      if (materialElevation == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_chooser_container_root;
      FrameLayout toolboxChooserChooserContainerRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserChooserContainerRoot == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_empty_selection_set_message;
      TextView toolboxChooserEmptySelectionSetMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserEmptySelectionSetMessage == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_listview;
      ImageryGridview toolboxChooserListview = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserListview == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_loading_cover;
      FrameLayout toolboxChooserLoadingCover = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserLoadingCover == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_non_premium_container;
      RelativeLayout toolboxChooserNonPremiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserNonPremiumContainer == null) {
        break missingId;
      }

      id = R.id.tvOldImg;
      TextView tvOldImg = ViewBindings.findChildViewById(rootView, id);
      if (tvOldImg == null) {
        break missingId;
      }

      id = R.id.tvPremiumUpsell;
      TextView tvPremiumUpsell = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumUpsell == null) {
        break missingId;
      }

      // Reached only when all nine views are present; the root cast can still throw if the
      // layout's root is not a FrameLayout.
      return new FragmentImageryOverlaySelectorBinding((FrameLayout) rootView, btnUpgrade,
          materialElevation, toolboxChooserChooserContainerRoot, toolboxChooserEmptySelectionSetMessage,
          toolboxChooserListview, toolboxChooserLoadingCover, toolboxChooserNonPremiumContainer,
          tvOldImg, tvPremiumUpsell);
    }
    // id holds the id of the lookup that broke out. For example, if the loading cover is absent,
    // the message ends in id/toolbox_chooser_loading_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
