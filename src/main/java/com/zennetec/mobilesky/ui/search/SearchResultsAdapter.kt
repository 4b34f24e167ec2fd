/*
 * Shows global search results as a vertical list of groups, where each group row holds its own
 * inner list of result rows. The adapter keeps one results snapshot. setSearchResults diffs the
 * old snapshot against the new one with SearchResultsDiffCallback, stores the new snapshot, then
 * dispatches the changes. onCreateViewHolder inflates a group layout, and onBindViewHolder passes
 * the group wrapper, the shared itemViews and both listeners to GroupViewHolder.bind. bind then
 * builds a fresh SgvAdapter for the inner list. Listeners are read only at bind time, so a
 * listener set later reaches an already bound group only when that group is bound again.
 */
package com.zennetec.mobilesky.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel.GlobalSearchResults
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel.GlobalSearchResultsGroupWrapper
import com.zennetec.mobilesky.ui.search.SearchResultsAdapter.ViewHolders.GroupViewHolder
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import app.databinding2.ListBinding
import app.globalsearch.SearchResultListener
import app.globalsearch.SgvGroupListener
import app.report.list.SgvAdapter
import app.res.ResourceIds2
import app.res.ResourceIdsExtra
import app.settings2.SettingsFlags
import app.state.ThemeColors

