/*
 * Prepares process-wide services when the application starts: account API credentials from the
 * current environment, the Dagger component, the two subscription SKUs with their billing loader,
 * and the Picasso singleton. In onCreate the user is loaded and the client details are set before
 * super.onCreate, which builds the account client from them. The component and User.get() are
 * exposed through the two provider interfaces.
 */
package com.mivabex.android;

import android.content.Context;

import com.galmevan.iapinterface.providers.IapSkuProvider;
import com.galmevan.iapinterface.providers.UserInterface;
import com.galmevan.iapinterface.providers.UserInterfaceProvider;
import com.mivabex.android.dagger.AppComponent;
import com.mivabex.android.dagger.DaggerAppComponent;
import com.mivabex.android.environment.CurrentEnvironment;
import com.mivabex.android.user.User;
import com.solvenex.iap.contentloaders.BillingContentLoader;
import com.solvenex.wavetrakservices.core.dagger.CoreComponent;
import com.solvenex.wavetrakservices.core.dagger.CoreComponentProvider;
import com.squareup.picasso.Picasso;
import com.telvavel.android.Models.UserModel.ClientDetails;
import com.telvavel.android.Singletons.APIConst;
import com.telvavel.android.Singletons.ApiClientApplication;

import java.util.Arrays;

/**
 * The application: the telvavel account client, the Dagger graph, the billing client and Picasso.
 */
public class FTApplication extends ApiClientApplication implements CoreComponentProvider, UserInterfaceProvider {
    /**
     * Each SKU is used twice below, once for IapSkuProvider and once for the billing loader, so
     * prices looked up by SKU match the products queried.
     */
    private static final String MONTHLY_SKU = "mivabex.android.1month.subscription";
    private static final String YEARLY_SKU = "mivabex.android.yearly.subscription.notrial";

    /**
     * Set at the start of onCreate, so getAppContext returns null if called before then.
     */
    private static Context appContext;
    private AppComponent appComponent;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        User.load(this);
        CurrentEnvironment.Environment environment = CurrentEnvironment.getEnvironment();
        // clientId and clientSecret are read at this point, so any replacement of
        // CurrentEnvironment.environment must happen before onCreate.
        setClientDetails(new ClientDetails("fs", APIConst.PRODUCTION, environment.clientId, environment.clientSecret, "", "android"));
        // ApiClientApplication.onCreate builds the account client from those details.
        super.onCreate();

        appComponent = DaggerAppComponent.builder().application(this).build();
        appComponent.inject(this);

        IapSkuProvider.INSTANCE.setMonthlySku(MONTHLY_SKU);
        IapSkuProvider.INSTANCE.setYearlySku(YEARLY_SKU);
        new BillingContentLoader(Arrays.asList(MONTHLY_SKU, YEARLY_SKU)).setup(this);

        // setSingletonInstance throws if Picasso's singleton already exists, so this must run
        // before any code first obtains the shared instance.
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
    }

    @Override
    public CoreComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public UserInterface getUserInterface() {
        return User.get();
    }
}
