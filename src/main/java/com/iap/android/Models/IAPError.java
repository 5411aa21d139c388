package com.iap.android.Models;

import java.util.Map;

/**
 * Project-specific error screen settings; errorUI maps IAPConst.ERROR_BACKGROUND and ERROR_LOGO
 * keys to drawable resource ids.
 */
public class IAPError
{
    //VARIABLES

    //Error information (e.g., error iap couldn't post receipt)
    private final Map<String, Integer> errorUI;

    //Support email
    private final String supportEmail;




    // CONSTRUCTOR

    public IAPError(Map<String, Integer> errorUI, String supportEmail)
    {
        // The map is stored as passed, so later changes by the caller show through getErrorUI.
        this.errorUI = errorUI;
        this.supportEmail = supportEmail;
    }




    // GETTERS

    public Map<String, Integer> getErrorUI()
    {
        return errorUI;
    }

    public String getSupportEmail()
    {
        return supportEmail;
    }
}
