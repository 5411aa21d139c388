/*
 * Supplies billing view models to the lifecycle library, which passes in a view model class and
 * gets an instance back.
 */
package com.solvenex.iap.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvenex.iap.IapEventLogger
import com.solvenex.wavetrakapi.dao.UserDAO
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface
import javax.inject.Inject

class BillingViewModelFactory @Inject constructor(
    private val userManager: UserManagerInterface,
    private val userDAO: UserDAO,
    private val apiErrorLogging: ApiErrorLogging,
    private val iapEventLogger: IapEventLogger
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // `modelClass` is not read. Each call builds a new BillingViewModel from the four injected
        // dependencies and casts it to T.
        return BillingViewModel(userManager, userDAO, apiErrorLogging, iapEventLogger) as T
    }

}
