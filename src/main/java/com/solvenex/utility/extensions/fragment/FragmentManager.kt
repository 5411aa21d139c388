/*
 * Replaces a container's fragment in one reordering-allowed transaction, optionally popping the
 * whole back stack first and optionally recording the replacement on it.
 */
package com.solvenex.utility.extensions.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.commitAnimation(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    clearBackStack: Boolean = false,
    addBackStack: Boolean = false,
    fragmentAnimationSet: FragmentAnimationSet? = FragmentAnimationSet()
) {
    if (clearBackStack)
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    beginTransaction().apply {
        setReorderingAllowed(true)
        // A null set skips custom animations.
        fragmentAnimationSet?.apply { setCustomAnimations(enter, exit, popEnter, popExit) }
        replace(containerViewId, fragment)
        if (addBackStack) {
            addToBackStack(null)
        }
        // Allowing state loss lets this also commit after the activity saved its state.
        commitAllowingStateLoss()
    }
}
