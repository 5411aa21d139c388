/*
 * Pulls the AppComponent out of an Application that implements CoreComponentProvider, and throws
 * IllegalStateException as soon as either the application or the component it hands back has the
 * wrong type.
 */
package com.mivabex.android.dagger.helpers;

import android.app.Application;

import com.mivabex.android.dagger.AppComponent;
import com.solvenex.wavetrakservices.core.dagger.CoreComponentProvider;

public class AppComponentHelper {
    public static AppComponent getAppComponent(Application application) {
        if (!(application instanceof CoreComponentProvider)) {
            throw new IllegalStateException("Application is not an instance of CoreComponentProvider");
        }
        // getAppComponent() is called twice, once to check its type and once to return it; a null
        // component also fails this instanceof check and throws.
        if (!(((CoreComponentProvider) application).getAppComponent() instanceof AppComponent)) {
            throw new IllegalStateException("Application is not an instance of AppComponent");
        }
        return (AppComponent) ((CoreComponentProvider) application).getAppComponent();
    }
}
