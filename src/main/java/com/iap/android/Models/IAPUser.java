/*
 * Immutable holder for a user's payload id, name and premium flag; each value is set once in the
 * constructor and only read back.
 */
package com.iap.android.Models;

public class IAPUser
{
    //VARIABLES

    //Identification
    private final String payloadId;

    //User name
    private final String name;

    //Determine whether the user is premium
    private final boolean isPremium;




    // CONSTRUCTOR

    public IAPUser(String payloadId, String name, Boolean isPremium)
    {
        this.payloadId = payloadId;
        this.name = name;
        // Unboxes the Boolean argument, so passing null throws a NullPointerException here.
        this.isPremium = isPremium;
    }




    // GETTERS

    public String getPayloadId()
    {
        return payloadId;
    }

    public String getName()
    {
        return name;
    }

    public boolean isPremium()
    {
        return isPremium;
    }
}
