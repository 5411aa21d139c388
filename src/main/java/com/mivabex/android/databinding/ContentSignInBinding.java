/*
 * Inflates or wraps the sign-in content layout and holds typed references to its twelve named
 * child views and its RelativeLayout root. Callers either use an inflate overload, which inflates
 * R.layout.content_sign_in and passes the result to bind, or call bind directly on a view that is
 * already inflated. bind resolves each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds, so all public fields are set and non-null on any
 * instance. The object keeps no other state and only exposes these views for the caller to wire
 * up.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;
import com.mivabex.android.user.CustomEditText;

public final class ContentSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignInAction;

  @NonNull
  public final ImageButton checkButton;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailSent;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ContentSignInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignInAction,
      @NonNull ImageButton checkButton, @NonNull CustomEditText etEmail,
      @NonNull CustomEditText etPassword, @NonNull ImageView ivClose, @NonNull TextView promoText,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvEmail, @NonNull TextView tvEmailSent,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvPassword,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSignInAction = btnSignInAction;
    this.checkButton = checkButton;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.promoText = promoText;
    this.rlClose = rlClose;
    this.tvEmail = tvEmail;
    this.tvEmailSent = tvEmailSent;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPassword = tvPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent only supplies layout params; attaching
    // inflate would return parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.content_sign_in, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing only the first is reported;
    // with both etEmail and tvTitle absent, the message names etEmail.
    missingId: {
      id = R.id.btnSignInAction;
      // findChildViewById searches only below rootView, and its result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException before the
      // null check.
      Button btnSignInAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInAction == null) {
        break missingId;
      }

      id = R.id.check_button;
      ImageButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailSent;
      TextView tvEmailSent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSent == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the view passed to bind to
      // be a RelativeLayout.
      return new ContentSignInBinding((RelativeLayout) rootView, btnSignInAction, checkButton,
          etEmail, etPassword, ivClose, promoText, rlClose, tvEmail, tvEmailSent, tvForgotPassword,
          tvPassword, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
