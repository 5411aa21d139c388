/*
 * Builds navigation directions for showing a titled web page.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import androidx.navigation.NavDirections

interface AppNavigationInterface {

    fun navigateWebView(title: String, url: String): NavDirections
}
