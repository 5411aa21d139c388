package com.telvavel.android.ViewModels;

import com.telvavel.android.Models.AuthorizationModel.AuthorizationResponse;
import com.telvavel.android.Models.AuthorizationModel.AuthorizeTokenResponse;
import com.telvavel.android.Models.AuthorizationModel.InvalidateTokenResponse;
import com.telvavel.android.Models.ErrorModel.GenericErrorResponse;
import com.telvavel.android.Models.SubscriptionModel.EntitlementsResponse;
import com.telvavel.android.Models.UserModel.ForgotPasswordResponse;
import com.telvavel.android.Models.UserModel.User;
import com.telvavel.android.Models.UserModel.UserDetailsResponse;
import com.telvavel.android.Models.UserModel.UserSettings;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements and encapsulates all of the user endpoints for the APIClient
 */
public class UserViewModel {

    /**
     * Static callback instances for each endpoint
     */
    private static AuthCallback authCallback;
    /**
     * Each endpoint keeps its latest listener in one static slot. Each callback that a factory
     * returns reports to the listener it was created with, not to a later one.
     */
    private static CreateCallback createCallback;
    private static ForgotPasswordCallback forgotPasswordCallback;
    private static UserDetailsCallback userDetailsCallback;
    private static EntitlementsCallback entitlementsCallback;
    private static SettingsCallback settingsCallback;
    private static UpdateSettingsCallback updateSettingsCallback;
    private static InvalidateTokenCallback invalidateTokenCallback;
    private static ValidateTokenCallback validateTokenCallback;

    /**
     * Auth Callback Interface
     */
    public interface AuthCallback {

        void onAuthSucceeded(AuthorizationResponse authorization);

        void onAuthFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the Auth endpoint
     * @param callback  ViewModel's Interface.
     * @return          Generic callback to be used by Retrofit.
     */
    public static Callback<AuthorizationResponse> authCallback(AuthCallback callback) {

        // This assignment records the latest auth listener. Each returned callback reports to
        // the listener it was created with.
        authCallback = callback;

        return new Callback<AuthorizationResponse>() {
            @Override
            public void onResponse(Call<AuthorizationResponse> call,
                                   Response<AuthorizationResponse> response) {

                // Only 2xx codes reach the success branch. Any other HTTP status goes to
                // onAuthFailed with the parsed error body.
                if (response.isSuccessful()) {
                    callback.onAuthSucceeded(response.body());
                } else {
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    callback.onAuthFailed(error);
                }
            }

            @Override
            public void onFailure(Call<AuthorizationResponse> call, Throwable t) {
                // This logs through the New Relic instrumentation wrapper, so the message appears
                // in its logs as well as logcat.
                LogInstrumentation.d("UserManager", "Failed auth request");
                Response<AuthorizationResponse> response = null;
                GenericErrorResponse error;
                try {
                    // The cloned request runs synchronously before the null check on call. If call
                    // is null, clone throws, and the catch below reports an error built with a
                    // null code.
                    response = call.clone().execute();
                    /**
                     *  When onFailure is called rather than onResponse, the response object is null
                     *  Therefore the response needs to be made again in order to get the error body.
                     */
                    error = call == null ? null : GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    // This path is reached only when the retry returned a Response, whatever its
                    // status, and parsing did not throw.
                    callback.onAuthFailed(error);
                } catch (Exception e) {
                    // If the retry itself failed, response is still null and the error carries a
                    // null code. If the retry succeeded but parsing threw, the error carries the
                    // retried HTTP code and no parsed body.
                    callback.onAuthFailed(new GenericErrorResponse(response == null ? null : response.code()));
                }
            }
        };
    }
    /**
     * Create Callback Interface
     */
    public interface CreateCallback {

        void onCreateSucceeded(User user);

