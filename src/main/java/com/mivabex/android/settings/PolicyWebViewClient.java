/*
 * Drives the WebView of a PolicyDocumentActivity by keeping navigation inside the view, hiding the
 * activity's loading spinner when a page finishes, and asking the activity to show its error state
 * on an HTTP error.
 */
package com.mivabex.android.settings;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PolicyWebViewClient extends WebViewClient {
    final PolicyDocumentActivity activity;

    PolicyWebViewClient(PolicyDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets this WebView load every link itself rather than handing it to
        // another app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // WebView reports this for any resource whose server answers with an error status, not
        // only the main page.
        activity.showErrorState();
        super.onReceivedHttpError(view, request, errorResponse);
    }
}
