/*
 * Pins a copy of the header for the RecyclerView item at the top of a NestedScrollView's viewport
 * into a separate ViewGroup. Each scroll event maps the container's scrollY into RecyclerView
 * coordinates and finds the child there. It then walks back to that child's header position, binds
 * a new ViewHolder and puts its view in staticView. lastChildPosition skips rebuilds while the
 * same item stays on top, and currentHeader's height shifts the lookup point. Call
 * onAdapterChanged first, and pair onResume with onPause.
 */
package com.solvenex.utility.views

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class StickyHeaderHelper(
    private val parent: RecyclerView,
    private val staticViewProvider: StaticViewProvider,
    private val isHeader: (Int) -> Boolean
) {
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null
    private var headerHeight = 0
    private var firstHeaderIndex = -1
    private var lastChildPosition = -1

    /**
     * Only onChanged is overridden, so range notifications leave this state alone; with no header,
     * firstHeaderIndex keeps its old value.
     */
    private val dataChangeObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            val itemCount = parent.adapter?.itemCount ?: 0
            for (index in 0 until itemCount) {
                if (isHeader(index)) {
                    firstHeaderIndex = index
                    break
                }
            }
            currentHeader = null
            lastChildPosition = -1
            removeOverlay()
        }
    }

    fun onAdapterChanged(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        // Registering the same observer twice on one adapter throws; the direct onChanged call
        // sets up state for the current items.
        adapter.registerAdapterDataObserver(dataChangeObserver)
        dataChangeObserver.onChanged()
    }

    fun onResume() {
        staticViewProvider.scrollContainer.setOnScrollChangeListener(scrollChangeListener)
        parent.addOnScrollListener(scrollListener)
    }

    fun onPause() {
        removeOverlay()
        // Clearing the cache makes the first scroll after onResume rebuild the overlay.
        lastChildPosition = -1
        staticViewProvider.scrollContainer.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        parent.removeOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // The RecyclerView listener passes dy, a per-event delta, so the container's absolute
            // scrollY is read instead, matching the NestedScrollView listener.
            containerScrolled(staticViewProvider.scrollContainer.scrollY)
        }
    }

    private val scrollChangeListener =
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            this@StickyHeaderHelper.containerScrolled(scrollY)
        }

    private fun containerScrolled(scrollTop: Int) {
        val currentChildPosition = getCurrentView(parent, scrollTop)
        drawViewForPosition(parent, currentChildPosition)
    }

    private fun getCurrentView(parent: RecyclerView, scrollTop: Int): Int {
        val firstView: View = getViewForOffset(parent, scrollTop) ?: run {
            Timber.d("Scroll no position")
            return -1
        }

        val currentChildPosition = parent.getChildAdapterPosition(firstView)
        return currentChildPosition
    }

    private fun getViewForOffset(
        parent: RecyclerView,
        scrollTop: Int
    ): View? {
        val heightOverParent = getHeightOfViewsAbove(parent)
        // Example: scrollTop 1000, parent.top 200, 100 px above and an 80 px header give y = 1000
        // - 200 - 100 + 40 = 740, halfway under the pinned header.
        val currentTotalPadding: Double = (currentHeader?.second?.itemView?.height ?: 0) * HEADER_OVERLAP
        val y = (scrollTop - parent.top - heightOverParent).toFloat() + currentTotalPadding.toFloat()
        val left = parent.paddingLeft +
                ((parent.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        val top = parent.paddingTop +
                ((parent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        return parent.findChildViewUnder(left.toFloat(), top + y)
    }

    private fun drawViewForPosition(
        parent: RecyclerView,
        topChildPosition: Int
    ) {
        when {
            topChildPosition < firstHeaderIndex -> {
                Timber.d("Scroll out of bounds, topChildPosition: $topChildPosition firstHeaderIndex: $firstHeaderIndex")
                lastChildPosition = -1
                removeOverlay()
                return
            }
            // Positions before the first header, including -1 when no child is found, clear the
            // overlay.
            lastChildPosition == topChildPosition -> return
            else -> lastChildPosition = topChildPosition
        }
        val overlayHeader: View? = getHeaderViewForItem(topChildPosition, parent)
        overlayHeader?.let {
            removeOverlay()
            staticViewProvider.staticView.addView(it)
        }
    }

    private fun removeOverlay() {
        staticViewProvider.staticView.removeAllViews()
    }

    private fun getHeightOfViewsAbove(view: ViewGroup): Int {
        var viewAbove = view.parent as ViewGroup
        var totalHeightAbove = 0
        // Sums ancestor tops up to the scroll container's direct child; the RecyclerView's parent
        // must lie within that child, or the casts fail.
        while (viewAbove.parent != staticViewProvider.scrollContainer) {
            totalHeightAbove += viewAbove.top
            viewAbove = viewAbove.parent as ViewGroup
        }
        return totalHeightAbove
    }

    private fun getHeaderViewForItem(
        itemPosition: Int,
        parent: RecyclerView
    ): View? {
        val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
        val headerPosition: Int = getHeaderPositionForItem(itemPosition)
        if (headerPosition == -1) return null

        // A new ViewHolder is created and bound for each change, not taken from the pool;
        // currentHeader keeps it so its height feeds the next lookup.
        val header: RecyclerView.ViewHolder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition))
        adapter.onBindViewHolder(header, headerPosition)
        fixLayoutSize(parent, header.itemView)
        currentHeader = Pair(headerPosition, header)
        return header.itemView
    }

    private fun fixLayoutSize(
        parent: ViewGroup,
        view: View
    ) {
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // The width is the RecyclerView's width less its padding; the height stays unspecified
        // unless the layout params fix it.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )

        headerHeight = view.measuredHeight
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        // With headers at 0 and 5, item 7 resolves to 5; no earlier header gives -1, and the bound
        // is checked before isHeader is called.
        while (!isHeader(position)) {
            if (--position < 0)
                return -1
        }
        return position
    }

    companion object {
        const val HEADER_OVERLAP = .5
    }

    /**
     * staticView is emptied with removeAllViews on each change, so it should hold only the
     * overlay.
     */
    interface StaticViewProvider {
        val scrollContainer: NestedScrollView
        val staticView: ViewGroup
    }
}
