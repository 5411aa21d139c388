/*
 * Supplies the forced-offline flag as a current value and as LiveData.
 */
package com.solvenex.wavetrakservices.core.helpers

import androidx.lifecycle.MutableLiveData

interface ForcedOfflineProvider {
    fun getForcedOfflineModeObservable(): MutableLiveData<Boolean>

    fun getForcedOfflineMode(): Boolean
}
