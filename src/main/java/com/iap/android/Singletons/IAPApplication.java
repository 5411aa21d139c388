package com.iap.android.Singletons;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.iap.android.InAppBillingActivity;
import com.iap.android.Models.Carousel;
import com.iap.android.Models.IAP;
import com.iap.android.Models.IAPError;
import com.iap.android.Models.IAPUser;
import com.iap.android.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the billing setup in static fields, so every screen sees the same model, user, error and
 * callbacks until a setter replaces them.
 */
public class IAPApplication extends Application
{
    // VARIABLES

    //Store the iap
    private static IAP IAPModel;

    //Store the user
    private static IAPUser IAPUser;

    //Store the project custom error
    private static IAPError IAPError;




    //Handle the callback

    private static IAPCallback.IAPUserCallback iapUserCallback;

    /**
     * Callbacks are stored as plain static references and may be null until their setters are
     * called; callers must check before use.
     */
    private static IAPCallback.IAPReceiptCallback iapReceiptCallback;

    private static IAPCallback.IAPRetryCallback iapRetryCallback;





    // LIFE CYCLES

    //Initial Setup
    @Override
    public void onCreate()
    {
        super.onCreate();
    }




    // SETTERS / GETTERS FOR IAP

    public static IAP getIAPModel()
    {
        // Returns null until setIAPModel has run; IAPUtility reads the SKU map through this
        // without a null check.
        return IAPModel;
    }

    public static void setIAPModel(IAP IAPModel)
    {
        IAPApplication.IAPModel = IAPModel;
    }




    // SETTERS / GETTERS FOR IAP ERRORS

    public static IAPError getIAPError()
    {
        return IAPError;
    }

    public static void setIAPError(IAPError IAPError)
    {
        IAPApplication.IAPError = IAPError;
    }




    // SETTERS / GETTERS FOR USER

    public static IAPUser getIAPUser()
    {
        return IAPUser;
    }

    public static void setIAPUser(IAPUser IAPUser)
    {
        IAPApplication.IAPUser = IAPUser;
    }




    // SETTERS / GETTERS FOR CALLBACKS

    public static void setIapUserCallback(IAPCallback.IAPUserCallback iapUserCallback)
    {
        IAPApplication.iapUserCallback = iapUserCallback;
    }

    public static IAPCallback.IAPUserCallback getIapUserCallback()
    {
        return iapUserCallback;
    }


    public static IAPCallback.IAPReceiptCallback getIapReceiptCallback()
    {
        return iapReceiptCallback;
    }

    public static void setIapReceiptCallback(IAPCallback.IAPReceiptCallback iapReceiptCallback)
    {
        IAPApplication.iapReceiptCallback = iapReceiptCallback;
    }


    public static IAPCallback.IAPRetryCallback getIapRetryCallback()
    {
        return iapRetryCallback;
    }

    public static void setIapRetryCallback(IAPCallback.IAPRetryCallback iapRetryCallback)
    {
        IAPApplication.iapRetryCallback = iapRetryCallback;
    }









    //***** START: DUMMY CODE *****

    private void setUpDummyIAPInstance() throws UnsupportedEncodingException
    {

        //Set up a not encrypted public key
        byte[] bytes1 = "12345".getBytes("UTF-8");


        //Set up carousels

        ArrayList<Carousel> carousels = new ArrayList<>();

        //First carousel
        carousels.add(new Carousel(R.layout.view_iap_first));

        //Second carousel
        carousels.add(new Carousel(R.layout.view_iap_second));

        //Third carousel
        carousels.add(new Carousel(R.layout.view_iap_third));

        //Fourth carousel
        carousels.add(new Carousel(R.layout.view_iap_fourth));


        //Set up a map of SKUs
        TreeMap<String, String> skuList = new TreeMap<>();

        // skuList is a TreeMap sorted by display name, so "Annual" sorts before "Monthly" and
        // becomes firstEntry; IAPUtility depends on that order.
        skuList.put("Wavecrest Premium, Annual", "wavecrest.android.1year.subscription.notrial");

        skuList.put("Wavecrest Premium, Monthly", "wavecrest.android.1month.subscription.notrial");


        //Set up the iap properties
        setIAPModel(new IAP

        //List of carousels
        (carousels,

            //Application ID
            "com.iap.android",

            //Map of SKUs
            skuList,

            "wc",

            //App name
            "Wavecrest",

            //Public key to, for example, encrypt data before sending it
            Base64.encodeToString(bytes1, 0),

            //Background image
            R.drawable.premium_background)
        );


        //Set up a user

        setIAPUser(new IAPUser

        //Payload identification
        ("L3dDL435",

            //Name
            "Jane",

            //The user is not a premium user
            false)
        );


        //Set up an iap project custom error

        //Store the error information (e.g., background, logo)
        Map<String, Integer> errorUI = new HashMap<>();

        errorUI.put(IAPConst.ERROR_BACKGROUND, R.drawable.iap_modal_third);

        errorUI.put(IAPConst.ERROR_LOGO, R.drawable.surfline_logo);


        // The error screen reads its drawables from errorUI by the IAPConst keys, so both keys
        // must be present.
        setIAPError

        //Error information
        (new IAPError(errorUI,

         //Support email
         "support@wavecrest.example"));





        //Handle callback

        //Open the billing screen when the user callback succeeds

        setIapUserCallback(new IAPCallback.IAPUserCallback()
        {
            @Override
            public void iapUserSucceeded(Activity mActivity)
            {
                Intent intent = new Intent(getApplicationContext(), InAppBillingActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
    //***** END: DUMMY CODE *****
}
