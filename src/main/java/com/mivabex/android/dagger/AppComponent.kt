/*
 * Declares the application-wide Dagger graph. It combines the API, DAO, manager, Android and
 * app-configuration modules under ApplicationScope and extends SolvenexServicesComponent for the
 * dependencies it exposes. It also offers member injection into FTApplication and MappingActivity.
 * The builder takes the Application instance before build creates the component.
 */
package com.mivabex.android.dagger

import android.app.Application
import com.mivabex.android.FTApplication
import com.mivabex.android.basemap.MappingActivity
import com.mivabex.android.dagger.modules.AppConfigModule
import com.solvenex.wavetrakapi.dagger.modules.ApiInterceptorModule
import com.solvenex.wavetrakapi.dagger.modules.ApiModule
import com.solvenex.wavetrakservices.core.dagger.modules.AndroidModule
import com.solvenex.wavetrakservices.core.dagger.modules.ManagerModule
import com.solvenex.wavetrakservices.core.dagger.scope.ApplicationScope
import com.solvenex.wavetrakservices.dagger.components.SolvenexServicesComponent
import com.solvenex.wavetrakservices.dagger.modules.ApiUtilModule
import com.solvenex.wavetrakservices.dagger.modules.AppManagerModule
import com.solvenex.wavetrakservices.dagger.modules.DaoModule
import dagger.BindsInstance
import dagger.Component

/**
 * The scope here lets the ApplicationScope provider methods in these modules hand out one instance
 * per component.
 */
@ApplicationScope
@Component(
        modules = [
            ApiModule::class,
            ApiInterceptorModule::class,
            ApiUtilModule::class,
            DaoModule::class,
            ManagerModule::class,
            AndroidModule::class,
            AppManagerModule::class,
            AppConfigModule::class
        ]
)
interface AppComponent : SolvenexServicesComponent {
    fun inject(activity: FTApplication)
    fun inject(mappingActivity: MappingActivity)

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        // Must be called before build, because Dagger's generated builder fails at build when a
        // required bound instance was not set.
        @BindsInstance
        fun application(application: Application): Builder
    }
}
