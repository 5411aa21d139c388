/*
 * Connects the shared IapObserver base to the mapping screen. The constructor hands every billing,
 * lifecycle and entitlement dependency unchanged to the base class and keeps the MappingActivity.
 * Each overridden callback has an empty body, so purchase success, purchase failure, restore and
 * loading-state events cause no screen-specific reaction here.
 */
package com.mivabex.android.basemap;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.galmevan.iapinterface.IapObserver;
import com.galmevan.iapinterface.viewmodels.BillingViewModel;
import com.solvenex.iap.BillingClientLifecycle;
import com.solvenex.iap.IapEventLogger;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;

class MappingActivityIapObserver extends IapObserver {
    final MappingActivity mappingActivity;

    MappingActivityIapObserver(MappingActivity iapObserverView, Activity activity, View lifecycleOwnerView, Lifecycle lifecycle, BillingViewModel billingViewModel, LifecycleOwner lifecycleOwner, EntitlementsManagerInterface entitlementsManagerInterface, IapEventLogger iapEventLogger, boolean hasEntitlementOnResume) {
        // Every parameter except iapObserverView goes to the base constructor in this order.
        super(activity, lifecycleOwnerView, lifecycle, billingViewModel, lifecycleOwner, entitlementsManagerInterface, iapEventLogger, hasEntitlementOnResume);
        this.mappingActivity = iapObserverView;
    }

    @Override
    public void purchaseSuccessful() {

    }

    @Override
    public void purchaseFailed(BillingClientLifecycle.BillingState billingState) {
    }

    @Override
    public void restoreComplete(boolean restoreSuccessful) {
    }

    @Override
    public void setLoadingStatus(boolean isLoading) {

    }

}
