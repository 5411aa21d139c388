/*
 * Lays out a RecyclerView or NestedScrollView child on top of a full-size ImageView whose drawable
 * is a ChildLoadingHandler, and lets a downward drag shift that child down to reveal the loader.
 * Touches pass through onInterceptTouchEvent, which takes over once the finger moves down past
 * touchSlop while the child is at its top. onTouchEvent then maps the drag to a child offset and a
 * loader percent. Releasing beyond the threshold calls setRefreshing(true), which animates the
 * child to maxDragDistance and starts the loader; setRefreshing(false) or a short pull animates it
 * back. currentTopOffset tracks the child's top, and setTargetOffsetTop moves the child and
 * refreshes that value.
 */
package galdatra.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.ImageView

import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.solvenex.galdatra.R
import com.solvenex.utility.extensions.toDp

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

@Suppress("LeakingThis")
open class BlueDotsPullToRefreshLayout(context: Context?, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    // How far can we drag if at the end
    var maxDragDistance = 0

    // Rotation speed
    var rotationSpeed = 0F

    // View that is created to display the loader
    private val refreshView: ImageView
    /**
     * Drawable shown by refreshView; it receives the drag percent on every move and start/stop as
     * the refresh state changes.
     */
    private lateinit var childLoadingView: ChildLoadingHandler

    // State variables
    private var isCurrentlyRefreshing = false
    /**
     * Drag progress where 1 means maxDragDistance; it can exceed 1 during a pull, and it drives
     * both the loader and the hide animation's duration.
     */
    private var currentDragPercent = 0f
    /**
     * Last known top of the child scroll view in this layout's coordinates, updated by
     * setTargetOffsetTop and at the end of the hide animation.
     */
    private var currentTopOffset = 0

    // For measuring the swipes
    private val decelerateInterpolator: LinearInterpolator = LinearInterpolator()
    /**
     * Y of the ACTION_DOWN that began the gesture; all drag distances are measured from it.
     */
    private var startYPosition = 0f
    /**
     * Downward movement must exceed this before a pull starts: the platform touch slop plus 10 px,
     * or 10 px alone without a context.
     */
    private val touchSlop: Int = if (context != null) 10 + ViewConfiguration.get(context).scaledTouchSlop else 10

    // The child scroll view is either a RecyclerView or a NestedScrollView
    private var childScrollView: View? = null
        set(value) {
            field = value
            // Padding is captured when the child is assigned, and animateBackFromOverScroll
            // restores it later.
            value?.let {
                childScrollViewPadding = intArrayOf(it.paddingLeft, it.paddingTop,
                        it.paddingRight, it.paddingBottom)
            }
        }
    private var childScrollViewPadding = intArrayOf(0, 0, 0, 0)

    // current status of the pull
    private var isCurrentlyBeingDragged = false

    // Drawable resource that is drawn as the rotating refresh loader
    private var loadingDrawable: Int = R.drawable.loading

    /**
     * Invoked from setCurrentlyRefreshing before the flag changes; the ended listener also fires
     * when a pull is released below the threshold, even if no refresh ran.
     */
    var onRefreshStartedListener: (() -> Unit)? = null
    var onRefreshEndedListener: (() -> Unit)? = null

    /**
     * Subtracted from the loader ImageView's top padding at construction; it is set from the
     * loader_bottom_padding attribute.
     */
    var bottomLoaderPadding = 0

    /**
     * Notifies a listener on every call, even when the value is unchanged; setRefreshing filters
     * out repeats, but the short-release path in onTouchEvent does not.
     */
    private fun setCurrentlyRefreshing(value: Boolean) {
        if (value) {
            onRefreshStartedListener?.invoke()
        } else {
            onRefreshEndedListener?.invoke()
        }
        isCurrentlyRefreshing = value
    }

    init {
        // These defaults apply when there is no context, no theme or no attribute value; XML
        // values override them below.
        maxDragDistance = 50.toDp(getResources().displayMetrics)
        rotationSpeed = 2F

        if (context != null) {
            val theme = context.theme
            if (theme != null) {
                val a = theme.obtainStyledAttributes(attrs, R.styleable.BlueDotsPullToRefreshLayout, 0, 0)
                try {
                    if (a != null) {
                        rotationSpeed = a.getFloat(R.styleable.BlueDotsPullToRefreshLayout_rotating_speed, rotationSpeed)
                        maxDragDistance = a.getDimensionPixelSize(R.styleable.BlueDotsPullToRefreshLayout_max_drag_distance, maxDragDistance)
                        loadingDrawable = a.getResourceId(R.styleable.BlueDotsPullToRefreshLayout_rotating_drawable, loadingDrawable)
                        bottomLoaderPadding = a.getDimensionPixelSize(R.styleable.BlueDotsPullToRefreshLayout_loader_bottom_padding, bottomLoaderPadding)
                    }
                } finally {
                    // Recycled in finally, so the TypedArray is released even if a getter throws.
                    a?.recycle()
                }
            }
        }
        // getRefreshHandler is open and is called from init, so an override runs before a
        // subclass's own properties are initialised.
        childLoadingView = getRefreshHandler()

        // Added during construction, before inflated XML children, so the scroll child is drawn
        // over it, and pulling that child down uncovers the loader.
        refreshView = ImageView(context).apply {
            setImageDrawable(childLoadingView)
            setPadding(paddingLeft, paddingTop - (height + bottomLoaderPadding), paddingRight, paddingBottom)
        }
        addView(refreshView)
    }

    open fun getRefreshHandler(): ChildLoadingHandler = BlueDotsRefreshView(this, loadingDrawable)

    /**
     * Calls that don't change the state are ignored; the scroll child is resolved first because
     * both animations offset it.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (isCurrentlyRefreshing != refreshing) {
            getTargetScrollView()
            setCurrentlyRefreshing(refreshing)
            if (isCurrentlyRefreshing) {
                animateBackFromOverScroll()
            } else {
                animateHideLoader()
            }
        }
    }

    /**
     * Both children get exact specs equal to this layout's size minus padding; nothing is measured
     * until a scroll child exists.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getTargetScrollView()
        childScrollView ?: return
        val childScrollWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth - paddingRight - paddingLeft, View.MeasureSpec.EXACTLY)
        val childScrollHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, View.MeasureSpec.EXACTLY)
        childScrollView?.measure(childScrollWidthMeasureSpec, childScrollHeightMeasureSpec)
        val refreshWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth - paddingRight - paddingLeft, View.MeasureSpec.EXACTLY)
        val refreshHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, View.MeasureSpec.EXACTLY)
        refreshView.measure(refreshWidthMeasureSpec, refreshHeightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getTargetScrollView()
        childScrollView ?: return
        // The child is shifted down by how far currentTopOffset lies below the top padding, so a
        // relayout keeps the pulled position.
        val layoutOffset = max(0, currentTopOffset - paddingTop)
        childScrollView?.layout(paddingLeft, paddingTop + layoutOffset, paddingLeft + measuredWidth - paddingRight, paddingTop + measuredHeight - paddingBottom + layoutOffset)
        refreshView.layout(paddingLeft, paddingTop, paddingLeft + measuredWidth - paddingRight, paddingTop + measuredHeight - paddingBottom)
    }

    /**
     * Never intercepts while disabled, while refreshing, or while the child can still scroll up,
     * so the child's own scrolling keeps working.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!this.isEnabled || canChildScrollUp() || isCurrentlyRefreshing) {
            return false
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // An offset of 0 leaves the child in place, but it re-reads currentTopOffset and
                // redraws the loader.
                setTargetOffsetTop(0)
                isCurrentlyBeingDragged = false
                startYPosition = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val yDiff = ev.y - startYPosition
                if (yDiff > touchSlop && !isCurrentlyBeingDragged) {
                    isCurrentlyBeingDragged = true
                }
            }
            MotionEvent.ACTION_UP -> isCurrentlyBeingDragged = false
            MotionEvent.ACTION_CANCEL -> isCurrentlyBeingDragged = false
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent.
        return isCurrentlyBeingDragged
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isCurrentlyBeingDragged) {
            return super.onTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val distY = ev.y - startYPosition
                val currY: Float = DRAG_RATE * distY
                currentDragPercent = currY / maxDragDistance
                // Dragging above the start point returns false and moves nothing.
                if (currentDragPercent < 0) {
                    return false
                }

                // Example with maxDragDistance 100 px: a 300 px drag gives currY 150 and percent
                // 1.5, so bounded is 1. tensionSlingshot is min(50,200)/100 = 0.5, tension is
                // (0.125 - 0.015625)*2 ≈ 0.219, extraMove ≈ 10.9, and targetY = 110.
                val boundedDragPercent = min(1f, Math.abs(currentDragPercent))
                val extraOS = Math.abs(currY)
                val tensionSlingshotPercent: Float = max(0f, min(extraOS - maxDragDistance, maxDragDistance * 2F) / maxDragDistance)
                // tensionSlingshotPercent caps at 2, which gives tension 0.5 and extraMove
                // maxDragDistance/4, so this path never puts the child top past 1.25 ×
                // maxDragDistance.
                val tensionPercent: Float = ((tensionSlingshotPercent / 4) - (tensionSlingshotPercent / 4).toDouble().pow(2.0)).toFloat() * 2f
                val extraMove: Float = maxDragDistance * tensionPercent / 2
                val targetY: Int = ((maxDragDistance * boundedDragPercent) + extraMove).toInt()
                childLoadingView.setPercent(currentDragPercent, true)
                // Passes the difference from the current top, because offsetTopAndBottom moves the
                // child relative to where it is now.
                setTargetOffsetTop(targetY - currentTopOffset)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currY = ev.y
                // The threshold applies to the halved distance, so with maxDragDistance 100 px the
                // finger must travel more than 200 px to start a refresh.
                val overScrollTop = (currY - startYPosition) * DRAG_RATE
                isCurrentlyBeingDragged = false
                if (overScrollTop > maxDragDistance) {
                    setRefreshing(true)
                } else {
                    setCurrentlyRefreshing(false)
                    animateHideLoader()
                }
                return false
            }
        }
        // Consumes the move events of an active drag.
        return true
    }

    /**
     * Drops the references to the child and the listeners; if the layout is still used, the child
     * is looked up again on the next measure or layout.
     */
    fun onDestroy() {
        childScrollView = null
        onRefreshEndedListener = null
        onRefreshStartedListener = null
    }

    private fun getTargetScrollView() {
        // don't go further if we already have it
        if (childScrollView != null) return

        // Only direct children are checked, and first throws NoSuchElementException if none is a
        // RecyclerView or NestedScrollView.
        childScrollView = children.first { it is RecyclerView || it is NestedScrollView }
    }

    /**
     * Used to slide the hidden loader UI back when the refresh is done
     */
    private fun animateHideLoader() {
        // Snapshots the start point for animateToStartPosition. The duration scales with the drag:
        // percent 0.6 gives 180 ms, 1.5 gives 450 ms, and 0 gives an immediate jump.
        lastYPosition = currentTopOffset
        lastDragPercent = currentDragPercent
        val timePercent: Float = lastDragPercent * ANIMATION_DURATION
        val duration = Math.abs(timePercent).toLong()
        animateToStartPosition.reset()
        animateToStartPosition.duration = duration
        animateToStartPosition.interpolator = decelerateInterpolator
        animateToStartPosition.setAnimationListener(animateToStartPositionListener)
        // refreshView only serves as the animation's clock; applyTransformation leaves t untouched
        // and moves the scroll child instead.
        refreshView.clearAnimation()
        refreshView.startAnimation(animateToStartPosition)
    }

    /**
     * Start top and start percent, captured before each start or end animation; both animations
     * interpolate from these values.
     */
    private var lastYPosition = 0
    private var lastDragPercent = 0f

    // End animations
    private val animateToStartPosition = object : Animation() {
        public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            var targetTop = 0
            // Moves the top linearly from lastYPosition to 0 and the percent to 0; from 110 at
            // time 0.5 the target top is 55.
            val offset = (lastYPosition * interpolatedTime).toInt()
            targetTop = lastYPosition - offset
            val targetPercent = lastDragPercent * (1 - interpolatedTime)
            // Converted to a relative step because setTargetOffsetTop offsets the child from its
            // current top.
            val targetOffset = targetTop - getChildScrollViewTopOffset()
            currentDragPercent = targetPercent
            childLoadingView.setPercent(currentDragPercent, true)
            setTargetOffsetTop(targetOffset)
        }
    }

    private val animateToStartPositionListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // Once the pull is done, we can stop the loader
            childLoadingView.stop()
        }
        override fun onAnimationEnd(animation: Animation) {
            // Final sync of currentTopOffset with the child's top after the last frame.
            currentTopOffset = getChildScrollViewTopOffset()
        }
        override fun onAnimationRepeat(animation: Animation) {}
    }

    // Start animations
    private val animateToDraggedPosition = object : Animation() {
        public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Moves the top from lastYPosition to maxDragDistance and the percent to 1; from 110
            // with max 100 at time 0.5 the top is 105.
            var targetTop = ((maxDragDistance - lastYPosition) * interpolatedTime).toInt()
            targetTop = lastYPosition + targetTop
            val targetPercent: Float = lastDragPercent - ((lastDragPercent - 1) * interpolatedTime)
            val targetOffset = targetTop - getChildScrollViewTopOffset()
            currentDragPercent = targetPercent
            // Passes invalidate false because setTargetOffsetTop redraws the loader on each frame
            // anyway.
            childLoadingView.setPercent(currentDragPercent, false)
            setTargetOffsetTop(targetOffset)
        }
    }

    private fun animateBackFromOverScroll() {
        lastYPosition = currentTopOffset
        lastDragPercent = currentDragPercent
        animateToDraggedPosition.reset()
        animateToDraggedPosition.duration = ANIMATION_DURATION.toLong()
        animateToDraggedPosition.interpolator = decelerateInterpolator
        refreshView.clearAnimation()
        refreshView.startAnimation(animateToDraggedPosition)
        // start() runs before the first frame, so BlueDotsRefreshView ignores the percents this
        // animation sends while refreshing.
        if (isCurrentlyRefreshing) {
            childLoadingView.start()
        } else {
            childLoadingView.stop()
            animateHideLoader()
        }
        // Read before the animation's first frame, so this still holds the release position.
        currentTopOffset = getChildScrollViewTopOffset()

        // Restore the child's original padding
        childScrollView?.setPadding(childScrollViewPadding[0], childScrollViewPadding[1],
            childScrollViewPadding[2], childScrollViewPadding[3])
    }

    /**
     * Returns 0 when no scroll child is set.
     */
    private fun getChildScrollViewTopOffset(): Int = childScrollView?.top ?: 0

    private fun setTargetOffsetTop(offset: Int) {
        childScrollView?.offsetTopAndBottom(offset)
        childLoadingView.invalidateSelf()
        currentTopOffset = childScrollView?.top ?: 0
    }

    /**
     * @return Whether it is possible for the child view of this layout to
     * scroll up.
     */
    private fun canChildScrollUp(): Boolean {
        // Returns false without a child, so intercepting is then allowed.
        return childScrollView?.canScrollVertically(-1) ?: false
    }

    companion object {
        /**
         * In milliseconds: the full start animation, and the hide animation at drag percent 1.
         */
        private const val ANIMATION_DURATION = 300L
        /**
         * The child moves half as far as the finger.
         */
        private const val DRAG_RATE = 0.5F
    }
}
