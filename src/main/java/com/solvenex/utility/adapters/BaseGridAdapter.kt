/*
 * Grid adapter whose items declare how many grid columns they span. Each row's span and view type
 * are read from currentViewTypes by position.
 */
package com.solvenex.utility.adapters

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class BaseGridAdapter<U : BaseGridAdapter.ColumnType, T : RecyclerView.ViewHolder> : ViewTypeDiffListAdapter<U, T>() {

    /**
     * Only acts when the layout manager is a GridLayoutManager. Other layout managers are left
     * without a span lookup.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? GridLayoutManager)?.let {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For example, in a three-column grid, an item with spanSize 3 fills a whole
                    // row.
                    return currentViewTypes[position].spanSize
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item's runtime class. Items of the same class share a view
        // type whatever their value.
        return currentViewTypes[position]::class.hashCode()
    }

    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup
        get() {
            return object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return currentViewTypes[position].spanSize
                }
            }
        }

    interface ColumnType: ViewTypeDiffListAdapter.ListViewStateDiffItem {

        /**
         * Number of grid columns this item occupies.
         */
        val spanSize: Int
        var dataIndex: Int
        override val value: Int
    }

}