        void onCreateFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the create user endpoint
     * @param callback  ViewModel's Interface.
     * @return          Generic callback to be used by Retrofit.
     */
    public static Callback<User> registerCallback(CreateCallback callback) {

        // Records the latest listener; the callback returned reports to the one it was created with.
        createCallback = callback;

        return new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // A 2xx reply hands the possibly null User body to the listener without further
                // checks.
                if (response.isSuccessful()) {
                    callback.onCreateSucceeded(response.body());
                } else {
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    callback.onCreateFailed(error);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

                GenericErrorResponse error;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // A null call is reported as a null error, with no retry attempted.
                    if (call == null) {
                        error = null;
                    } else {
                        // The request is re-sent with a clone and waited for synchronously, so
                        // this line blocks until the retry completes or throws.
                        Response<User> retry = call.clone().execute();
                        if (retry.isSuccessful()) {
                            callback.onCreateSucceeded(retry.body());
                            return;
                        }
                        error = GenericErrorResponse.Companion.parseRetrofitError(retry.errorBody());
                    }

                    callback.onCreateFailed(error);
                } catch (Exception e) {
                    // Any exception while retrying or parsing is reported as a null error.
                    callback.onCreateFailed(null);
                }

            }
        };
    }
    /**
     * Forgot Password Callback Interface
     */
    public interface ForgotPasswordCallback {

        void onForgotPasswordSucceeded(ForgotPasswordResponse response);

