/*
 * A Dagger module that turns the bound Application into the Context the graph uses. From that
 * Context it builds the screen helper, and it also creates the connectivity listener. The screen
 * helper takes its Context from provideApplicationContext, so it reads the application's display
 * metrics.
 */
package com.solvenex.wavetrakservices.core.dagger.modules

import android.app.Application
import android.content.Context
import com.solvenex.utility.device.ScreenConfigurationHelper
import com.solvenex.wavetrakservices.core.dagger.scope.ApplicationScope
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListener
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface
import dagger.Module
import dagger.Provides

/**
 * Android-level bindings: the application context, the connectivity state holder and the screen
 * size helper, one each per application component.
 */
@Module
class AndroidModule {

    /**
     * The Application itself is returned as Context, so any Context injected from this component
     * is the application, never an activity.
     */
    @ApplicationScope
    @Provides
    fun provideApplicationContext(application: Application): Context = application

    @ApplicationScope
    @Provides
    fun provideConnectivityListener(): ConnectivityListenerInterface = ConnectivityListener()

    @ApplicationScope
    @Provides
    fun provideScreenSizeHelper(context: Context): ScreenConfigurationHelper =
        ScreenConfigurationHelper(context.resources.displayMetrics)
}
