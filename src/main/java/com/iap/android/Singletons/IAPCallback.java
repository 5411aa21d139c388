/*
 * Groups four single-method callback interfaces: user success, posting a purchase receipt,
 * retrying that post, and reporting the retry's outcome.
 */
package com.iap.android.Singletons;

import android.app.Activity;

import com.iap.android.Util.Purchase;

public class IAPCallback
{
    public interface IAPUserCallback
    {
        void iapUserSucceeded(Activity mActivity);
    }



    public interface IAPReceiptCallback
    {
        void iapPostReceipt(Purchase purchase);
    }




    public interface IAPRetryCallback
    {
        /**
         * The retry reports its result through the supplied callback rather than a return value.
         */
        void iapRetryPostingReceipt(Purchase purchase, Activity mActivity, IAPRetryHasSucceededCallback iapRetryHasSucceededCallback);
    }




    //Reports whether retrying to post the receipt has succeeded
    public interface IAPRetryHasSucceededCallback
    {
        void iapRetryHasSucceeded(boolean paymentHasSucceeded);
    }
}
