/*
 * Holds typed references to the views of the graph_energy_error layout, including a nested header
 * binding. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * required child and fails with the id of the first one that is absent. The private constructor is
 * called only from bind, so each field is set once.
 */
package com.solvenex.galdatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenex.galdatra.R;

public final class GraphEnergyErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView energyGraphLoading;

  /**
   * Exposed as its own binding instead of a plain View, so the header's children are reachable
   * through it.
   */
  @NonNull
  public final GraphHeaderInsightsBinding graphHeader;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textFailedLoad;

  private GraphEnergyErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReload,
      @NonNull ImageView energyGraphLoading, @NonNull GraphHeaderInsightsBinding graphHeader,
      @NonNull ImageView imageError, @NonNull TextView textFailedLoad) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.energyGraphLoading = energyGraphLoading;
    this.graphHeader = graphHeader;
    this.imageError = imageError;
    this.textFailedLoad = textFailedLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphEnergyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphEnergyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater derive layout params from it, while
    // attaching happens below; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.graph_energy_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphEnergyErrorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its id can be reported below.
    int id;
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.energy_graph_loading;
      ImageView energyGraphLoading = ViewBindings.findChildViewById(rootView, id);
      if (energyGraphLoading == null) {
        break missingId;
      }

      id = R.id.graph_header;
      View graphHeader = ViewBindings.findChildViewById(rootView, id);
      if (graphHeader == null) {
        break missingId;
      }
      // A child missing inside the header throws from the nested bind with the header's own id,
      // before image_error and text_failed_load are checked.
      GraphHeaderInsightsBinding binding_graphHeader = GraphHeaderInsightsBinding.bind(graphHeader);

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.text_failed_load;
      TextView textFailedLoad = ViewBindings.findChildViewById(rootView, id);
      if (textFailedLoad == null) {
        break missingId;
      }

      return new GraphEnergyErrorBinding((ConstraintLayout) rootView, btnReload,
          energyGraphLoading, binding_graphHeader, imageError, textFailedLoad);
    }
    // id holds the last value set before the break: with btn_reload found but energy_graph_loading
    // absent, the message names energy_graph_loading, so lookup order decides which id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
