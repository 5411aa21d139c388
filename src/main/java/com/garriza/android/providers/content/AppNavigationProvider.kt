package com.garriza.android.providers.content

import androidx.navigation.NavDirections
import com.solvenex.wavetrakservices.core.coreinterfaces.AppNavigationInterface

/**
 * The app has no navigation graph with a web-view destination, so every web view request gets the
 * placeholder directions (action id 0).
 */
class AppNavigationProvider : AppNavigationInterface {
    /**
     * The title and url are ignored, and the directions carry no arguments.
     */
    override fun navigateWebView(title: String, url: String): NavDirections = PlaceholderDirections()
}
