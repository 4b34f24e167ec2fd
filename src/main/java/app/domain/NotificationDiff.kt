/*
 * Tells DiffUtil how to match old and new list items and whether a matched item changed.
 */
package app.domain

import androidx.recyclerview.widget.DiffUtil

object NotificationDiff {
    val callback = object : DiffUtil.ItemCallback<ListItem>() {

        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when {
                oldItem.type != newItem.type -> false
                // Any two loaders count as the same item.
                oldItem.type == ListItem.ItemType.LOADER -> true
                else -> (oldItem as NotificationListItem).displayText == (newItem as NotificationListItem).displayText
            }
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted, so both items have
            // the same type and checking oldItem suffices.
            return if (oldItem.type == ListItem.ItemType.LOADER) {
                true
            } else {
                (oldItem as NotificationListItem).notification == (newItem as NotificationListItem).notification
            }
        }


    }
}
