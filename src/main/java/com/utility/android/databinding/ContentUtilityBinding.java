/*
 * Binds the content_utility layout, which has no required children beyond its root. bind()
 * therefore does no lookups. It casts the root to RelativeLayout and stores it in both rootView
 * and contentUtility.
 */
package com.utility.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.utility.android.R;

public final class ContentUtilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentUtility;

  private ContentUtilityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentUtility) {
    this.rootView = rootView;
    this.contentUtility = contentUtility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUtilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUtilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_utility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUtilityBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this explicit check alone turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the contentUtility field, so getRoot() and contentUtility return
    // the same object. A root that is not a RelativeLayout throws ClassCastException.
    RelativeLayout contentUtility = (RelativeLayout) rootView;

    return new ContentUtilityBinding((RelativeLayout) rootView, contentUtility);
  }
}
