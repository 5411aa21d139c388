/*
 * Binds the content_landing layout, rooted in a RelativeLayout, to its two buttons, its logo image
 * button and three containers. inflate produces the view tree and hands it to bind. bind checks
 * the six views in a fixed order and throws a NullPointerException naming the first one that is
 * absent. Only a complete set reaches the private constructor, whose public fields callers then
 * read.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ContentLandingBinding implements ViewBinding {
  /**
   * The argument given to bind, cast to RelativeLayout and returned by getRoot; rlLandingContainer
   * is a separate view, found by ID among the root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageButton ibCircleLogo;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final RelativeLayout rlLandingContainer;

  @NonNull
  public final RelativeLayout rlLogoContainer;

  private ContentLandingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull Button btnSignIn, @NonNull ImageButton ibCircleLogo,
      @NonNull LinearLayout llButtonContainer, @NonNull RelativeLayout rlLandingContainer,
      @NonNull RelativeLayout rlLogoContainer) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSignIn = btnSignIn;
    this.ibCircleLogo = ibCircleLogo;
    this.llButtonContainer = llButtonContainer;
    this.rlLandingContainer = rlLandingContainer;
    this.rlLogoContainer = rlLogoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout parameters. The add below runs only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.content_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLandingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // id is set before each search, so a break reports the first absent view. For example, if
    // btnSignIn and rlLogoContainer are both missing, the break happens at btnSignIn, and only
    // that name reaches the message.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ibCircleLogo;
      ImageButton ibCircleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ibCircleLogo == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.rlLandingContainer;
      RelativeLayout rlLandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLandingContainer == null) {
        break missingId;
      }

      id = R.id.rlLogoContainer;
      RelativeLayout rlLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ContentLandingBinding((RelativeLayout) rootView, btnRegister, btnSignIn,
          ibCircleLogo, llButtonContainer, rlLandingContainer, rlLogoContainer);
    }
    // getResourceName turns the ID into a readable name, and throws Resources.NotFoundException if
    // these resources lack the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
