/*
 * Lets the user slide this layout vertically by changing translationY, with resting offsets
 * derived from its height. Touches go to children until onInterceptTouchEvent sees a mainly
 * vertical drag past the touch slop. onTouchEvent then moves the view, and on release doSnappySnap
 * picks a resting state; a tap on a view that is not open opens it. Every state change goes
 * through setVisibility, which moves the view via setOffset and publishes the state to viewState
 * and viewStateFlow. With isSnappingEnabled false, touches are ignored and the view is held open
 * at offset zero.
 */
package com.solvenex.utility.views

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

class SnappyDragView : ConstraintLayout {

    /**
     * onTouchEvent publishes MOVING without storing it in currentViewState; if it is passed to
     * setVisibility, the view is placed like VISIBLE.
     */
    enum class ViewState {
        VISIBLE, PEEKING, GONE, MOVING
    }


    /**
     * Default constructor.
     * @param context
     * Context for this view
     * @param attrs
     * Optional attributes
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mTouchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    constructor(context: Context) : this(context, null)

    private val mTouchSlop: Int
    private var mIsBeingDragged: Boolean = false
    /**
     * Intercepted moves do not update mLastX or mLastY, so before a drag starts the x and y
     * differences are measured from the down point.
     */
    private var mLastX: Float = 0f
    private var mLastY: Float = 0f
    private var mStartY: Float = 0f

    /**
     * The flow is built once from this LiveData instance, so assigning a new one to viewState
     * leaves viewStateFlow observing the old one.
     */
    var viewState = MutableLiveData<ViewState>()
    var viewStateFlow: Flow<ViewState> =
        viewState.asFlow()
    var isSnappingEnabled = false
        set(value) {
            field = value
            setVisibility(if (!field) ViewState.VISIBLE else ViewState.PEEKING, false)
        }

    /**
     * onLayout replaces these defaults from the height; the derived getters measure from the
     * bottom as height minus the pixel value.
     */
    private var peekingYPosPixels = 280f
    private var snappingTippingPointPixels = 200f
    private val peekingYPos get() = translateHeight(peekingYPosPixels)
    private val snappingTippingPoint get() = translateHeight(snappingTippingPointPixels)
    private var hiddenYPosPixels = 560f
    private val hiddenYPos get() = translateHeight(hiddenYPosPixels)
    private var currentAnimation: ObjectAnimator? = null
    private var currentViewState = ViewState.PEEKING

    private var hasInited = false


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // For height 900: peekingYPos is 900 - 300 = 600, snappingTippingPoint is 900 - 225 = 675,
        // and hiddenYPos is 900 + 900 = 1800.
        peekingYPosPixels = height / 3f
        snappingTippingPointPixels = (height.toFloat() / 4)
        hiddenYPosPixels = -1f * (height)

        // Only the first layout applies the stored state, PEEKING by default; later layouts
        // recompute the offsets but leave the view where it is.
        if (!hasInited) {
            hasInited = true
            setVisibility(currentViewState, false)
        }
    }

    public override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSnappingEnabled) {
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                run {
                    mLastX = ev.x
                    mLastY = ev.y
                    mStartY = mLastY
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                run {
                    val x: Float = ev.x
                    val y: Float = ev.y
                    val xDiff: Float = Math.abs(x - mLastX)
                    val yDiff: Float = Math.abs(y - mLastY)
                    val totalDistance = y - mStartY
                    // Example: slop 24, down at y 100, move to y 130 with x drift 5 gives 30 > 5
                    // and 30 > 24, so the drag is taken over; resetting mStartY makes onTouchEvent
                    // measure from here.
                    if (yDiff > xDiff && Math.abs(totalDistance) > mTouchSlop) {
                        mIsBeingDragged = true
                        mStartY = y
                        return true
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                run {
                    mIsBeingDragged = false
                    if (currentViewState != ViewState.VISIBLE)
                        return true
                }
            }

            // A release without a drag counts as a tap: a view that is not open animates open, and
            // the event is consumed.
            MotionEvent.ACTION_UP -> {
                run {
                    mIsBeingDragged = false
                    if (currentViewState != ViewState.VISIBLE) {
                        setVisibility(ViewState.VISIBLE)
                        return true
                    }
                }
            }

            else -> return false
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSnappingEnabled) {
            return false
        }

        // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
        // rest of the gesture.
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                run {
                    val x = event.x
                    val y = event.y
                    // The offset comes from mStartY and is clamped to 0 through peekingYPos;
                    // translationY 0, mStartY 100 and y 150 give 50.
                    val diff = y - mStartY
                    this.translationY =
                        (this.translationY + diff).coerceAtLeast(0f).coerceAtMost(peekingYPos)

                    mLastX = x
                    mLastY = y
                    // currentViewState keeps the state the drag began in, which doSnappySnap
                    // depends on.
                    viewState.postValue(ViewState.MOVING)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                run {
                    mIsBeingDragged = false

                    doSnappySnap()
                }
            }

            MotionEvent.ACTION_UP -> {
                run {
                    mIsBeingDragged = false

                    if (currentViewState != ViewState.VISIBLE && event.actionMasked == MotionEvent.ACTION_UP) {
                        setVisibility(ViewState.VISIBLE)
                    } else {
                        doSnappySnap()
                    }
                }
            }

            else -> return true
        }
        return true
    }

    fun setVisibility(newViewState: ViewState, animate: Boolean = true) {

        // With snapping off, every request becomes VISIBLE; this pins the view open.
        val alteredViewState =
            if (isSnappingEnabled) newViewState else ViewState.VISIBLE

        val yPos = when (alteredViewState) {
            ViewState.VISIBLE -> 0f
            ViewState.PEEKING -> peekingYPos
            ViewState.GONE -> hiddenYPos
            ViewState.MOVING -> 0f
        }

        setOffset(yPos, animate)
        setCurrentViewState(alteredViewState)
    }

    private fun translateHeight(value: Float): Float = height - value

    private fun doSnappySnap() {
        val viewYPos = translationY
        val newViewState =
            when {
                // Closing needs the view dragged down past the tipping point; with height 900 that
                // point is 225, so translationY above 225 goes back to PEEKING.
                currentViewState == ViewState.VISIBLE && viewYPos > snappingTippingPointPixels -> ViewState.PEEKING // GRACEFULLY TIP CLOSED
                // From any other state the view opens only past the bottom-based point, which is
                // translationY above 675 for height 900.
                currentViewState != ViewState.VISIBLE && viewYPos > snappingTippingPoint -> ViewState.VISIBLE//GRACEFULLY TIP OPEN
                else -> currentViewState // REVERT
            }
        setVisibility(newViewState, false)
    }

    private fun setOffset(offset: Float, animate: Boolean) {
        // Cancelling stops a running animator from overwriting the new offset.
        currentAnimation?.cancel()
        if (animate) {
            ObjectAnimator.ofFloat(this, "translationY", offset).apply {
                duration = ANIMATION_DURATION_MILLIS
                interpolator = LinearInterpolator()
                start()
                currentAnimation = this
            }
        } else {
            this.translationY = offset

        }
    }

    companion object {
        const val ANIMATION_DURATION_MILLIS = 250L
    }

    private fun setCurrentViewState(value: ViewState) {
        currentViewState = value
        // Several postValue calls made before delivery collapse to the last one, so a MOVING
        // posted during a drag can be replaced by the resting state.
        viewState.postValue(value)
    }
}
