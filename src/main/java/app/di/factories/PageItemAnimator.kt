/*
 * Item animator that lets a CustomMapVisibilityPolicy decide, from the data the
 * PageReuseDataProvider currently returns, whether an updated view holder is reused.
 */
package app.di.factories

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import report.page.reuse.CustomMapVisibilityPolicy
import report.page.reuse.PageReuseDataProvider

class PageItemAnimator(
    private val viewHolderReuseDataProvider: PageReuseDataProvider,
    private val pageViewHolderReuseManager: CustomMapVisibilityPolicy
) : DefaultItemAnimator() {

    /**
     * The viewHolder argument is ignored, so the same answer applies to every holder at that
     * moment; true lets RecyclerView animate the change on the existing holder.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        val data = viewHolderReuseDataProvider.getReuseData()

        return pageViewHolderReuseManager.isReusable(data)
    }
}
