/*
 * Collects the string constants shared by the service layer: environment names that
 * ApiClientApplication.setUpAdapter matches, base URLs, unit codes, flow keys and grant types.
 */
package com.telvavel.android.Singletons;

public class APIConst {

    // Site enviroment
    public static final String SANDBOX = "sandbox";
    public static final String STAGING = "staging";
    /**
     * Any environment other than staging or sandbox, including this one, selects
     * PRODUCTION_ENDPOINT.
     */
    public static final String PRODUCTION = "production";

    // End points
    protected static final String SANDBOX_ENDPOINT = "https://services.sandbox.forecast.example";
    protected static final String STAGING_ENDPOINT = "https://services.staging.forecast.example";
    // The system property "ft.server" when set (e.g. a stand-in server on this machine), as FTConst.
    protected static final String PRODUCTION_ENDPOINT = System.getProperty("ft.server", "https://services.forecast.example");

    // Units
    public static final String METERS = "M", FEET = "FT";
    public static final String FAHRENHEIT = "F", CELSIUS = "C";
    public static final String KPH = "KPH", MPH = "MPH", KTS = "KTS";
    public static final String ENGLISH = "e", METRIC= "m";

    // Flows
    public static final String REGISTER = "register";
    public static final String FORGOT_PASSWORD = "forgotPassword";
    /**
     * SIGN_IN, REFRESH_TOKEN and FORGOT_PASSWORD are the switch keys in
     * SLService.generateApiHashMap. A flow string without a case there gets only the brand
     * parameter.
     */
    public static final String SIGN_IN = "signIn";
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String INVALID_ACCESS_TOKEN = "The access token provided is invalid.";

    // Grant types
    public static final String PASSWORD = "password";
    /**
     * Sent as grant_type. This value makes generateApiHashMap add refresh_token, and any other
     * value adds username and password.
     */
    public static final String UPDATE_TOKEN = "refresh_token";
}
