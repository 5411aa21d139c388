package com.solvenex.utility.data.observers

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] that hands each value it is given to an observer once, and does not replay
 * it to observers that subscribe later (navigation, dialogs, one-off events).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // compareAndSet clears the flag, so of several observers only the first to run gets the
        // value. A late subscriber is replayed the held value with the flag already cleared, so it
        // sees nothing.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before super.setValue, which dispatches to active observers at once.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event with no value.
     */
    @MainThread
    fun call() {
        // Goes through setValue, so observers are given null.
        value = null
    }
}

/**
 * Sets the value a [MutableLiveData] holds again, so that its observers are told of it.
 */
@MainThread
fun <T> notifyObserver(liveData: MutableLiveData<T>) {
    liveData.value = liveData.value
}
