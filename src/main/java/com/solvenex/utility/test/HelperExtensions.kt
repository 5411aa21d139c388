package com.solvenex.utility.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Gets the value of a [LiveData] or waits for it to have one, with a timeout.
 */
fun <T> LiveData<T>.getOrAwaitValue(
        time: Long = 10,
        timeUnit: TimeUnit = TimeUnit.SECONDS,
        returnCurrent: Boolean = true,
): T {
    var data: T? = null
    val latch = CountDownLatch(1)
    // Captured before observing so that, with returnCurrent false, the value already held is
    // skipped and only a later, different value ends the wait.
    val currentValue = this.value
    val observer = object : Observer<T> {
        override fun onChanged(o: T) {
            // Null emissions are ignored, so a LiveData holding null keeps waiting until the
            // timeout.
            if (o != null) {
                if (!returnCurrent && currentValue == o) {
                    return
                }
                data = o
                latch.countDown()
                // Removing the observer after the first accepted value stops later emissions from
                // overwriting data.
                this@getOrAwaitValue.removeObserver(this)
            }
        }
    }

    this.observeForever(observer)

    // Don't wait indefinitely if the LiveData is not set.
    if (!latch.await(time, timeUnit)) {
        throw TimeoutException("LiveData value was never set.")
    }

    // The cast is unchecked; data is non-null here because the latch only opens after it is
    // assigned.
    return data as T
}