        void onForgotPasswordFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the Forgot Password endpoint
     * @param callback  ViewModel's Interface.
     * @return          Generic callback to be used by Retrofit.
     */
    public static Callback<ForgotPasswordResponse> forgotPasswordCallback(ForgotPasswordCallback callback) {

        // Records the latest listener; the callback returned reports to the one it was created with.
        forgotPasswordCallback = callback;

        return new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call,
                                   Response<ForgotPasswordResponse> response) {

                if (response.isSuccessful()) {
                    callback.onForgotPasswordSucceeded(response.body());
                } else {
                    // Unlike the other endpoints, this one passes the HTTP status into the parser,
                    // so the resulting error can carry the code as well as the parsed body.
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody(),
                            response.code());
                    callback.onForgotPasswordFailed(error);
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {

                GenericErrorResponse error;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // The failure path parses without a status code, so errors from here lack the
                    // code that line 243 supplies.
                    if (call == null) {
                        error = null;
                    } else {
                        // A synchronous clone and retry is used to recover an error body after a
                        // transport failure.
                        error = GenericErrorResponse.Companion.parseRetrofitError(call.clone().execute().errorBody());
                    }
                    callback.onForgotPasswordFailed(error);
                } catch (Exception e) {
                    // Exceptions during the retry are turned into a null error rather than
                    // propagated.
                    callback.onForgotPasswordFailed(null);
                }
            }
        };
    }

    /**
     * User Details Callback Interface
     */
    public interface UserDetailsCallback {

        void onUserDetailsSucceeded(UserDetailsResponse userDetailsResponse);

        void onUserDetailsFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the User Details endpoint
     * @param callback  ViewModel's Interface.
     * @return          Generic callback to be used by Retrofit.
     */
    public static Callback<UserDetailsResponse> userDetailsCallback(UserDetailsCallback callback) {

        // Records the latest listener; the callback returned reports to the one it was created with.
        userDetailsCallback = callback;

        return new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call,
                                   Response<UserDetailsResponse> response) {

                if (response.isSuccessful()) {
                    // Only 2xx replies reach here, and the body is forwarded as is.
                    callback.onUserDetailsSucceeded(response.body());
                } else {
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    callback.onUserDetailsFailed(error);
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {

                GenericErrorResponse error;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // A null call gives a null error, so listeners see the same value as for a
                    // failed retry.
                    if (call == null) {
                        error = null;
                    } else {
                        // The clone lets the request be re-executed, because a Call instance runs
                        // at most once. This blocks the current thread.
                        error = GenericErrorResponse.Companion.parseRetrofitError(call.clone().execute().errorBody());
                    }

                    callback.onUserDetailsFailed(error);
                } catch (Exception e) {
                    // Any failure in the retry or parse path collapses to a null error.
                    callback.onUserDetailsFailed(null);
                }

            }
        };
    }

    /**
     * Entitlements Callback Interface
     */
    public interface EntitlementsCallback {

        void onEntitlementsSucceeded(EntitlementsResponse entitlementsResponse);

        void onEntitlementsFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the Entitlements endpoint
     * @param callback  ViewModel's Interface.
     * @return          Generic callback to be used by Retrofit.
     */
    public static Callback<EntitlementsResponse> entitlementsCallback(EntitlementsCallback callback) {

        // Records the latest listener; the callback returned reports to the one it was created with.
        entitlementsCallback = callback;

        return new Callback<EntitlementsResponse>() {
            @Override
            public void onResponse(Call<EntitlementsResponse> call,
                                   Response<EntitlementsResponse> response) {

                if (response.isSuccessful()) {
                    callback.onEntitlementsSucceeded(response.body());
                } else {
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    // The HTTP status is written onto the parsed error, so entitlements failures
                    // from onResponse always carry the reply's code. This assumes the parser
                    // returns a non-null object.
                    error.setCode(response.code());
                    callback.onEntitlementsFailed(error);
                }
            }

            @Override
            public void onFailure(Call<EntitlementsResponse> call, Throwable t) {

                GenericErrorResponse error;
                Response<EntitlementsResponse> response = null;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // The clone runs before the null check on call, as in the auth handler. A null
                    // call throws here and lands in the catch with response still null.
                    response = call.clone().execute();
                    // This parse path does not set the code, so an error produced here has no HTTP
                    // status attached, unlike the one at line 355.
                    error = call == null ? null : GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    callback.onEntitlementsFailed(error);
                } catch (Exception e) {
                    // The catch builds an error from the retried status when a Response was
                    // obtained, or from null when the retry never returned.
                    callback.onEntitlementsFailed(new GenericErrorResponse(response == null ? null : response.code()));
                }

            }
        };
    }

    /**
     * Settings Callback Interface
     */
    public interface SettingsCallback {

        void onSettingsSucceeded(UserSettings settings);

        void onSettingsFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the Settings endpoint
     *
     * @param callback ViewModel's Interface.
     * @return Generic callback to be used by Retrofit.
     */
    public static Callback<UserSettings> settingsCallback(SettingsCallback callback) {

        // Records the latest listener; the callback returned reports to the one it was created with.
        settingsCallback = callback;

        return new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
                // A 2xx reply forwards the UserSettings body, which may be null.
                if (response.isSuccessful()) {
                    callback.onSettingsSucceeded(response.body());
                } else {
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    callback.onSettingsFailed(error);
                }
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                GenericErrorResponse error;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // A null call produces a null error without a retry.
                    if (call == null) {
                        error = null;
                    } else {
                        // A synchronous cloned retry fetches the error body that a transport
                        // failure did not provide.
                        error = GenericErrorResponse.Companion.parseRetrofitError(call.clone().execute().errorBody());
                    }

                    callback.onSettingsFailed(error);
                } catch (Exception e) {
                    // Exceptions are reported as a null error.
                    callback.onSettingsFailed(null);
                }
            }
        };
    }

    /**
     * Update Settings Callback Interface
     */
    public interface UpdateSettingsCallback {

        void onUpdateSettingsSucceeded(UserSettings settings);

        void onUpdateSettingsFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the Update Settings endpoint
     * @param callback  ViewModel's Interface.
     * @return          Generic callback to be used by Retrofit.
     */
    public static Callback<UserSettings> updateSettingsCallback(UpdateSettingsCallback callback) {

        // Records the latest listener; the callback returned reports to the one it was created with.
        updateSettingsCallback = callback;

        return new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
                // Only 2xx codes count as a successful update. Any other status goes to
                // onUpdateSettingsFailed.
                if (response.isSuccessful()) {
                    callback.onUpdateSettingsSucceeded(response.body());
                } else {
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    callback.onUpdateSettingsFailed(error);
                }
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                GenericErrorResponse error;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // A null call is reported as a null error.
                    if (call == null) {
                        error = null;
                    } else {
                        // This re-sends the update through a clone and blocks until it answers.
                        // The retry repeats the same request, so it can apply the update a second
                        // time.
                        error = GenericErrorResponse.Companion.parseRetrofitError(call.clone().execute().errorBody());
                    }

                    callback.onUpdateSettingsFailed(error);
                } catch (Exception e) {
                    // Any exception during the retry or parse path becomes a null error.
                    callback.onUpdateSettingsFailed(null);
                }
            }
        };
    }

    /**
     * Invalidate Token Callback Interface
     */
    public interface InvalidateTokenCallback {

        void onInvalidateTokenSucceeded(InvalidateTokenResponse code);

        void onInvalidateTokenFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the Invalidate Token endpoint
     *
     * @param callback ViewModel's Interface.
     * @return Generic callback to be used by Retrofit.
     */
    public static Callback<InvalidateTokenResponse> invalidateTokenCallback(InvalidateTokenCallback callback) {

        // Records the latest listener; the callback returned reports to the one it was created with.
        invalidateTokenCallback = callback;

        return new Callback<InvalidateTokenResponse>() {
            @Override
            public void onResponse(Call<InvalidateTokenResponse> call, Response<InvalidateTokenResponse> response) {
                // Only a 2xx reply is treated as a successful invalidation.
                if (response.isSuccessful()) {
                    callback.onInvalidateTokenSucceeded(response.body());
                } else {
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    callback.onInvalidateTokenFailed(error);
                }
            }

            @Override
            public void onFailure(Call<InvalidateTokenResponse> call, Throwable t) {
                GenericErrorResponse error;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // A null call gives a null error.
                    if (call == null) {
                        error = null;
                    } else {
                        // This re-executes the invalidation through a clone, synchronously, to
                        // read an error body.
                        error = GenericErrorResponse.Companion.parseRetrofitError(call.clone().execute().errorBody());
                    }

                    callback.onInvalidateTokenFailed(error);
                } catch (Exception e) {
                    // Exceptions are reported as a null error.
                    callback.onInvalidateTokenFailed(null);
                }

            }
        };

    }

    /**
     * Validate Token Callback Interface
     */
    public interface ValidateTokenCallback {

        void onValidateTokenSucceeded(AuthorizeTokenResponse response);

        void onValidateTokenFailed(GenericErrorResponse error);
    }

    /**
     * Returns a Generic Callback used for Retrofit in the Validate Token endpoint
     *
     * @param callback ViewModel's Interface.
     * @return Generic callback to be used by Retrofit.
     */
    public static Callback<AuthorizeTokenResponse> validateTokenCallback(ValidateTokenCallback callback) {

        // Records the latest listener; the callback returned reports to the one it was created with.
        validateTokenCallback = callback;

        return new Callback<AuthorizeTokenResponse>() {
            @Override
            public void onResponse(Call<AuthorizeTokenResponse> call, Response<AuthorizeTokenResponse> response) {
                // A 2xx reply passes the AuthorizeTokenResponse body straight to the listener.
                if (response.isSuccessful()) {
                    callback.onValidateTokenSucceeded(response.body());
                } else {
                    final GenericErrorResponse error = GenericErrorResponse.Companion.parseRetrofitError(response.errorBody());
                    callback.onValidateTokenFailed(error);
                }
            }

            @Override
            public void onFailure(Call<AuthorizeTokenResponse> call, Throwable t) {
                GenericErrorResponse error;
                /**
                 *  When onFailure is called rather than onResponse, the response object is null
                 *  Therefore the response needs to be made again in order to get the error body.
                 */
                try {
                    // A null call is reported as a null error.
                    if (call == null) {
                        error = null;
                    } else {
                        // A synchronous cloned retry recovers the server's error body after a
                        // transport failure.
                        error = GenericErrorResponse.Companion.parseRetrofitError(call.clone().execute().errorBody());
                    }

                    callback.onValidateTokenFailed(error);
                } catch (Exception e) {
                    // Any failure while retrying or parsing yields a null error.
                    callback.onValidateTokenFailed(null);
                }

            }
        };

    }
}
