/*
 * Displays an icon that becomes a rotating loading icon over a bottom-up fill bar while progress
 * is strictly between 0 and 100, then briefly shows a completed icon. Setting progressPercent
 * updates the nested ProgressView and derives isLoading, whose setter switches icons, background
 * and rotation on each transition. Drawables and colors come from styled XML attributes read once
 * in init, with defaults. A delayed Runnable restores the normal icon two seconds after loading
 * ends, unless loading has restarted.
 */
package galdatra.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.solvenex.galdatra.R
import com.solvenex.utility.extensions.color
import com.solvenex.utility.extensions.drawable

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    var progressPercent: Double = 0.0
        set(value) {
            field = value
            loadingView.progress = progressPercent
            // Both ends are excluded: 0 and 100 count as not loading, so reaching 100 ends
            // loading. Example: 50 starts loading, then 100 triggers the completed icon.
            isLoading = field > 0 && field < 100
        }

    var isLoading: Boolean = false
        set(value) {
            // Each change cancels a pending restore, so a restart within two seconds keeps the
            // loading icon.
            removeCallbacks(completedRunnable)
            // Loading to idle drops the background, shows the loaded icon, stops the rotation and
            // schedules completedRunnable.
            if (field && !value) {
                background = null
                imageView.setImageDrawable(context.drawable(loadedImageView))
                imageView.clearAnimation()
                postDelayed(completedRunnable, 2000)

            } else if (!field && value) {
                // Idle to loading fills the background and spins the loading icon around its
                // center, once per second and without end.
                setBackgroundColor(context.color(backgroundLoading))
                imageView.setImageDrawable(context.drawable(loadingImageView))
                val rotate = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                rotate.duration = 1_000
                rotate.repeatCount = Animation.INFINITE
                imageView.startAnimation(rotate)
            } else if (!value) {
                // Idle to idle, as from stopLoading or a repeated 0 progress, resets the normal
                // icon. Loading to loading leaves the view unchanged.
                imageView.setImageDrawable(context.drawable(normalImageView))
            }

            field = value
            // The fill bar is visible only while loading.
            loadingView.visibility = if (value) View.VISIBLE else View.GONE
        }

    private val completedRunnable = Runnable {
        // Rechecks the state when it runs, in case loading has restarted.
        if (!isLoading) {
            imageView.setImageDrawable(context.drawable(normalImageView))
        }
    }

    @DrawableRes
    private var loadingImageView: Int = R.drawable.black_outline_box
    private var normalImageView: Int = R.drawable.loading
    private var loadedImageView: Int = R.drawable.ic_favorite_added

    @ColorRes
    private var fillLoading: Int = R.color.brand_primary

    @ColorRes
    private var backgroundLoading: Int = R.color.cam_button

    private val imageView: ImageView
    private val loadingView: ProgressView

    init {
        // Attributes are read once, and the typed array is recycled in finally even if a lookup
        // throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0)
        try {
            loadingImageView = typedArray.getResourceId(R.styleable.LoadingView_loading_drawable, loadingImageView)
            normalImageView = typedArray.getResourceId(R.styleable.LoadingView_normal_drawable, normalImageView)
            loadedImageView = typedArray.getResourceId(R.styleable.LoadingView_loaded_drawable, loadedImageView)
            fillLoading = typedArray.getResourceId(R.styleable.LoadingView_fill_loading, fillLoading)
            backgroundLoading = typedArray.getResourceId(R.styleable.LoadingView_background_loading, backgroundLoading)
        } finally {
            typedArray.recycle()
        }
        // The icon is built with the container's attrs and added after the fill bar, so it draws
        // on top.
        imageView = ImageView(context, attrs)
        imageView.setImageDrawable(context.drawable(normalImageView))
        loadingView = ProgressView(context, attrs, loadingColor = fillLoading)
        addView(loadingView)
        addView(imageView)
    }

    /**
     * Resetting progress to 0 runs the isLoading setter. The icon, rotation and pending restore
     * are then cleared explicitly.
     */
    fun stopLoading() = run {
        progressPercent = 0.0
        imageView.clearAnimation()
        imageView.setImageDrawable(context.drawable(normalImageView))
        handler.removeCallbacks(completedRunnable)
    }

    /**
     * Fills a full-width rectangle upward from the bottom edge in proportion to progress.
     */
    class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, @ColorRes loadingColor: Int = R.color.brand_primary) : View(context, attrs, defStyleAttr) {
        var progress: Double = 0.0
            set(value) {
                field = value
                invalidate()
            }

        private val paint: Paint = Paint()

        init {
            paint.color = context.color(loadingColor)
        }

        override fun onDraw(canvas: Canvas) {
            // Example: a height of 200 and progress of 25 give 50, so rows 150 to 200 are drawn
            // across the full width.
            val percentHeight = height * (progress / 100.0)
            canvas.drawRect(
                    Rect(0, height - percentHeight.toInt(), width, height),
                    paint)
        }
    }
}
