/*
 * Holds the current domain user in LiveData for observers to watch.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import androidx.lifecycle.MutableLiveData

import com.solvenex.wavetrakservices.core.models.DomainUser

class CurrentUserListener {
    val currentUser = MutableLiveData<DomainUser>()
}