class SearchResultsAdapter constructor(
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: SettingsFlags,
    private val isDark: Boolean,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>
) :
    RecyclerView.Adapter<GroupViewHolder>() {
    /**
     * Current snapshot. Null means nothing to show, and getItemCount then reports zero.
     */
    private var searchResults: GlobalSearchResults? = null

    private var seeAllClickListener: SgvGroupListener? = null
    private var clickListener: SearchResultListener? = null

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // getOrNull guards against a position past the group list. In that case nothing is bound
        // and the holder keeps whatever it showed before.
        val groupWrapper = searchResults?.groupWrapper?.getOrNull(position)
        if (groupWrapper != null) {
            holder.bind(
                groupWrapper,
                searchResults?.itemViews,
                seeAllClickListener,
                clickListener,
                appseeAnalyticsTrackerProvider
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(
            DataBindingUtil.inflate<ListBinding>(
                LayoutInflater.from(parent.context),
                ResourceIds2.item_global_search_group,
                parent,
                false
            ).also {
                // Theme colors are applied once, when the holder is inflated. Rebinding the holder
                // does not refresh them.
                it.setStateData(themeColors.get())
            },
            themeColors,
            mobileCardsPropertyProvider,
            isDark
        )

    fun setClickListener(clickListener: SearchResultListener?) {
        this.clickListener = clickListener
    }

    fun setSeeAllClickListener(seeAllClickListener: SgvGroupListener?) {
        this.seeAllClickListener = seeAllClickListener
    }

    fun setSearchResults(newGlobalSearchResults: GlobalSearchResults?) {
        // Clearing results takes a full refresh instead of a diff, since there is no new list to
        // compare against.
        if (newGlobalSearchResults == null) {
            searchResults = null
            notifyDataSetChanged()
            return
        }
        // The diff must be computed while the old snapshot is still stored. The field is replaced
        // before dispatchUpdatesTo so that getItemCount and onBindViewHolder already see the new
        // list when RecyclerView applies the changes. calculateDiff runs on the calling thread.
        val diffResult = DiffUtil.calculateDiff(
            SearchResultsDiffCallback(
                searchResults,
                newGlobalSearchResults
            )
        )
        searchResults = newGlobalSearchResults
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return searchResults?.groupWrapper?.size ?: 0
    }

    companion object ViewHolders {
        /**
         * Renders one group: a header with a title and a see-all subtitle, above a nested list of
         * the group's visible rows.
         */
        class GroupViewHolder(
            private val binding: ListBinding,
            private val themeColors: Provider<ThemeColors>,
            private val mobileCardsPropertyProvider: SettingsFlags,
            private val isDark: Boolean
        ) : RecyclerView.ViewHolder(binding.root) {
            private fun onSeeAllClick(
                globalSearchResultsSeeAllClickListener: SgvGroupListener?,
                groupWrapper: GlobalSearchResultsGroupWrapper,
                view: View
            ) {
                // Hands the inner group object, not the wrapper, to the see-all listener. Nothing
                // happens when no listener is set.
                globalSearchResultsSeeAllClickListener?.onSgvGroupLoaded(groupWrapper.globalSearchResultsGroup)
            }

            fun bind(
                groupWrapper: GlobalSearchResultsGroupWrapper,
                itemViews: List<ItemView>?,
                globalSearchResultsSeeAllClickListener: SgvGroupListener?,
                clickListener: SearchResultListener?,
                appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>
            ) {
                binding.setTitleText(groupWrapper.globalSearchResultsGroup.title)
                // Only the header's visibility follows shouldHideTitle. The title text is set
                // either way.
                binding.header.root.visibility =
                    if (groupWrapper.shouldHideTitle) View.GONE else View.VISIBLE
                // The listener is replaced on every bind, so a recycled holder always reports the
                // group it currently shows.
                binding.header.subtitleView.setOnClickListener { view ->
                    onSeeAllClick(
                        globalSearchResultsSeeAllClickListener,
                        groupWrapper,
                        view
                    )
                }

                // Each bind creates a new inner adapter and layout manager, so the inner list's
                // scroll position is not carried across rebinds.
                val sgvAdapter = SgvAdapter(
                    themeColors,
                    mobileCardsPropertyProvider,
                    isDark,
                    appseeAnalyticsTrackerProvider
                )
                binding.list.layoutManager = LinearLayoutManager(this.itemView.context)
                val dividerItemDecoration = DividerItemDecoration(
                    this.itemView.context,
                    DividerItemDecoration.VERTICAL
                )
                dividerItemDecoration.setDrawable(
                    itemView.resources.getDrawable(
                        ResourceIdsExtra.list_divider,
                        null
                    )
                )
                // items is the group's full list, while only the first numVisibleItems of it are
                // displayed. The click index below is looked up in this full list and is the
                // position of the first equal item.
                val items = groupWrapper.globalSearchResultsGroup.items

                // Only plain clicks are forwarded. Button changes and actions are ignored, and
                // long presses are consumed by returning true.
                sgvAdapter.setItemListener(object : SgvAdapter.SgvListener<SGVItem?> {
                    override fun onButtonsChanged(
                        item: SGVItem?,
                        otherButtons: List<ActionButtonModel>?
                    ) {
                    }

                    override fun onActionSelected(
                        item: SGVItem?,
                        action: ActionModel?,
                        fromSwipe: Boolean,
                    ) {
                    }

                    override fun onItemClicked(item: SGVItem?) {
                        if (item == null) return
                        clickListener?.onItemClicked(
                            item,
                            items.indexOf(item),
                            false
                        )
                    }

                    override fun onItemLongPressed(item: SGVItem?): Boolean {
                        return true
                    }
                })

                // The divider is added only on the first bind, so a holder that is bound repeatedly
                // keeps a single divider.
                if (binding.list.itemDecorationCount == 0) {
                    binding.list.addItemDecoration(dividerItemDecoration)
                }
                binding.list.adapter = sgvAdapter
                // subList needs numVisibleItems between 0 and items.size, or it throws
                // IndexOutOfBoundsException. For example, with 8 items and numVisibleItems 3, rows
                // 0 to 2 are shown. map copies those rows into a new list of row models.
                sgvAdapter.updateItems(
                    groupWrapper.globalSearchResultsGroup.items.subList(0, groupWrapper.numVisibleItems)
                        .map { SgvAdapter.ListItem.sgvRow(it) },
                    itemViews
                )
            }
        }
    }


    /**
     * Drives DiffUtil for the outer list. A null snapshot counts as an empty list, so going from
     * null to results with 4 groups produces 4 inserts.
     */
    class SearchResultsDiffCallback(
        private val oldSearchResults: GlobalSearchResults?,
        private val newSearchResults: GlobalSearchResults?
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by group id. A group that moved gets a move instead of a remove
            // plus an insert, and keeps its holder.
            return oldSearchResults?.groupWrapper?.getOrNull(oldItemPosition)?.id ==
                    newSearchResults?.groupWrapper?.getOrNull(newItemPosition)?.id
        }

        override fun getNewListSize(): Int {
            return newSearchResults?.groupWrapper?.size ?: 0
        }

        override fun getOldListSize(): Int {
            return oldSearchResults?.groupWrapper?.size ?: 0
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldGroup = oldSearchResults?.groupWrapper?.getOrNull(oldItemPosition)
            val newGroup = newSearchResults?.groupWrapper?.getOrNull(newItemPosition)
            // itemViews belongs to the whole snapshot, not to one group. Any change to it marks
            // every group as changed, which rebinds all of them.
            return oldSearchResults?.itemViews == newSearchResults?.itemViews &&
                    oldGroup?.globalSearchResultsGroup?.title == newGroup?.globalSearchResultsGroup?.title &&
                    oldGroup?.globalSearchResultsGroup?.items == newGroup?.globalSearchResultsGroup?.items &&
                    oldGroup?.shouldHideTitle == newGroup?.shouldHideTitle &&
                    oldGroup?.numVisibleItems == newGroup?.numVisibleItems &&
                    oldGroup?.isLoadingNextPage == newGroup?.isLoadingNextPage
        }
    }
}
