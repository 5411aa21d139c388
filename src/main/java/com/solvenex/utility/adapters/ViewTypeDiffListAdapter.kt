package com.solvenex.utility.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A [ListAdapter] whose rows are view-state items: each item's [ListViewStateDiffItem.value] is its
 * view type, and DiffUtil works out which rows changed when a new list is submitted.
 */
abstract class ViewTypeDiffListAdapter<U : ViewTypeDiffListAdapter.ListViewStateDiffItem, T : RecyclerView.ViewHolder> :
    ListAdapter<U, T>(ViewStateDiffCallback<U>()) {

    protected val currentViewTypes: List<U>
        get() = currentList

    override fun getItemViewType(position: Int): Int {
        // An item's value is its view type. Every value used needs a matching case where view
        // holders are created.
        return currentViewTypes[position].value
    }

    interface ListViewStateDiffItem {
        val value: Int
    }

    private class ViewStateDiffCallback<U : ListViewStateDiffItem> : DiffUtil.ItemCallback<U>() {
        override fun areItemsTheSame(oldItem: U, newItem: U): Boolean {
            // Two items of the same class and value count as the same row, and only their contents
            // are compared.
            return oldItem::class == newItem::class && oldItem.value == newItem.value
        }

        override fun areContentsTheSame(oldItem: U, newItem: U): Boolean {
            // Uses equals, so for data classes this is a comparison of all properties.
            return oldItem == newItem
        }
    }
}
