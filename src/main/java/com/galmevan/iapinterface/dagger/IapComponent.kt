package com.galmevan.iapinterface.dagger

import android.app.Application

import com.galmevan.iapinterface.IapFunnelActivity
import com.solvenex.wavetrakservices.core.dagger.CoreComponentProvider
import com.solvenex.wavetrakservices.core.dagger.scope.ModuleScope
import com.solvenex.wavetrakservices.dagger.components.SolvenexServicesComponent

import dagger.Component

// Component for the IAP module, built on top of the SolvenexServicesComponent.
@ModuleScope
@Component(dependencies = [SolvenexServicesComponent::class])
interface IapComponent {


    fun inject(activity: IapFunnelActivity)

    @Component.Factory
    interface Factory {
        // The app component is passed in rather than built, so this module shares the app's
        // instances instead of creating its own.
        fun create(appComponent: SolvenexServicesComponent): IapComponent
    }

    companion object {
        // when injecting create a component of required scope and inject.
        fun inject(activity: IapFunnelActivity) {
            // Both casts are unchecked; an Application that is not a CoreComponentProvider, or
            // whose appComponent is not a SolvenexServicesComponent, throws ClassCastException
            // here.
            DaggerIapComponent.factory().create((activity.application as CoreComponentProvider).appComponent as SolvenexServicesComponent).inject(activity)
        }
    }
}
