/*
 * Inflates or wraps the layout shared by waypoint and route screens and exposes its RelativeLayout
 * root plus fourteen child views: two buttons, two EditTexts, a ListView, four nested
 * RelativeLayouts, four TextViews and a plain View. Both inflate overloads inflate
 * R.layout.content_waypoint_route_common and pass the root to bind. bind resolves the children by
 * id in a fixed order and calls the private constructor only after all fourteen are found, so no
 * public field is ever null. When one is missing, binding stops with a NullPointerException that
 * names the first missing id.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ContentWaypointRouteCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ListView lvDetails;

  @NonNull
  public final RelativeLayout rlCommonContainer;

  @NonNull
  public final RelativeLayout rlEditCommon;

  @NonNull
  public final RelativeLayout rlManageCommon;

  @NonNull
  public final RelativeLayout rlViewCommon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class with this id is accepted and its lookup cannot fail
   * on the cast.
   */
  @NonNull
  public final View vBreak;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ContentWaypointRouteCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnShare, @NonNull EditText etDescription,
      @NonNull EditText etTitle, @NonNull ListView lvDetails,
      @NonNull RelativeLayout rlCommonContainer, @NonNull RelativeLayout rlEditCommon,
      @NonNull RelativeLayout rlManageCommon, @NonNull RelativeLayout rlViewCommon,
      @NonNull TextView tvDescription, @NonNull TextView tvDetails, @NonNull TextView tvEditName,
      @NonNull TextView tvTitle, @NonNull View vBreak) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.lvDetails = lvDetails;
    this.rlCommonContainer = rlCommonContainer;
    this.rlEditCommon = rlEditCommon;
    this.rlManageCommon = rlManageCommon;
    this.rlViewCommon = rlViewCommon;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvEditName = tvEditName;
    this.tvTitle = tvTitle;
    this.vBreak = vBreak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWaypointRouteCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWaypointRouteCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, comes back for bind; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.content_waypoint_route_common, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWaypointRouteCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If several ids are absent, only the earliest in this sequence is reported; for example,
    // missing etTitle and vBreak yields a message naming etTitle.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.lvDetails;
      ListView lvDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvDetails == null) {
        break missingId;
      }

      id = R.id.rlCommonContainer;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself, so
      // this container must sit below the root; if rootView is not a ViewGroup, every lookup
      // returns null and the error names btnDelete.
      RelativeLayout rlCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonContainer == null) {
        break missingId;
      }

      id = R.id.rlEditCommon;
      RelativeLayout rlEditCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlEditCommon == null) {
        break missingId;
      }

      id = R.id.rlManageCommon;
      RelativeLayout rlManageCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlManageCommon == null) {
        break missingId;
      }

      id = R.id.rlViewCommon;
      RelativeLayout rlViewCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlViewCommon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBreak;
      // Last lookup; the constructor below runs only when this and all thirteen before it are
      // non-null.
      View vBreak = ViewBindings.findChildViewById(rootView, id);
      if (vBreak == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the view passed to bind to be one, or
      // ClassCastException is thrown.
      return new ContentWaypointRouteCommonBinding((RelativeLayout) rootView, btnDelete, btnShare,
          etDescription, etTitle, lvDetails, rlCommonContainer, rlEditCommon, rlManageCommon,
          rlViewCommon, tvDescription, tvDetails, tvEditName, tvTitle, vBreak);
    }
    // id holds the lookup that failed; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
