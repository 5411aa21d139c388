/*
 * Binds the toolbox layout, a FrameLayout root holding image rows, overlay switches and text rows,
 * to typed fields. inflate builds R.layout.activity_toolbox and passes it to bind, or callers bind
 * an existing tree directly. bind resolves the children by ID in a fixed order inside a labeled
 * block and throws on the first one that is missing, so a built binding has no null fields. The
 * root is exposed twice, through getRoot and through the public root field, and both refer to the
 * same object.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

/**
 * Created only through bind, because the constructor is private; every public field is final and
 * non-null once built.
 */
public final class ActivityToolboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChlorophyllCheckmark;

  @NonNull
  public final ImageView ivCloudfreeCheckmark;

  @NonNull
  public final ImageView ivSstCheckmark;

  @NonNull
  public final ImageView ivTrueColorCheckmark;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so it is the same FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * The three switches are SwitchCompat, so their checked state is read and set through that class
   * rather than through an ImageView or TextView.
   */
  @NonNull
  public final SwitchCompat sBathymetry;

  @NonNull
  public final SwitchCompat sCurrents;

  @NonNull
  public final SwitchCompat sSeaSurfaceHeight;

  /**
   * A FrameLayout nested inside the root, distinct from both root and rootView.
   */
  @NonNull
  public final FrameLayout toolboxContent;

  @NonNull
  public final RelativeLayout toolboxOverlaysSeaSurfaceHeightRow;

  @NonNull
  public final TextView tvBathymetry;

  @NonNull
  public final TextView tvChloroImages;

  @NonNull
  public final TextView tvCloudFreeContour;

  @NonNull
  public final TextView tvCloudFreeImages;

  @NonNull
  public final TextView tvCurrents;

  @NonNull
  public final TextView tvMarineWeather;

  @NonNull
  public final TextView tvSSTImages;

  @NonNull
  public final TextView tvSeaSurfaceHeight;

  @NonNull
  public final TextView tvTidesSolarTable;

  @NonNull
  public final TextView tvTrueColorImages;

  /**
   * Stores views already checked by bind; it repeats no lookup, so calling it with unchecked views
   * would bypass the missing-ID guarantee.
   */
  private ActivityToolboxBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChlorophyllCheckmark, @NonNull ImageView ivCloudfreeCheckmark,
      @NonNull ImageView ivSstCheckmark, @NonNull ImageView ivTrueColorCheckmark,
      @NonNull FrameLayout root, @NonNull SwitchCompat sBathymetry,
      @NonNull SwitchCompat sCurrents, @NonNull SwitchCompat sSeaSurfaceHeight,
      @NonNull FrameLayout toolboxContent,
      @NonNull RelativeLayout toolboxOverlaysSeaSurfaceHeightRow, @NonNull TextView tvBathymetry,
      @NonNull TextView tvChloroImages, @NonNull TextView tvCloudFreeContour,
      @NonNull TextView tvCloudFreeImages, @NonNull TextView tvCurrents,
      @NonNull TextView tvMarineWeather, @NonNull TextView tvSSTImages,
      @NonNull TextView tvSeaSurfaceHeight, @NonNull TextView tvTidesSolarTable,
      @NonNull TextView tvTrueColorImages) {
    this.rootView = rootView;
    this.ivChlorophyllCheckmark = ivChlorophyllCheckmark;
    this.ivCloudfreeCheckmark = ivCloudfreeCheckmark;
    this.ivSstCheckmark = ivSstCheckmark;
    this.ivTrueColorCheckmark = ivTrueColorCheckmark;
    this.root = root;
    this.sBathymetry = sBathymetry;
    this.sCurrents = sCurrents;
    this.sSeaSurfaceHeight = sSeaSurfaceHeight;
    this.toolboxContent = toolboxContent;
    this.toolboxOverlaysSeaSurfaceHeightRow = toolboxOverlaysSeaSurfaceHeightRow;
    this.tvBathymetry = tvBathymetry;
    this.tvChloroImages = tvChloroImages;
    this.tvCloudFreeContour = tvCloudFreeContour;
    this.tvCloudFreeImages = tvCloudFreeImages;
    this.tvCurrents = tvCurrents;
    this.tvMarineWeather = tvMarineWeather;
    this.tvSSTImages = tvSSTImages;
    this.tvSeaSurfaceHeight = tvSeaSurfaceHeight;
    this.tvTidesSolarTable = tvTidesSolarTable;
    this.tvTrueColorImages = tvTrueColorImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's declared layout params are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only lets LayoutInflater generate layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_toolbox, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolboxBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so that, after a break, it names the first lookup that
    // returned null.
    int id;
    // Every failed lookup breaks here to the throw after the block; falling through to the return
    // means all eighteen child lookups succeeded.
    missingId: {
      // Each step assigns id before searching, so the reported ID always matches the view that was
      // actually missing.
      id = R.id.ivChlorophyllCheckmark;
      // The assignment casts the generic result to ImageView, so a view with this ID but another
      // class throws ClassCastException instead of reaching the missing-ID path.
      ImageView ivChlorophyllCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivChlorophyllCheckmark == null) {
        break missingId;
      }

      id = R.id.ivCloudfreeCheckmark;
      ImageView ivCloudfreeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudfreeCheckmark == null) {
        break missingId;
      }

      id = R.id.ivSstCheckmark;
      ImageView ivSstCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivSstCheckmark == null) {
        break missingId;
      }

      id = R.id.ivTrueColorCheckmark;
      ImageView ivTrueColorCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivTrueColorCheckmark == null) {
        break missingId;
      }

      // Cast once here, between the checkmark and switch lookups, so a root that is not a
      // FrameLayout throws ClassCastException after the first four lookups but before the rest
      // run.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sBathymetry;
      SwitchCompat sBathymetry = ViewBindings.findChildViewById(rootView, id);
      if (sBathymetry == null) {
        break missingId;
      }

      id = R.id.sCurrents;
      SwitchCompat sCurrents = ViewBindings.findChildViewById(rootView, id);
      if (sCurrents == null) {
        break missingId;
      }

      id = R.id.sSeaSurfaceHeight;
      SwitchCompat sSeaSurfaceHeight = ViewBindings.findChildViewById(rootView, id);
      if (sSeaSurfaceHeight == null) {
        break missingId;
      }

      // Unlike root, this one is searched for among the descendants, so its absence is reported
      // like any other missing child.
      id = R.id.toolbox_content;
      FrameLayout toolboxContent = ViewBindings.findChildViewById(rootView, id);
      if (toolboxContent == null) {
        break missingId;
      }

      // The only RelativeLayout child; it is a separate view from the sSeaSurfaceHeight switch and
      // the tvSeaSurfaceHeight text, which are looked up on their own.
      id = R.id.toolbox_overlays_sea_surface_height_row;
      RelativeLayout toolboxOverlaysSeaSurfaceHeightRow = ViewBindings.findChildViewById(rootView, id);
      if (toolboxOverlaysSeaSurfaceHeightRow == null) {
        break missingId;
      }

      id = R.id.tvBathymetry;
      TextView tvBathymetry = ViewBindings.findChildViewById(rootView, id);
      if (tvBathymetry == null) {
        break missingId;
      }

      id = R.id.tvChloroImages;
      TextView tvChloroImages = ViewBindings.findChildViewById(rootView, id);
      if (tvChloroImages == null) {
        break missingId;
      }

      id = R.id.tvCloudFreeContour;
      TextView tvCloudFreeContour = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudFreeContour == null) {
        break missingId;
      }

      id = R.id.tvCloudFreeImages;
      TextView tvCloudFreeImages = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudFreeImages == null) {
        break missingId;
      }

      id = R.id.tvCurrents;
      TextView tvCurrents = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrents == null) {
        break missingId;
      }

      id = R.id.tvMarineWeather;
      TextView tvMarineWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvMarineWeather == null) {
        break missingId;
      }

      id = R.id.tvSSTImages;
      TextView tvSSTImages = ViewBindings.findChildViewById(rootView, id);
      if (tvSSTImages == null) {
        break missingId;
      }

      id = R.id.tvSeaSurfaceHeight;
      TextView tvSeaSurfaceHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaSurfaceHeight == null) {
        break missingId;
      }

      id = R.id.tvTidesSolarTable;
      TextView tvTidesSolarTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTidesSolarTable == null) {
        break missingId;
      }

      id = R.id.tvTrueColorImages;
      TextView tvTrueColorImages = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueColorImages == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and the public root field
      // hold the same reference.
      return new ActivityToolboxBinding((FrameLayout) rootView, ivChlorophyllCheckmark,
          ivCloudfreeCheckmark, ivSstCheckmark, ivTrueColorCheckmark, root, sBathymetry,
          sCurrents, sSeaSurfaceHeight, toolboxContent, toolboxOverlaysSeaSurfaceHeightRow,
          tvBathymetry, tvChloroImages, tvCloudFreeContour, tvCloudFreeImages, tvCurrents,
          tvMarineWeather, tvSSTImages, tvSeaSurfaceHeight, tvTidesSolarTable, tvTrueColorImages);
    }
    // Resolves the failing ID to its package:id/entry name for the message; for example, a missing
    // sCurrents is reported with an entry name of sCurrents.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the caller gets either all twenty-one references or this
    // exception naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
