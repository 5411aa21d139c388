/*
 * Base RecyclerView adapter driven by the currentViewTypes list. Subclasses fill that list in
 * buildListOfViewType, and the item count, view types and binding all read it by position. The
 * update helpers report changes to rows already in the list.
 */
package com.solvenex.utility.adapters

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KClass

public abstract class ViewTypeListAdapter<T : ViewTypeListAdapter.ListViewStateItem, U : RecyclerView.ViewHolder> : RecyclerView.Adapter<U>() {

    /**
     * Single source for count, view type and binding; it must match what the adapter last reported
     * to the RecyclerView.
     */
    protected open var currentViewTypes: MutableList<T> = mutableListOf()

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    fun getItemViewTypeSafe(position: Int): T? {
        return currentViewTypes.getOrNull(position)
    }

    override fun getItemViewType(position: Int): Int {
        return currentViewTypes[position].value
    }

    override fun getItemCount(): Int {
        return currentViewTypes.size
    }

    override fun onBindViewHolder(holder: U, position: Int) {
        onBindViewHolder(holder, position, currentViewTypes[position])
    }

    abstract fun onBindViewHolder(holder: U, position: Int, currentItem: T)

    fun rebuildList() {
        // runBlocking blocks the calling thread until the suspend build finishes, then redraws
        // every row.
        runBlocking {
            buildListOfViewType()
            notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the list without notifying the RecyclerView, so the caller must send a matching
     * notification.
     */
    fun buildListOfViewTypeSync() {
        runBlocking {
            buildListOfViewType()
        }
    }

    abstract suspend fun buildListOfViewType()

    interface ListViewStateItem {
        val value: Int
    }


    /**
     * Notifies the row at position 0 as removed, inserted or changed, depending on the old and new values.
     */
    open fun updateSingleRow(oldValue: Any?, value: Any?) {
        if (oldValue != null && value == null) {
            notifyItemRemoved(0)
        } else if (oldValue == null && value != null) {
            notifyItemInserted(0)
        } else {
            notifyItemChanged(0)
        }
    }

    /**
     * Notifies each position whose item's runtime class exactly equals one of the given classes.
     * Subclasses do not match.
     */
    fun updateCellsOfType(vararg cellsType: KClass<out ListViewStateItem>) {
        currentViewTypes.mapIndexed { index, stickyHeaderItem ->
            cellsType.filter { stickyHeaderItem::class == it }.firstOrNull()?.let { index }
        }.filterNotNull().forEach {
            notifyItemChanged(it)
        }
    }

    fun removeItemAtIndex(index: Int) {
        // The item is removed before the notification so that getItemCount already reflects the
        // removal. An out-of-range index throws before any notification.
        currentViewTypes.removeAt(index)
        notifyItemRemoved(index)
    }
}
