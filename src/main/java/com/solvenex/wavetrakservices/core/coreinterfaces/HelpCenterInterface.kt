/*
 * Opens help-center FAQ or ticket screens from a given Activity.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import android.app.Activity

interface HelpCenterInterface {

    fun launchHelpCenterFaqs(activity: Activity)
    fun launchHelperCenterTicket(activity: Activity)

}
