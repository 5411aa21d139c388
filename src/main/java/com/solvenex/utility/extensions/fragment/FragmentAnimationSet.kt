/*
 * Bundles the animation or animator resource ids that commitAnimation hands to setCustomAnimations
 * in enter, exit, popEnter, popExit order.
 */
package com.solvenex.utility.extensions.fragment

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import com.solvenex.utility.R

data class FragmentAnimationSet(
    @AnimRes @AnimatorRes val enter: Int = R.anim.slide_in,
    @AnimRes @AnimatorRes val exit: Int = R.anim.fade_out,
    @AnimRes @AnimatorRes val popEnter: Int = R.anim.fade_in,
    @AnimRes @AnimatorRes val popExit: Int = R.anim.slide_out
)
