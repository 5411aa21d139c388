/*
 * Draws a bitmap loader that slides down and rotates with the pull percent, and keeps spinning
 * while refreshing. The layout drives it with setPercent during a pull and with start/stop around
 * a refresh; setPercent is ignored while refreshing. start launches rotationAnimation on the
 * parent layout, and that animation only invalidates this drawable each frame. Each draw then
 * advances the percent by rotationSpeed/100, which turns the bitmap further, and a draw at percent
 * 0 or below cancels the animation.
 */
package galdatra.pulltorefresh

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

import kotlin.math.min

internal class BlueDotsRefreshView(private val parentView: BlueDotsPullToRefreshLayout, loadingDrawable: Int) : ChildLoadingHandler() {

    private var currentAnimationPercent: Float = 0f
    private val matrix: Matrix = Matrix()
    private val paint: Paint = Paint()

    private val rotationAnimation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            t.transformationType = Transformation.TYPE_BOTH
            invalidateSelf()
        }
    }

    /**
     * Decoded once at construction from the resource id; its size sets the image offsets in
     * drawLoaderOnCanvas.
     */
    private var rotatingImage: Bitmap = BitmapFactoryInstrumentation.decodeResource(this.parentView.context.resources, loadingDrawable,
            BitmapFactory.Options().apply {
                // ARGB_8888 stores alpha, so transparent areas of the drawable are kept.
                inPreferredConfig = Bitmap.Config.ARGB_8888
            })

    private var isRefreshing = false

    init {
        paint.isAntiAlias = true
        rotationAnimation.interpolator = LinearInterpolator()
        rotationAnimation.duration = ANIMATION_DURATION
        rotationAnimation.startOffset = ANIMATION_OFFSET
        rotationAnimation.repeatMode = Animation.REVERSE
        rotationAnimation.repeatCount = Animation.INFINITE
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.translate(0F, 0F)
        canvas.clipRect(0F, (-parentView.maxDragDistance).toFloat(), this.bounds.width().toFloat(), parentView.maxDragDistance.toFloat())
        drawLoaderOnCanvas(canvas)
        canvas.restoreToCount(saveCount)
        // After stop resets the percent to 0, the next draw ends the rotation animation.
        if (currentAnimationPercent <= 0f) {
            rotationAnimation.cancel()
        }
    }

    override fun isRunning(): Boolean = isRefreshing

    override fun start() {
        isRefreshing = true
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(rotationAnimation)
        parentView.startAnimation(rotationAnimation)
    }

    override fun stop() {
        // Cleared first because setPercent ignores values while refreshing; otherwise the reset to
        // 0 would be dropped.
        isRefreshing = false
        resetToStart()
    }

    override fun setPercent(percent: Float, invalidate: Boolean) {
        if (!isRefreshing) {
            currentAnimationPercent = percent
            if (invalidate) {
                invalidateSelf()
            }
        }
    }

    private fun drawLoaderOnCanvas(canvas: Canvas) {
        matrix.reset()
        val pendingPercent = min(1f, currentAnimationPercent)
        // At percent 0 the bitmap sits entirely above the top edge; at 1 its bottom reaches
        // maxDragDistance.
        val targetY = (parentView.maxDragDistance * pendingPercent) - rotatingImage.height
        val targetX = ((canvas.width / 2f) - (rotatingImage.width / 2f))

        if (isRefreshing) {
            // With rotationSpeed 2, each draw adds 0.02 to the percent, which is 7.2 degrees.
            currentAnimationPercent += (parentView.rotationSpeed / 100F)
        }

        // The angle is 360 × percent degrees, e.g. 0.5 gives 180°; only one 360 is subtracted.
        val rotationAngle = (360 * 0.01f) * (currentAnimationPercent * 100)
        val finalAngle = if (rotationAngle > 360) rotationAngle - 360F else rotationAngle
        matrix.postRotate(finalAngle, rotatingImage.width / 2f, rotatingImage.height / 2f)
        matrix.postTranslate(targetX, targetY)
        canvas.drawBitmap(rotatingImage, matrix, paint)
    }

    private fun resetToStart() {
        setPercent(0f, false)
        invalidateSelf()
    }

    /**
     * Alpha and colour filters are ignored.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        private const val ANIMATION_DURATION: Long = 250
        private const val ANIMATION_OFFSET: Long = 0
    }
}
