/*
 * DiffUtil callback for PageWithData lists: items match by page id, and contents are compared with
 * PageWithData's equals.
 */
package app.di.factories

import androidx.recyclerview.widget.DiffUtil

object PageDiffCallback : DiffUtil.ItemCallback<PageWithData>() {
    override fun areContentsTheSame(oldItem: PageWithData, newItem: PageWithData): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PageWithData, newItem: PageWithData): Boolean {
        return oldItem.page.id == newItem.page.id
    }
}
