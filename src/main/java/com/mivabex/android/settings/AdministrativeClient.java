package com.mivabex.android.settings;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the policy documents from storage; its host is the "ft.server" setting when set (e.g. a
 * stand-in server on this machine).
 */
public class AdministrativeClient {

    /**
     * This runs synchronously on the calling thread, so it must not be called on the main thread.
     * A network failure or an HTTP error is swallowed and passed on as null.
     */
    private static void documentRequest(final Request request, DocumentRequestCallback callback) {
        OkHttpClient client = new OkHttpClient();

        String returnVal = null;
        try {
            Response response = OkHttp3Instrumentation.newCall(client, request).execute();
            // A null body throws NullPointerException, which this catch does not handle.
            if (response.isSuccessful()) returnVal = response.body().string();
        } catch (IOException e) {}

        if (callback != null) {
            callback.onDocumentReturned(returnVal);
        }
    }

    public static void getPrivacyPolicy(DocumentRequestCallback callback) {
        final Request request = OkHttp3Instrumentation.build(new Request.Builder()
                .url(System.getProperty("ft.server", "https://firebasestorage.googleapis.com") + "/v0/b/YOUR_STORAGE_BUCKET/o/production%2FMivabexPrivacyPolicy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        documentRequest(request, callback);
    }

    public static void getTermsOfUse(DocumentRequestCallback callback) {
        final Request request = OkHttp3Instrumentation.build(new Request.Builder()
                .url(System.getProperty("ft.server", "https://firebasestorage.googleapis.com") + "/v0/b/YOUR_STORAGE_BUCKET/o/production%2FMivabexTermsandConditions.html?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        documentRequest(request, callback);
    }

    public interface DocumentRequestCallback {
        void onDocumentReturned(String htmlText);
    }
}
