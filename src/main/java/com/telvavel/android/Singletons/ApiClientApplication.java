package com.telvavel.android.Singletons;

import android.app.Application;

import com.telvavel.android.Models.UserModel.ClientDetails;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the process-wide Retrofit service and client details that every SLService.get() reads.
 */
public class ApiClientApplication extends Application {

    private static SLService.AccountApi userAdapter;
    /**
     * Empty defaults, so setUpAdapter can run from onCreate before real details are set. An empty
     * environment resolves to production.
     */
    private static ClientDetails clientDetails =  new ClientDetails("", "", "", "", "", "");

    @Override
    public void onCreate() {
        // The adapter is built from the default details at start. Call setUpAdapter again after
        // setClientDetails to pick up a new environment.
        super.onCreate();

        // Set up user adapter
        setUpAdapter();
    }

    // *********************** Setters and getters for user instance ***********************

    // Sets Retrofit user adapter value with specified Retrofit instance
    public static void setUserAdapter(Retrofit instance) {
        // Replaces the service with no environment lookup; a later setUpAdapter call overwrites
        // it.
        userAdapter = instance.create(SLService.AccountApi.class);
    }

    // Retrieve static instance of the User API service
    public static SLService.AccountApi getUserAdapter(){
        return userAdapter;
    }

    // *********************** Setters and getters for user details instance ***********************

    // Sets ClientDetails with the specified models instance
    public static void setClientDetails(ClientDetails clientDetails){
        // Changes the stored details only. The existing adapter keeps its old base URL until
        // setUpAdapter is called.
        ApiClientApplication.clientDetails = clientDetails;
    }

    // Gets the current ClientDetails instance
    public static ClientDetails getClientDetails(){
        return clientDetails;
    }

    // *********************** Reslationship between clients and services  ***********************

    // Initialize API adapter using client detials
    public static void setUpAdapter(){
        // Determine user endpoint
        String endpoint;

        // Throws NullPointerException if the environment is null, since switch on a String calls
        // hashCode.
        switch (clientDetails.getEnvironment()){
            case APIConst.STAGING:
                endpoint = APIConst.STAGING_ENDPOINT;
                break;
            case APIConst.SANDBOX:
                endpoint = APIConst.SANDBOX_ENDPOINT;
                break;
            default:
                endpoint = APIConst.PRODUCTION_ENDPOINT;
                break;
        }

        // build Retrofit control flow
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE, so the interceptor logs nothing; raising it would log headers, and with BODY
        // also credentials.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(logging);
        Retrofit client = new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        // Save instance
        userAdapter = client.create(SLService.AccountApi.class);
    }
}
