/*
 * Wraps the Retrofit account API. Each public method turns its arguments into a body, query map,
 * path or header, enqueues the call and hands the asynchronous result to the caller's Callback.
 * get() copies the adapter and client details from ApiClientApplication into static fields that
 * all instances share, so it must run after setUpAdapter and again after client details change.
 * Brand, device and client credentials come from those details, so callers pass only user data and
 * tokens. No method here waits for or inspects a response.
 */
package com.telvavel.android.Singletons;

import com.telvavel.android.Models.AuthorizationModel.AuthorizationResponse;
import com.telvavel.android.Models.AuthorizationModel.AuthorizeTokenResponse;
import com.telvavel.android.Models.AuthorizationModel.InvalidateToken;
import com.telvavel.android.Models.AuthorizationModel.InvalidateTokenResponse;
import com.telvavel.android.Models.IABModel.Receipt;
import com.telvavel.android.Models.IABModel.ValidateReceipt;
import com.telvavel.android.Models.IABModel.ValidateReceiptResponse;
import com.telvavel.android.Models.SubscriptionModel.EntitlementsResponse;
import com.telvavel.android.Models.UserModel.ClientDetails;
import com.telvavel.android.Models.UserModel.ForgotPasswordResponse;
import com.telvavel.android.Models.UserModel.User;
import com.telvavel.android.Models.UserModel.UserDetailsResponse;
import com.telvavel.android.Models.UserModel.UserSettings;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class SLService {

    // *********************** Static fields ***********************

    private static AccountApi endpointAPI;
    /**
     * Static, so every instance sees the details loaded by the latest get(). Details set later
     * apply only after the next get().
     */
    private static ClientDetails clientDetails;

    // *********************** Interface declaration ***********************

    public interface AccountApi{

        // ***************** GET *********************

        // Authorise the given access token
        @GET("/trusted/authorise")
        Call<AuthorizeTokenResponse> authoriseToken(@Query("access_token") String token, @Header("Authorization") String credentials);

        // Request units from active user
        @GET("/user/settings/")
        Call<UserSettings> requestUnits(@Header("X-Auth-AccessToken") String token);

        // Request details for the given user
        @GET("/user")
        Call<UserDetailsResponse> requestUserDetails(@Query("email") String email, @Header("X-Auth-AccessToken") String token);

        /**
         * Each entry of the map from generateApiHashMap becomes a query parameter of the same
         * name.
         */
        @GET("/password-reset")
        Call<ForgotPasswordResponse> requestForgottenPassword(@QueryMap Map<String, String> params);

        @GET("/entitlements")
        Call<EntitlementsResponse> requestUserEntitlements(@Header("X-Auth-AccessToken") String accessToken);

        // ***************** PUT *********************

        @PUT("/user/settings")
        Call<UserSettings> updateUnits(@Body UserSettings unitsPref, @Header("X-Auth-AccessToken") String token);

        // ***************** POST *********************

        @POST("/iap/google/verifyReceipt")
        Call<ValidateReceiptResponse> verifyReceipt(@Body ValidateReceipt validateReceipt, @Header("X-Auth-AccessToken") String accessToken);

        // Request access token for given user
        @FormUrlEncoded
        @POST("/trusted/token")
        Call<AuthorizationResponse> getTrustedToken(@Query("isShortLived") String isShortLived, @FieldMap Map<String,String> params, @Header("Authorization") String credentials);

        // Perform POST call to register new user
        @POST("/user")
        Call<User> registerUser(@Body RegisterBody registerBody);

        @POST("/auth/invalidate-token")
        Call<InvalidateTokenResponse> invalidateToken(@Body InvalidateToken invalidateToken);

        /**
         * Written without a leading slash; with the host-only base URLs in APIConst it resolves to
         * the same root path as the slashed routes.
         */
        @DELETE("auth/accessToken/{token}")
        Call<InvalidateTokenResponse> deleteAuthToken(@Path("token") String token);

        @DELETE("auth/refreshToken/{token}")
        Call<InvalidateTokenResponse> deleteRefreshToken(@Path("token") String token);

    }

    // *********************** Class interface ***********************

    public static SLService get(){
        // Inject user adapter from ApiClientApplication
        endpointAPI = ApiClientApplication.getUserAdapter();

        // Inject models and return new instance of self
        clientDetails = ApiClientApplication.getClientDetails();
        // A new wrapper on each call, but the fields it reads are static, so all instances behave
        // alike.
        return new SLService();
    }

    // *********************** Service support ***********************

    // Request JSON user object with specified user's credentials
    public void requestAuthToken(String email, String password, String refreshToken, Boolean isShortLived, Callback<AuthorizationResponse> callback){
        // Generate API payload dictionary
        Map<String, String> params;
        // A non-empty refresh token wins: the map gets the refresh grant with empty email and
        // password. Otherwise it gets a password grant. Both use the REFRESH_TOKEN flow, which
        // adds the grant type, credentials and device fields.
        if(refreshToken != null && !refreshToken.equals("")){
            params = generateApiHashMap("",  "", refreshToken, APIConst.UPDATE_TOKEN, APIConst.REFRESH_TOKEN);
        } else {
            params = generateApiHashMap(email, password, "", APIConst.PASSWORD, APIConst.REFRESH_TOKEN);
        }

        String parsedIsShortLived;
        // isShortLived is unboxed here, so a null Boolean throws NullPointerException before any
        // request is built. The query value is the literal text true or false.
        if (isShortLived){
            parsedIsShortLived = "true";
        } else {
            parsedIsShortLived =  "false";
        }

        // The client id and secret go in a Basic Authorization header, while the user credentials
        // travel in the form-encoded body.
        Call<AuthorizationResponse> call = endpointAPI.getTrustedToken(parsedIsShortLived, params, getAuthorisationHeader());
        // enqueue runs the request asynchronously, and results and failures reach the caller only
        // through the callback.
        call.enqueue(callback);
    }

    // Authorise the given access token
    public void authorizeToken(String token, Callback<AuthorizeTokenResponse> callback){
        Call<AuthorizeTokenResponse> call = endpointAPI.authoriseToken(token, getAuthorisationHeader());
        call.enqueue(callback);
    }

    public void invalidateAuthToken(String token, Callback<InvalidateTokenResponse> callback){
        // The body pairs the token with the brand from the client details that get() loaded.
        InvalidateToken requestBody = new InvalidateToken(token, clientDetails.getBrand());
        Call<InvalidateTokenResponse> call = endpointAPI.invalidateToken(requestBody);
        call.enqueue(callback);
    }

    /**
     * The argument is put into the URL path as given; any formatting is left to the caller.
     */
    public void deleteAuthToken(String formattedAuthKey, Callback<InvalidateTokenResponse> callback){
        Call<InvalidateTokenResponse> call = endpointAPI.deleteAuthToken(formattedAuthKey);
        call.enqueue(callback);
    }

    public void deleteRefreshToken(String formattedRefreshToken, Callback<InvalidateTokenResponse> callback){
        Call<InvalidateTokenResponse> call = endpointAPI.deleteRefreshToken(formattedRefreshToken);
        call.enqueue(callback);
    }


    // Request the active user's settings
    public void requestUserSettings(String token, Callback<UserSettings> callback){
        // User-data calls send the access token in the X-Auth-AccessToken header, not as Basic
        // credentials.
        Call<UserSettings> call = endpointAPI.requestUnits(token);
        call.enqueue(callback);
    }

    // Update the active user's settings
    public void updateUserSettings(String token, UserSettings userSettings, Callback<UserSettings> callback){
        // The interface takes the body first and the token second; this method reverses that order
        // for its callers.
        Call<UserSettings> call = endpointAPI.updateUnits(userSettings, token);
        call.enqueue(callback);
    }

    // Perform POST request to register user
    public void registerUser(String email, String password, String firstName, String lastName, Boolean receivePromotions, Callback<User> callback){
        // Generate API payload dictionary
        RegisterBody registerBody = new RegisterBody(clientDetails.getBrand(), email, password, firstName, lastName, receivePromotions);

        // Set callback handler and enqueue API request
        Call<User> call = endpointAPI.registerUser(registerBody);
        // The Gson converter serializes RegisterBody, so its field names, such as device_id and
        // settings, become the JSON keys.
        call.enqueue(callback);
    }

    // Perform GET request for user's forgotten password
    public void requestForgottenPassword(String email, Callback<ForgotPasswordResponse> callback){
        // Build hash map for forgotten password request
        Map<String, String> params = generateApiHashMap(email, "", "", "", APIConst.FORGOT_PASSWORD);

        // Set callback handler and enqueue API request
        Call<ForgotPasswordResponse> call = endpointAPI.requestForgottenPassword(params);
        call.enqueue(callback);
    }

    public void requestUserDetails(String email, String accessToken, Callback<UserDetailsResponse> callback){
        Call<UserDetailsResponse> call = endpointAPI.requestUserDetails(email, accessToken);
        call.enqueue(callback);
    }

    public void requestEntitlements(String accessToken, Callback<EntitlementsResponse> callback){
        Call<EntitlementsResponse> call = endpointAPI.requestUserEntitlements(accessToken);
        call.enqueue(callback);
    }

    /**
     * Wraps the purchase JSON and its signature in a Receipt, then pairs it with the brand
     * argument, not with the brand in the client details.
     */
    public void validateReceipt(JsonObject receiptItems, String signature, String accessToken, String brand, Callback<ValidateReceiptResponse> callback){
        Receipt receipt = new Receipt(receiptItems, signature);
        ValidateReceipt body = new ValidateReceipt(receipt, brand);
        Call<ValidateReceiptResponse> call = endpointAPI.verifyReceipt(body, accessToken);
        call.enqueue(callback);
    }

    // *********************** Request genrators ***********************

    // Generate a Map of required parameters for each flow
    private Map<String, String> generateApiHashMap(String email, String password, String refreshToken, String grantType, String flow){
        // Generate flow common parameters
        Map<String, String> apiParams = new HashMap<>();
        // Every flow, including unknown ones, sends the brand.
        apiParams.put("brand", clientDetails.getBrand());

        // Determine parameters depending on requested flow
        // The forgotten password flow falls through into the token flow
        switch (flow){
            // Sign-in always uses the password grant and ignores the grantType and refreshToken
            // arguments. It also adds no device fields.
            case APIConst.SIGN_IN:
                apiParams.put("username", email);
                apiParams.put("password", password);
                apiParams.put("grant_type", APIConst.PASSWORD);
                break;
            // With no break, this case runs on into the token case. Example from
            // requestForgottenPassword (grant type ""): the map gets brand, email, grant_type "",
            // username set to the email, password "", device_id and device_type.
            case APIConst.FORGOT_PASSWORD:
                apiParams.put("email", email);
            case APIConst.REFRESH_TOKEN:
                // Generate refresh token grant type parameters for renewing active session tokens
                apiParams.put("grant_type", grantType);
                // equals is called on grantType, so a null grant type throws here. The callers in
                // this class pass a constant or an empty string.
                if(grantType.equals(APIConst.UPDATE_TOKEN)){
                    apiParams.put("refresh_token", refreshToken);
                } else {
                    apiParams.put("username", email);
                    apiParams.put("password", password);
                }

                // Append additional parameters to token flows
                apiParams.put("device_id", clientDetails.getDeviceId());
                // Device fields are added for the token and forgotten-password flows only, never
                // for sign-in.
                apiParams.put("device_type", clientDetails.getDeviceType());
            // Flow strings with no case land here, leaving a map that holds only the brand.
            default:
                break;
        }

        // Return the completed dictionary
        return apiParams;
    }

    // Generate a AuthString for managing the basic AuthHeader requests
    private String getAuthorisationHeader() {
        // Credentials.basic Base64-encodes clientId:clientSecret behind a "Basic " prefix, rebuilt
        // on each call from the current details.
        return Credentials.basic(clientDetails.getClientId(), clientDetails.getClientSecret());
    }

    // *********************** Inner contract declarations ***********************

    private class RegisterBody {
        final String brand;
        final String email;
        final String password;
        final String firstName;
        final String lastName;
        /**
         * These snake_case names appear as written as JSON keys in the registration body.
         */
        final String device_id;
        final String device_type;
        final String client_id;
        final Map<String, Boolean> settings;

        /**
         * receivePromotions is a primitive boolean, so the Boolean passed to registerUser is
         * unboxed here, and a null would throw.
         */
        RegisterBody(String brand, String email, String password, String firstName, String lastName, boolean receivePromotions){
            // Inputted credentials
            this.brand = brand;
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;

            // Dervided client details
            this.device_id = clientDetails.getDeviceId();
            // Read from the outer class's static details when the body is built, so they reflect
            // the latest get() call.
            this.device_type = clientDetails.getDeviceType();
            this.client_id = clientDetails.getClientId();

            // Marketing share preference
            this.settings = new HashMap<>();
            // Nested under settings, so the JSON carries a settings object holding
            // receivePromotions.
            settings.put("receivePromotions", receivePromotions);
        }
    }
}
