package com.solvenex.wavetrakservices.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solvenex.wavetrakservices.core.coreinterfaces.InstrumentationInterface
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Pass in an instrumentation interface and a KClass and it'll log lifecycle calls for that class in the instrumentation interface.
 */
class InstrumentationLoggingDelegate(private val instrumentationInterface: InstrumentationInterface, private val clazz: KClass<out Any>) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Interaction starts when the owner is created and ends in onDestroy, so each start is
        // paired with one end for the same class.
        instrumentationInterface.startInteraction(clazz)
        instrumentationInterface.logFragmentViewCreated(clazz)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        instrumentationInterface.endInteraction(clazz)
        instrumentationInterface.logFragmentViewDestroyed(clazz)
    }

    /**
     * Returns Unit; it exists only so the observer can back a delegated property via "by".
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>) {
    }
}
