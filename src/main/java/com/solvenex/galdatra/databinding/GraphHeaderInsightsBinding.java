/*
 * Holds typed references to the five child views of the graph_header_insights layout and its
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which checks
 * children in a fixed order and throws on the first missing one. GraphEnergyErrorBinding also
 * calls this bind on its header view.
 */
package com.solvenex.galdatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenex.galdatra.R;

public final class GraphHeaderInsightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView insightsTitle;

  @NonNull
  public final ImageView ivDisclosure;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLabs;

  private GraphHeaderInsightsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView insightsTitle, @NonNull ImageView ivDisclosure,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLabs) {
    this.rootView = rootView;
    this.divider = divider;
    this.insightsTitle = insightsTitle;
    this.ivDisclosure = ivDisclosure;
    this.ivIcon = ivIcon;
    this.ivLabs = ivLabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphHeaderInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphHeaderInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root, which bind needs;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.graph_header_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphHeaderInsightsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its id can be reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.insights_title;
      TextView insightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (insightsTitle == null) {
        break missingId;
      }

      id = R.id.iv_disclosure;
      ImageView ivDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclosure == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_labs;
      ImageView ivLabs = ViewBindings.findChildViewById(rootView, id);
      if (ivLabs == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; when called from
      // GraphEnergyErrorBinding, that root is the view found under graph_header.
      return new GraphHeaderInsightsBinding((ConstraintLayout) rootView, divider, insightsTitle,
          ivDisclosure, ivIcon, ivLabs);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing iv_icon yields
    // a message ending in id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
