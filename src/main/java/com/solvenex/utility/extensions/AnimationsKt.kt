package com.solvenex.utility.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import kotlin.math.abs

/**
 * [View] extension function to perform a basic set of animation transformations.
 *
 * @param fromX Starting X offset.
 * @param toX Ending X offset.
 * @param fromY Starting Y offset.
 * @param toY Ending Y offset.
 * @param fillAfter If true, leaves the view in the final position, else should animate into or
 * out of view.
 */
fun View.animate(
    fromX: Int = 0,
    toX: Int = 0,
    fromY: Int = 0,
    toY: Int = 0,
    fillAfter: Boolean = true) {
    // Made visible first so the translation is seen even if the view started hidden or gone.
    visibility = View.VISIBLE
    TranslateAnimation(fromX.toFloat(), toX.toFloat(), fromY.toFloat(), toY.toFloat()).apply {
        duration = 250
        this.fillAfter = fillAfter
        startAnimation(this)
        // Without fillAfter the animation is cancelled right after starting, so the view snaps
        // back instead of keeping the offset.
        if(!fillAfter) cancel()
    }
}

fun View.animateViewHeightScale(toY: Int = 0) {
    // Animates from the current measured height, so it needs a view that has already been
    // measured.
    val startHeight = measuredHeight
    val endHeight = toY
    val height = ValueAnimator.ofInt(startHeight, endHeight)
    height.duration = 250
    height.addUpdateListener {
        val layoutParams = layoutParams
        layoutParams.height = height.animatedValue as Int
        this.layoutParams = layoutParams
        requestLayout()
    }
    height.start()
}

fun View.animateFadeOut(animationLength: Long = 500) {
    animate()
        .alpha(0f)
        .setDuration(animationLength)
        .setListener(object : AnimatorListenerAdapter() {
            // Alpha is reset to 1 after hiding, so a later plain visibility change shows the view
            // fully opaque.
            override fun onAnimationEnd(animation: Animator) {
                this@animateFadeOut.visibility = View.GONE
                this@animateFadeOut.alpha = 1f
            }
        })
}

fun View.animateFadeIn(animationLength: Long = 500) {
    // Starts from transparent so the fade begins at zero even if the view was already visible.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
            .alpha(1f)
            .setDuration(animationLength)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@animateFadeIn.visibility = View.VISIBLE
                }
            })
}

fun View.rotate(rotationDegrees: Double, reverseDirection: Boolean = true, animate: Boolean = true) {
    // Exact float equality, so a rotation that differs only by rounding still animates.
    if (rotationDegrees.toFloat() == rotation) return
    // With reverseDirection the view points the opposite way, e.g. 90 becomes -90.
    val degrees = rotationDegrees - if (reverseDirection) 180 else 0
    // Takes the shorter way round: at rotation 10 and degrees 270 the gap is 260, so the target is
    // -90.
    val finalRotation = if (abs(degrees - rotation) > 180.0) { //Rotating past the 180 degree marking, so flip it
        -1 * (360 - degrees)
    } else {
        degrees
    }
    if (animate) {
        animate().rotation(finalRotation.toFloat())
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    } else {
        rotation = finalRotation.toFloat()
    }
}

fun View.animateVerticalFade(animateDown: Boolean) {
    val destination = if (animateDown) 0F else (-height).toFloat()
    val alphaDestination = if (animateDown) 1F else 0F
    // Shown before sliding down; hidden only once the slide up and fade have run.
    if (animateDown) visibility = View.VISIBLE
    animate().translationY(destination).alpha(alphaDestination)
        .withEndAction { if (!animateDown) visibility = View.GONE }
}
