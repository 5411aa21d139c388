/*
 * Sets up a ViewPager2 so that neighbouring pages peek in from the sides; constructing the object
 * is enough. It installs a page transformer that shifts each page by the visible amount plus the
 * margin, scaled by the page's position. It also adds an item decoration that pads every page by
 * the same margin on both sides.
 */
package com.solvenex.utility.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solvenex.utility.R

class PageTransformer(
    context: Context,
    viewPager: ViewPager2,
    @DimenRes nextItemVisibleAmount: Int = R.dimen.viewpager_next_visible_graph,
    @DimenRes nextItemMargin: Int = R.dimen.viewpager_current_item_horizontal_margin,
) {
    init {
        // Add a PageTransformer that translates the next item horizontally
        // towards the center of the screen, which makes it pop through the side
        val nextItemVisibleWidth = context.resources.getDimension(nextItemVisibleAmount) +
            context.resources.getDimension(nextItemMargin)
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = -nextItemVisibleWidth * position
        }

        // The same margin resource feeds both the shift and the decoration, so changing it moves
        // the inset and the peek together.
        val horizontalMarginItemDecoration = HorizontalMarginItemDecoration(
            context,
            nextItemMargin,
        )

        viewPager.apply {
            setPageTransformer(pageTransformer)
            addItemDecoration(horizontalMarginItemDecoration)
        }
    }

    class HorizontalMarginItemDecoration(
        context: Context,
        @DimenRes horizontalMarginInDp: Int,
    ) : RecyclerView.ItemDecoration() {
        /**
         * getDimension already returns pixels, and toInt drops any fractional part.
         */
        private val horizontalMarginInPx: Int =
            context.resources.getDimension(horizontalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Every item gets equal left and right offsets, whatever its position in the list.
            outRect.right = horizontalMarginInPx
            outRect.left = horizontalMarginInPx
        }
    }
}
