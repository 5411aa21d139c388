/*
 * Binds the saved-imagery layout to typed fields. These are a CardView, the saved ImageView, an
 * ImageButton ivUpdateIcon and a RelativeLayout rlUpdateIcon, four TextViews for title, type, date
 * and time, and a plain View vBreak. inflate builds the tree and passes it to bind, which finds
 * each child by id and throws, naming the first absent one, if any lookup fails. Unlike bindings
 * whose root doubles as a field, no field aliases the root here; the LinearLayout root is
 * reachable only through getRoot.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ViewSavedImageryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is cardView but its id is card_view; bind looks it up as R.id.card_view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivSavedImage;

  /**
   * Declared as an ImageButton, so the view with id ivUpdateIcon must be an ImageButton or a
   * subclass.
   */
  @NonNull
  public final ImageButton ivUpdateIcon;

  @NonNull
  public final RelativeLayout rlUpdateIcon;

  @NonNull
  public final TextView tvImageryDate;

  @NonNull
  public final TextView tvImageryTime;

  @NonNull
  public final TextView tvImageryTitle;

  @NonNull
  public final TextView tvImageryType;

  /**
   * Declared as plain View, so any view class carrying id vBreak satisfies the lookup.
   */
  @NonNull
  public final View vBreak;

  private ViewSavedImageryBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivSavedImage, @NonNull ImageButton ivUpdateIcon,
      @NonNull RelativeLayout rlUpdateIcon, @NonNull TextView tvImageryDate,
      @NonNull TextView tvImageryTime, @NonNull TextView tvImageryTitle,
      @NonNull TextView tvImageryType, @NonNull View vBreak) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSavedImage = ivSavedImage;
    this.ivUpdateIcon = ivUpdateIcon;
    this.rlUpdateIcon = rlUpdateIcon;
    this.tvImageryDate = tvImageryDate;
    this.tvImageryTime = tvImageryTime;
    this.tvImageryTitle = tvImageryTitle;
    this.tvImageryType = tvImageryType;
    this.vBreak = vBreak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSavedImageryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSavedImageryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root that parent's layout parameters;
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_saved_imagery, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSavedImageryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break carries the id of the first missing view to the
    // throw below.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivSavedImage;
      ImageView ivSavedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedImage == null) {
        break missingId;
      }

      id = R.id.ivUpdateIcon;
      ImageButton ivUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateIcon == null) {
        break missingId;
      }

      id = R.id.rlUpdateIcon;
      RelativeLayout rlUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateIcon == null) {
        break missingId;
      }

      id = R.id.tvImageryDate;
      TextView tvImageryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvImageryDate == null) {
        break missingId;
      }

      id = R.id.tvImageryTime;
      TextView tvImageryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImageryTime == null) {
        break missingId;
      }

      id = R.id.tvImageryTitle;
      TextView tvImageryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageryTitle == null) {
        break missingId;
      }

      id = R.id.tvImageryType;
      TextView tvImageryType = ViewBindings.findChildViewById(rootView, id);
      if (tvImageryType == null) {
        break missingId;
      }

      id = R.id.vBreak;
      View vBreak = ViewBindings.findChildViewById(rootView, id);
      if (vBreak == null) {
        break missingId;
      }

      // The only cast of rootView in this method, so a root that is not a LinearLayout fails only
      // after all nine lookups have succeeded.
      return new ViewSavedImageryBinding((LinearLayout) rootView, cardView, ivSavedImage,
          ivUpdateIcon, rlUpdateIcon, tvImageryDate, tvImageryTime, tvImageryTitle, tvImageryType,
          vBreak);
    }
    // For example, a layout without tvImageryTime breaks out with id equal to R.id.tvImageryTime,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
