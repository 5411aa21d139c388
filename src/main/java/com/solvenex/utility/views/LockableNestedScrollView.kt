package com.solvenex.utility.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : NestedScrollView(context, attr) {
    /**
     * When false, touches are neither consumed nor intercepted, so scrolling stops while children
     * still receive events.
     */
    var scrollable = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Don't do anything with touch events if
        // scrolling should be disabled.
        return this.scrollable && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Don't do anything with intercepted touch events if
        // scrolling should be disabled.
        return this.scrollable && super.onInterceptTouchEvent(ev)
    }
}
