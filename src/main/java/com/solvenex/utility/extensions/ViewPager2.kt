package com.solvenex.utility.extensions

import android.view.HapticFeedbackConstants
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import kotlin.math.abs

/**
 * Due to ViewPagers internally handling its own touch events, the haptic feedback must be triggered
 * by the [OnPageChangeCallback] to trigger after a successful swipe.
 */
fun ViewPager2.onSwipeHapticFeedback() {

    var previousPosition: Int = 0
    registerOnPageChangeCallback(object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only adjacent page changes buzz, so programmatic jumps of several pages stay silent.
            if (abs(position - previousPosition) == 1) {
                performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
            previousPosition = position
            super.onPageSelected(position)
        }
    })
}
