/*
 * Binds the dialog_waypoint layout to typed fields: a LinearLayout root holding a title, name and
 * notes labels, two CustomEditText fields, and save and cancel buttons. inflate builds the layout
 * and passes its root to bind. bind resolves all seven children by id in declaration order, then
 * calls the private constructor. If a child is missing, it throws and names the first id it could
 * not find.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;
import com.mivabex.android.user.CustomEditText;

public final class DialogWaypointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWaypointCancel;

  @NonNull
  public final Button btnWaypointSave;

  @NonNull
  public final CustomEditText etNotes;

  @NonNull
  public final CustomEditText etWaypointName;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvWaypointName;

  /**
   * Private; bind is the only caller, and it calls this only after all seven views have been
   * found.
   */
  private DialogWaypointBinding(@NonNull LinearLayout rootView, @NonNull Button btnWaypointCancel,
      @NonNull Button btnWaypointSave, @NonNull CustomEditText etNotes,
      @NonNull CustomEditText etWaypointName, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvNotes, @NonNull TextView tvWaypointName) {
    this.rootView = rootView;
    this.btnWaypointCancel = btnWaypointCancel;
    this.btnWaypointSave = btnWaypointSave;
    this.etNotes = etNotes;
    this.etWaypointName = etWaypointName;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNotes = tvNotes;
    this.tvWaypointName = tvWaypointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when a parent is given; the parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_waypoint, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike some bindings, the root is cast to LinearLayout only after all lookups, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static DialogWaypointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnWaypointCancel;
      Button btnWaypointCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnWaypointCancel == null) {
        break missingId;
      }

      id = R.id.btnWaypointSave;
      Button btnWaypointSave = ViewBindings.findChildViewById(rootView, id);
      if (btnWaypointSave == null) {
        break missingId;
      }

      id = R.id.etNotes;
      // The view at this id must be a CustomEditText or a subclass of it; otherwise the
      // assignment's cast throws ClassCastException.
      CustomEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etWaypointName;
      CustomEditText etWaypointName = ViewBindings.findChildViewById(rootView, id);
      if (etWaypointName == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvWaypointName;
      TextView tvWaypointName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointName == null) {
        break missingId;
      }

      // The single cast of the root happens here; a root that is not a LinearLayout throws at this
      // point.
      return new DialogWaypointBinding((LinearLayout) rootView, btnWaypointCancel, btnWaypointSave,
          etNotes, etWaypointName, tvDialogTitle, tvNotes, tvWaypointName);
    }
    // For example, if only etNotes is absent, both buttons resolve, the third lookup breaks, and
    // the message ends in id/etNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
