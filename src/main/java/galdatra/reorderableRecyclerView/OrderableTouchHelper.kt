/*
 * Drives drag-to-reorder and swipe-left-to-delete for a RecyclerView through ItemTouchHelper
 * callbacks, and a predicate can exclude view types. While dragging, onMove only tells the adapter
 * to animate each step and records positions. onSelectedChanged stores where the drag started, and
 * clearView reports one start-to-end move to onItemMovedListener and resets state. A left swipe
 * reports the position to onItemDeletedListener before notifying the adapter of the removal.
 * onChildDraw paints a colored background and a fading delete icon behind the item during an
 * active swipe, and skips this while isMoving is set.
 */
package galdatra.reorderableRecyclerView

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class OrderableTouchHelper<T : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<T>,
    private val deleteIcon: Drawable?,
    private val deleteIconMarginEnd: Int,
    private val backgroundColor: Int,
    private val disabledForItemViewType: (Int) -> Boolean = { false },
) : ItemTouchHelper.Callback() {

    // Set from the first drag selection until clearView. It suppresses the swipe background and
    // keeps later drag selections from overwriting movingFromOriginal.
    private var isMoving = false
    private var movingFrom: Int = 0
    // Overwritten on every onMove step, so after a drag these hold the last step's positions. Both
    // return to 0 in clearView.
    private var movingTo: Int = 0
    // Position where the current drag began, captured once per gesture in onSelectedChanged.
    private var movingFromOriginal: Int = 0

    // Receives (start, end) once per finished drag. The adapter is only notified of moves here, so
    // this listener has to reorder the backing data itself.
    var onItemMovedListener: ((Int, Int) -> Unit)? = null
    var onItemDeletedListener: ((Int) -> Unit)? = null

    // Disabled view types get no flags, so they can be neither dragged nor swiped. Other types
    // drag in all four directions and swipe left only.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (disabledForItemViewType(viewHolder.itemViewType)) {
            makeMovementFlags(0, 0)
        } else {
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.START or ItemTouchHelper.END,
                ItemTouchHelper.LEFT
            )
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Refusing a disabled target keeps dragged items from passing over it. Example: dragging
        // from 2 to 5 calls this for 2→3, 3→4 and 4→5, which leaves movingTo at 5.
        return if (disabledForItemViewType(target.itemViewType)) {
            false
        } else {
            movingFrom = viewHolder.bindingAdapterPosition
            movingTo = target.bindingAdapterPosition

            adapter.notifyItemMoved(movingFrom, movingTo)
            true
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            // The listener runs before notifyItemRemoved, so it must remove the item from the
            // backing data first for the adapter count to match.
            onItemDeletedListener?.invoke(viewHolder.bindingAdapterPosition)
            adapter.notifyItemRemoved(viewHolder.bindingAdapterPosition)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // isCurrentlyActive is false while the item settles after release. The background and icon
        // are therefore drawn only while the finger is down, and never during a drag.
        if (isCurrentlyActive && !isMoving) {

            val fullSwipeThreshold = recyclerView.width.toDouble()
            val dragTippingPoint = fullSwipeThreshold / DRAG_TIPPING_POINT_FACTOR

            val icon = deleteIcon
            val background = ColorDrawable(backgroundColor)
            // dX is negative for a left swipe, so these bounds span from the item's shifted right
            // edge to its original right edge, the area the item has uncovered.
            background.setBounds(
                viewHolder.itemView.right + dX.toInt(),
                viewHolder.itemView.top,
                viewHolder.itemView.right,
                viewHolder.itemView.bottom
            )
            background.draw(canvas)
            icon?.let {
                val iconHalfHeight = it.intrinsicHeight / 2
                // Centers the icon vertically on the item and insets it deleteIconMarginEnd from
                // the right edge.
                val iconTop = viewHolder.itemView.top +
                        (viewHolder.itemView.bottom - viewHolder.itemView.top) / 2 - iconHalfHeight
                val iconMargin = deleteIconMarginEnd

                // Fades in with swipe distance. With a 1000 px wide list the tipping point is 500,
                // so dX = -250 gives 0.5 and alpha 127, and any swipe of 500 or more is fully
                // opaque.
                val iconOpacity = max(
                    min(
                        abs(dX) / dragTippingPoint,
                        1.0
                    ),
                    0.0
                )

                it.alpha = (iconOpacity * 255).toInt()

                it.setBounds(
                    viewHolder.itemView.right - it.intrinsicWidth - iconMargin,
                    iconTop,
                    viewHolder.itemView.right - iconMargin,
                    iconTop + it.intrinsicHeight
                )

                it.draw(canvas)
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (!isMoving) {
                // Only the first drag selection of a gesture records the start, and a null holder
                // falls back to 0.
                movingFromOriginal = viewHolder?.bindingAdapterPosition ?: 0
            }
            isMoving = true
            viewHolder?.itemView?.alpha = DRAGGING_ALPHA
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        isMoving = false
        viewHolder.itemView.alpha = 1.0f

        // No move is reported if no onMove ran, because both fields are 0 then. The reported start
        // comes from movingFromOriginal, not movingFrom.
        if (movingFrom != movingTo) {
            onItemMovedListener?.invoke(movingFromOriginal, movingTo)
        }

        movingFrom = 0
        movingTo = 0
    }

    companion object {
        /**
         * The icon reaches full opacity after a swipe of the list width divided by this.
         */
        const val DRAG_TIPPING_POINT_FACTOR = 2.0
        const val DRAGGING_ALPHA = 0.5f
    }
}
