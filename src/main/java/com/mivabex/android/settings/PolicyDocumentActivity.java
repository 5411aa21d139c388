/*
 * Builds its layout in code: a WebView and a hidden error message stacked in a FrameLayout, with
 * the loading spinner on top. The chosen document is requested on a background thread. The
 * callback's HTML is passed to the main thread, where a null result switches to the error state
 * and any other result is loaded into the WebView.
 */
package com.mivabex.android.settings;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivabex.android.common.concurrency.BackgroundThread;
import com.mivabex.android.databinding.ProgressbarLoadingBinding;

/**
 * Shows the privacy policy, or the terms of use when EXTRA_DOCUMENT is DOCUMENT_TERMS, fetched
 * through AdministrativeClient and shown in a WebView, with a spinner while it loads and a message
 * when it can't be had.
 */
public class PolicyDocumentActivity extends AppCompatActivity {
    /**
     * Intent extra naming the document. Any value other than DOCUMENT_TERMS, including no value,
     * shows the privacy policy.
     */
    public static final String EXTRA_DOCUMENT = "document";
    public static final String DOCUMENT_PRIVACY_POLICY = "privacy";
    public static final String DOCUMENT_TERMS = "terms";

    /**
     * Package-visible, as is showErrorState, so other classes in this package can reach the
     * spinner and the error state.
     */
    View loadingSpinner;
    private WebView webView;
    private TextView errorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final boolean terms = DOCUMENT_TERMS.equals(getIntent().getStringExtra(EXTRA_DOCUMENT));
        setTitle(terms ? "Terms of Use" : "Privacy Policy");

        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.setWebViewClient(new PolicyWebViewClient(this));
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        errorMessage = new TextView(this);
        errorMessage.setText("The document could not be loaded. Please try again later.");
        errorMessage.setGravity(Gravity.CENTER);
        errorMessage.setVisibility(View.GONE);
        root.addView(errorMessage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // With attachToRoot true the spinner is added last, so the FrameLayout draws it above the
        // WebView and the message.
        loadingSpinner = ProgressbarLoadingBinding.inflate(getLayoutInflater(), root, true).getRoot();
        setContentView(root);

        // AdministrativeClient blocks, so the document is fetched off the main thread.
        BackgroundThread.get().post(new Runnable() {
            @Override
            public void run() {
                AdministrativeClient.DocumentRequestCallback callback = new AdministrativeClient.DocumentRequestCallback() {
                    @Override
                    public void onDocumentReturned(final String htmlText) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The fetch can outlast the screen, so once it is finishing the
                                // views are left alone.
                                if (isFinishing()) {
                                    return;
                                }
                                if (htmlText == null) {
                                    showErrorState();
                                } else {
                                    // With a null base URL, relative links in the HTML do not
                                    // resolve against any site.
                                    webView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);
                                }
                            }
                        });
                    }
                };
                try {
                    if (terms) {
                        AdministrativeClient.getTermsOfUse(callback);
                    } else {
                        AdministrativeClient.getPrivacyPolicy(callback);
                    }
                } catch (Exception e) {
                    // An exception from the client becomes a null document, so the user gets the
                    // error state instead of a spinner left running.
                    callback.onDocumentReturned(null);
                }
            }
        });
    }

    /**
     * Hides both the spinner and the WebView, so only the message is visible, centred in the full
     * screen.
     */
    void showErrorState() {
        loadingSpinner.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
    }
}
