package com.solvenex.utility.extensions

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Returns true if the current destination ID matches one of the destination ID params passed in. */
fun NavController.isCurrentDestination(@IdRes vararg id: Int) = id.contains(currentDestination?.id ?: -1)

/**
 * Navigates to the directions provided, but only if the currentNavController param matches
 * the current destination ID of the NavController that this function is called on.
 */
fun NavController.navigateSafe(@IdRes currentNavController: Int, destination: NavDirections): Boolean {
    // Returns whether navigation happened; it is skipped when the current destination does not
    // match, avoiding a second navigate from the same screen.
    return isCurrentDestination(currentNavController).apply { if (this) navigate(destination) }
}
