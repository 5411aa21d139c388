/*
 * Holds typed references to the views of the row_imagery_chooser_element layout, so callers can
 * reach them without repeated lookups. Either inflate method inflates the layout, optionally adds
 * it to a parent, and passes the root to bind. bind resolves every child by ID and hands them to
 * the private constructor, so a binding exists only once all its views were found. The instance
 * stores final references and keeps no other state. getRoot returns the outermost FrameLayout for
 * placing the row in a hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class RowImageryChooserElementBinding implements ViewBinding {
  /**
   * Outermost view of the layout; rowRoot below refers to this same object, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rowRoot;

  @NonNull
  public final TextView toolboxChooserGridviewElementDayMonthYearTitle;

  @NonNull
  public final TextView toolboxChooserGridviewElementHourMinuteTitle;

  @NonNull
  public final RelativeLayout toolboxChooserGridviewElementSelectorFooter;

  @NonNull
  public final TextView toolboxChooserGridviewElementThumbnailFailureMessage;

  @NonNull
  public final ImageView toolboxChooserGridviewElementThumbnailPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances come only from bind, after every lookup succeeded; each argument is
   * stored unchanged in its final field.
   */
  private RowImageryChooserElementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rowRoot,
      @NonNull TextView toolboxChooserGridviewElementDayMonthYearTitle,
      @NonNull TextView toolboxChooserGridviewElementHourMinuteTitle,
      @NonNull RelativeLayout toolboxChooserGridviewElementSelectorFooter,
      @NonNull TextView toolboxChooserGridviewElementThumbnailFailureMessage,
      @NonNull ImageView toolboxChooserGridviewElementThumbnailPreview,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rowRoot = rowRoot;
    this.toolboxChooserGridviewElementDayMonthYearTitle = toolboxChooserGridviewElementDayMonthYearTitle;
    this.toolboxChooserGridviewElementHourMinuteTitle = toolboxChooserGridviewElementHourMinuteTitle;
    this.toolboxChooserGridviewElementSelectorFooter = toolboxChooserGridviewElementSelectorFooter;
    this.toolboxChooserGridviewElementThumbnailFailureMessage = toolboxChooserGridviewElementThumbnailFailureMessage;
    this.toolboxChooserGridviewElementThumbnailPreview = toolboxChooserGridviewElementThumbnailPreview;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are resolved for the root and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RowImageryChooserElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageryChooserElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent is used only to resolve the
    // root's layout params and the explicit addView below does the attaching. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_imagery_chooser_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageryChooserElementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-ID error below.
      FrameLayout rowRoot = (FrameLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss. For example, if both title views,
      // the footer and the failure message exist but the thumbnail preview does not, id is left at
      // the preview's ID when the block is exited.
      id = R.id.toolbox_chooser_gridview_element_day_month_year_title;
      TextView toolboxChooserGridviewElementDayMonthYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserGridviewElementDayMonthYearTitle == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_gridview_element_hour_minute_title;
      TextView toolboxChooserGridviewElementHourMinuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserGridviewElementHourMinuteTitle == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_gridview_element_selector_footer;
      RelativeLayout toolboxChooserGridviewElementSelectorFooter = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserGridviewElementSelectorFooter == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_gridview_element_thumbnail_failure_message;
      TextView toolboxChooserGridviewElementThumbnailFailureMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserGridviewElementThumbnailFailureMessage == null) {
        break missingId;
      }

      id = R.id.toolbox_chooser_gridview_element_thumbnail_preview;
      ImageView toolboxChooserGridviewElementThumbnailPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolboxChooserGridviewElementThumbnailPreview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new RowImageryChooserElementBinding((FrameLayout) rootView, rowRoot,
          toolboxChooserGridviewElementDayMonthYearTitle,
          toolboxChooserGridviewElementHourMinuteTitle,
          toolboxChooserGridviewElementSelectorFooter,
          toolboxChooserGridviewElementThumbnailFailureMessage,
          toolboxChooserGridviewElementThumbnailPreview, tvTitle, tvType);
    }
    // Reached only by a break, so id names the view that was missing; getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
