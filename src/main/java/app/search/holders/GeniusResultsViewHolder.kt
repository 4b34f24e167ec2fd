/*
 * Shows a search card whose nested list displays genius result items through an SgvAdapter. The
 * caller stores the model with setGeniusResults and then calls bind. bind builds a fresh adapter,
 * wires the nested RecyclerView and its listeners in initRecyclerView, and finally pushes the
 * rows. Item clicks and selected actions are mapped back to the item's position among SgvRow
 * entries and forwarded to SearchResultListener with the last flag set to true. No rows are pushed
 * if the model is null or its items or item views are null or empty.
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
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel

class GeniusResultsViewHolder(
    itemView: View,
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: SettingsFlags,
    private val isDark: Boolean,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val serviceNow: ServiceNowManager,
    val clickListener: SearchResultListener,
    private val appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    private val sourceListener: SourcesCallback
) : BaseCardViewHolder(itemView) {

    private lateinit var geniusResultsRecyclerView: RecyclerView
    /**
     * Assigned only in bind, before initRecyclerView reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var geniusResultsAdapter: SgvAdapter
    private var geniusResults: GeniusResultsTemplateModel? = null

    /**
     * Must run after bind has created geniusResultsAdapter, because the listeners and options are
     * set on that instance.
     */
    private fun initRecyclerView() {
        geniusResultsRecyclerView = ViewCompat.requireViewById<RecyclerView>(itemView, R.id.search_genius_listview)

        val layoutManager = LinearLayoutManager(itemView.context)
        geniusResultsRecyclerView.layoutManager = layoutManager

        geniusResultsAdapter.setItemListener(object : SgvListener<SGVItem> {
            override fun onItemClicked(item: SGVItem) {
                // The position is counted only over SgvRow entries and matched with equals, so
                // other list item kinds do not shift it; for example, with rows [A, B], a click on
                // B reports 1.
                val itemIndex =
                    geniusResultsAdapter
                        .items
                        .filterIsInstance<SgvRow>()
                        .map { it.item }
                        .indexOf(item)
                // -1 means the item is not among the adapter's rows, so the click is dropped
                // instead of reporting an invalid index.
                if (itemIndex == -1) {
                    return
                }
                clickListener.onItemClicked(item, itemIndex, true)
            }

            // Returning true consumes the long press without doing anything else.
            override fun onItemLongPressed(item: SGVItem): Boolean {
                return true
            }

            override fun onButtonsChanged(item: SGVItem, otherButtons: List<ActionButtonModel>) {
                //no-op
            }

            override fun onActionSelected(item: SGVItem, action: ActionModel, fromSwipe: Boolean) {
                val itemIndex =
                    geniusResultsAdapter
                        .items
                        .filterIsInstance<SgvRow>()
                        .map { it.item }
                        .indexOf(item)
                if (itemIndex == -1) {
                    return
                }
                clickListener.onActionClicked(item, action, itemIndex, true)
            }
        })
        geniusResultsAdapter.setActionHandler(performanceTraceRepository)
        geniusResultsAdapter.setOptions(serviceNow.propertiesComponent)
        geniusResultsAdapter.setAnimateEnabled(false)
        geniusResultsRecyclerView.adapter = geniusResultsAdapter
    }

    /**
     * Rows are built only when the model, its items and its itemViews are all non-null and
     * non-empty; otherwise updateItems is never called on the adapter created by this bind.
     */
    private fun bindResults(geniusResults: GeniusResultsTemplateModel?) {
        if (geniusResults != null) {
            if (!(geniusResults.items.isNullOrEmpty())) {
                if (!geniusResults.itemViews.isNullOrEmpty()) {
                    val listItems: MutableList<ListItem> = ArrayList()
                    geniusResults.items?.forEach { sgvItem ->
                        listItems.add(ListItem.sgvRow(sgvItem))
                    }
                    geniusResultsAdapter.updateItems(
                        listItems,
                        geniusResults.itemViews
                    )
                    geniusResultsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A new adapter is created on every bind, so the listeners and rows from an earlier bind are
     * not carried over.
     */
    override fun bind() {
        geniusResultsAdapter = SgvAdapter(
            themeColors,
            mobileCardsPropertyProvider,
            this.isDark,
            appseeAnalyticsTracker
        )

        geniusResultsAdapter.setSelectionListener(sourceListener)
        initRecyclerView()

        bindResults(geniusResults)
    }

    /**
     * Only stores the model; it is displayed the next time bind runs.
     */
    fun setGeniusResults(geniusResults: GeniusResultsTemplateModel?) {
        this.geniusResults = geniusResults
    }
}
