/*
 * Binds the switch_view layout, a SwitchCompat together with a left and right ImageView and a left
 * and right TextView, into the parent it is inflated into. The binding's root is that parent
 * group, so getRoot returns the parent. bind checks the five ids in a fixed order, left drawable
 * first and right text last, and returns only when each is found; otherwise it throws, naming the
 * first one absent.
 */
package com.solvenex.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenex.utility.R;

public final class SwitchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeftDrawable;

  @NonNull
  public final ImageView ivRightDrawable;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  private SwitchViewBinding(@NonNull View rootView, @NonNull ImageView ivLeftDrawable,
      @NonNull ImageView ivRightDrawable, @NonNull SwitchCompat switchView,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.ivLeftDrawable = ivLeftDrawable;
    this.ivRightDrawable = ivRightDrawable;
    this.switchView = switchView;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches straight to parent, which is why bind receives parent
    // rather than a returned view and finds the children under it.
    inflater.inflate(R.layout.switch_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitchViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_left_drawable;
      ImageView ivLeftDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDrawable == null) {
        break missingId;
      }

      id = R.id.iv_right_drawable;
      ImageView ivRightDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDrawable == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // No cast is made, so any View may serve as the root, including the parent passed in by
      // inflate.
      return new SwitchViewBinding(rootView, ivLeftDrawable, ivRightDrawable, switchView,
          tvLeftText, tvRightText);
    }
    // Example: if iv_left_drawable and tv_right_text are both absent, only iv_left_drawable is
    // reported, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
