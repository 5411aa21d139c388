/*
 * Lets Dagger inject the four dependencies once and passes the same instances to each
 * BillingViewModel that a ViewModelProvider asks it to create.
 */
package com.galmevan.iapinterface.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solvenex.iap.IapEventLogger
import com.solvenex.wavetrakapi.dao.UserDAO
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface

import javax.inject.Inject

class BillingViewModelFactory @Inject constructor(private val userManager: UserManagerInterface,
                                                  private val userDAO: UserDAO,
                                                  private val iapEventLogger: IapEventLogger,
                                                  private val apiErrorLogging: ApiErrorLogging) : ViewModelProvider.Factory {



    /**
     * modelClass is never inspected; whatever type is requested, a BillingViewModel comes back
     * under an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BillingViewModel(userManager, userDAO, iapEventLogger, apiErrorLogging) as T
}
