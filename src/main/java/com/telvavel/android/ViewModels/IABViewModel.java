package com.telvavel.android.ViewModels;

import com.telvavel.android.Models.ErrorModel.GenericErrorResponse;
import com.telvavel.android.Models.IABModel.ValidateReceiptResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements and encapsulates all of the IAB endpoints for the APIClient
 */
public class IABViewModel {

    /**
     * Static Receipt Validation callback instance
     */
    private static ValidateReceiptCallback validateReceiptCallback;

    /**
     * Validate Receipt Callback Interface
     */
    public interface ValidateReceiptCallback {

        void onValidateReceiptFailed(GenericErrorResponse receiptErrorResponse);

        void onValidateReceiptSucceeded(ValidateReceiptResponse validateReceiptResponse);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the validateReceipt endpoint
     * @param callback  ViewModel's Interface.
     * @return          Generic callback to be used by Retrofit.
     */
    public static Callback<ValidateReceiptResponse> validateReceiptCallback(ValidateReceiptCallback callback) {

        // The listener is held in a static field, so each call to this factory replaces it. Every
        // callback already handed out, including ones still in flight, then reports to the most
        // recent listener.
        validateReceiptCallback = callback;

        // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx. It calls onFailure
        // only when no reply was obtained, for example on a network or conversion error.
        return new Callback<ValidateReceiptResponse>() {
            @Override
            public void onResponse(Call<ValidateReceiptResponse> call,
                                   Response<ValidateReceiptResponse> response) {

                // isSuccessful covers status codes 200 to 299. A success body may still be null,
                // for example on a 204, and it is passed on unchanged.
                if (response.isSuccessful()) {
                    validateReceiptCallback.onValidateReceiptSucceeded(response.body());
                } else {
                    // For non-2xx replies the payload is in errorBody, not body, so it is parsed
                    // into the shared error model.
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    validateReceiptCallback.onValidateReceiptFailed(error);
                }
            }

            @Override
            public void onFailure(Call<ValidateReceiptResponse> call, Throwable t) {

                GenericErrorResponse error;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // A null call yields a null error, so listeners must accept a null
                    // GenericErrorResponse.
                    if (call == null) {
                        error = null;
                    } else {
                        // clone gives a fresh, unexecuted copy of the same request, because the
                        // original Call cannot be executed twice. execute is synchronous, so the
                        // retry blocks the thread running onFailure.
                        error = GenericErrorResponse.Companion.parseRetrofitError(call.clone().execute().errorBody());
                    }

                    validateReceiptCallback.onValidateReceiptFailed(error);
                } catch (Exception e) {
                    // Any exception from the retry or from parsing is swallowed and reported as a
                    // null error, so the failure path never throws back into Retrofit.
                    validateReceiptCallback.onValidateReceiptFailed(null);
                }
            }
        };
    }
}
