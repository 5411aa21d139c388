package com.solvenex.galdatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenex.galdatra.R;

/**
 * A view binding class for the fragment_web_view.xml layout file. An instance of this class can be 
 * created via the static methods provided in this class. These methods ensure that this class 
 * can be used without checking if the layout file exists.
 * <p>
 * @see <a href="https://developer.android.com/topic/libraries/view-binding">View Binding</a>
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout topHeader;

  @NonNull
  public final WebView webview;

  @NonNull
  public final RowErrorBinding webviewErrorView;

  @NonNull
  public final ProgressBar webviewLoader;

  @NonNull
  public final OfflineErrorBinding webviewOffline;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout topHeader, @NonNull WebView webview,
      @NonNull RowErrorBinding webviewErrorView, @NonNull ProgressBar webviewLoader,
      @NonNull OfflineErrorBinding webviewOffline) {
    this.rootView = rootView;
    this.topHeader = topHeader;
    this.webview = webview;
    this.webviewErrorView = webviewErrorView;
    this.webviewLoader = webviewLoader;
    this.webviewOffline = webviewOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code fragment_web_view} layout using the specified LayoutInflater.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code fragment_web_view} layout using the specified LayoutInflater.
   * This {@code inflate} variant has a {@code parent} argument for the layout that should act as 
   * the parent for the root view. This may be {@code null} if the layout does not have a parent.
   * If {@code attachToParent} is {@code true}, the {@code parent} must not be {@code null}.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@code fragment_web_view} layout of the specified root view and returns the binding class.
   */
  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.top_header;
      FrameLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_error_view;
      View webviewErrorView = ViewBindings.findChildViewById(rootView, id);
      if (webviewErrorView == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from that binding's own check, not through this
      // block's missingId report.
      RowErrorBinding binding_webviewErrorView = RowErrorBinding.bind(webviewErrorView);

      id = R.id.webview_loader;
      ProgressBar webviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoader == null) {
        break missingId;
      }

      id = R.id.webview_offline;
      View webviewOffline = ViewBindings.findChildViewById(rootView, id);
      if (webviewOffline == null) {
        break missingId;
      }
      // The included view is looked up by its include id, then bound with its own required
      // children.
      OfflineErrorBinding binding_webviewOffline = OfflineErrorBinding.bind(webviewOffline);

      return new FragmentWebViewBinding((ConstraintLayout) rootView, topHeader, webview,
          binding_webviewErrorView, webviewLoader, binding_webviewOffline);
    }
    // Only ids checked in this block are reported here, while failures inside the nested bindings
    // report their own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
