/*
 * Wraps the edit-menu layout so callers get typed, non-null references to its cancel, delete,
 * share and container views. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order. It builds the instance only when every child is present; otherwise it throws,
 * naming the first id it could not find. The root view serves twice, as the value of getRoot and
 * as rlMenucontainer, so those two references are the same object.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ViewEditMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * Holds the root itself, not a child; bind fills it by casting rootView instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout rlMenucontainer;

  private ViewEditMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llMenuContainer,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rlBackground,
      @NonNull RelativeLayout rlMenucontainer) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llDelete = llDelete;
    this.llMenuContainer = llMenuContainer;
    this.llShare = llShare;
    this.rlBackground = rlBackground;
    this.rlMenucontainer = rlMenucontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout parameters
    // without adding the view, so bind runs on the same detached tree in both cases. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.view_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; for
    // example, if llDelete is absent, id still holds R.id.llDelete when control reaches the throw
    // below.
    missingId: {
      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llMenuContainer;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so rootView must be a RelativeLayout or a
      // ClassCastException results here.
      RelativeLayout rlMenucontainer = (RelativeLayout) rootView;

      return new ViewEditMenuBinding((RelativeLayout) rootView, llCancel, llDelete, llMenuContainer,
          llShare, rlBackground, rlMenucontainer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/llDelete
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
