/*
 * Shows a search card with a flat list of global search results from a single group in an
 * SgvAdapter, plus a loader row while the next page loads. setSearchResults stores the model. bind
 * then creates a new adapter, wires the nested RecyclerView, listeners and options in
 * initRecyclerView, and fills the rows. Clicks and actions are mapped to the item's position among
 * SgvRow entries and reported to SearchResultListener with the last flag set to false. The list is
 * emptied whenever the results lack exactly one group.
 */
package app.search.holders

import androidx.core.view.ViewCompat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.globalsearch.SearchResultListener
import app.report.list.SgvAdapter
import app.report.list.SgvAdapter.ListItem
import app.report.list.SgvAdapter.SgvListener
import app.report.list.SgvAdapter.SgvRow
import app.res.R
import app.search3.SourcesCallback
import app.settings2.SettingsFlags
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel.GlobalSearchResults
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

class NonGroupedResultsViewHolder(
    itemView: View,
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: SettingsFlags,
    private val isDark: Boolean,
    val clickListener: SearchResultListener,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val serviceNow: ServiceNowManager,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val sourceListener: SourcesCallback
) : BaseCardViewHolder(itemView) {

    private lateinit var nonGroupedRecyclerView: RecyclerView
    /**
     * Public and lateinit: it is set on each bind, and reading it before the first bind throws.
     */
    lateinit var nonGroupedAdapter: SgvAdapter
    private var searchResults: GlobalSearchResults? = null

    private fun initRecyclerView() {
        nonGroupedRecyclerView = ViewCompat.requireViewById<RecyclerView>(itemView, R.id.search_standard_listview)
        val layoutManager = LinearLayoutManager(itemView.context)
        nonGroupedRecyclerView.layoutManager = layoutManager
        nonGroupedAdapter.setItemListener(object : SgvListener<SGVItem> {
            override fun onItemClicked(item: SGVItem) {
                // Counting only SgvRow entries keeps the trailing loader row out of the index; for
                // example, with [row A, row B, loader], a click on B reports 1.
                val itemIndex =
                    nonGroupedAdapter
                        .items
                        .filterIsInstance<SgvRow>()
                        .map { it.item }
                        .indexOf(item)
                // The item is not among the current rows, so nothing is reported.
                if (itemIndex == -1) {
                    return
                }
                clickListener.onItemClicked(item, itemIndex, false)
            }

            override fun onItemLongPressed(item: SGVItem): Boolean {
                return true
            }

            override fun onButtonsChanged(item: SGVItem, otherButtons: List<ActionButtonModel>) {
                //no-op
            }

            override fun onActionSelected(item: SGVItem, action: ActionModel, fromSwipe: Boolean) {
                val itemIndex =
                    nonGroupedAdapter
                        .items
                        .filterIsInstance<SgvRow>()
                        .map { it.item }
                        .indexOf(item)
                if (itemIndex == -1) {
                    return
                }
                clickListener.onActionClicked(item, action, itemIndex, false)
            }
        })

        nonGroupedAdapter.setSelectionListener(sourceListener)
        nonGroupedAdapter.setActionHandler(performanceTraceRepository)
        nonGroupedAdapter.setOptions(serviceNow.propertiesComponent)
        nonGroupedRecyclerView.adapter = nonGroupedAdapter
    }

    private fun bindResults(globalSearchResults: GlobalSearchResults?) {
        // singleOrNull yields null when the results or wrapper are null, when there are no groups,
        // or when there are two or more groups; a wrapper with 2 groups therefore clears the list
        // rather than showing the first group.
        val nonGroupedSearchResults =
            globalSearchResults?.groupWrapper?.singleOrNull()
        if (nonGroupedSearchResults == null) {
            // Empty rows and empty item views blank the list for this bind.
            nonGroupedAdapter.updateItems(emptyList(), emptyList())
            nonGroupedAdapter.notifyDataSetChanged()
            return
        }

        val listItems: MutableList<ListItem> = ArrayList()
        nonGroupedSearchResults
            .globalSearchResultsGroup
            .items
            .forEach { sgvItem ->
                listItems.add(ListItem.sgvRow(sgvItem))
            }
        // The loader is appended last, so it appears below the rows already loaded.
        if (nonGroupedSearchResults.isLoadingNextPage) {
            listItems.add(ListItem.loaderRow())
        }
        // globalSearchResults cannot be null here, because the null case returned above.
        nonGroupedAdapter.updateItems(
            listItems,
            globalSearchResults.itemViews
        )
        nonGroupedAdapter.notifyDataSetChanged()
    }

    override fun bind() {
        nonGroupedAdapter = SgvAdapter(
            themeColors,
            mobileCardsPropertyProvider,
            this.isDark,
            appseeAnalyticsTrackerProvider
        )

        // The adapter must exist before initRecyclerView configures it and attaches it to the
        // list.
        this.initRecyclerView()
        bindResults(searchResults)
    }


    fun setSearchResults(searchResults: GlobalSearchResults?) {
        this.searchResults = searchResults
    }
}
