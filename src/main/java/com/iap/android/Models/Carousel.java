package com.iap.android.Models;

/**
 * Immutable holder for one carousel page; view is a layout resource id such as
 * R.layout.view_iap_first.
 */
public final class Carousel
{
    //VARIABLES

    //View for each carousel
    private final int view;




    // CONSTRUCTOR

    public Carousel(int view)
    {
        this.view = view;
    }




    // GETTERS

    public int getView()
    {
        return view;
    }
}
