/*
 * Lets a component expose its full-screen state as a boolean LiveData.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import androidx.lifecycle.MutableLiveData

interface FullScreenCompatible {
    var fullscreenMode: MutableLiveData<Boolean>
}
