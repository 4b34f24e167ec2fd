/*
 * Supplies DiffUtil with the sizes of the old and new CalendarItem lists. It delegates both
 * identity and content checks to the old item's own areItemsTheSame and areContentsTheSame, each
 * called with the new item at the given position.
 */
package calendar

import androidx.recyclerview.widget.DiffUtil
import calendar2.CalendarItem

class ItemDiffCallback(
    private val oldList: List<CalendarItem>,
    private val newList: List<CalendarItem>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].areContentsTheSame(newList[newItemPosition])
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].areItemsTheSame(newList[newItemPosition])
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
