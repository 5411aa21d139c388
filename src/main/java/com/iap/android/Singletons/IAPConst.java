package com.iap.android.Singletons;

public class IAPConst
{
    // IAP Services

    //Logging
    public static final String TAG = "InAppBilling";

    //Request code (e.g., to identify a result from an IAB request)
    public static final int RC_REQUEST = 10001;




    // Keys for the bundle

    //Store the SKU request
    public static final String SKU_REQUEST = "subType";

    //Whether the plan is yearly
    public static final boolean IS_PLAN_YEARLY = true;




    // Keys for the shared preferences

    //Store setting information via shared preferences
    public static final String IAP_PREFS = "iapAndroid";

    //Store the carousel position
    public static String CAROUSEL_POSITION = "carouselPosition";

    //Store a position
    public static String POSITION = "position";




    // Keys for the iap project custom error

    //Background image
    public static final String ERROR_BACKGROUND = "errorBackground";

    //Logo
    public static final String ERROR_LOGO = "errorLogo";






}
