/*
 * Shows a search card whose nested list displays grouped global search results through a
 * SearchResultsAdapter. setSearchResults only stores the model, and the model is applied when bind
 * runs. bind creates a fresh adapter, attaches the linear layout and the item and see-all
 * listeners, and then hands over the results.
 */
package app.search.holders

import androidx.core.view.ViewCompat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.globalsearch.SearchResultListener
import app.globalsearch.SgvGroupListener
import app.res.R
import app.settings2.SettingsFlags
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel.GlobalSearchResults
import com.zennetec.mobilesky.ui.search.SearchResultsAdapter
import com.zennetec.sdk.analytics.AppseeAnalytics

class GroupedResultsViewHolder(
    itemView: View,
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: SettingsFlags,
    private val isDark: Boolean,
    private val itemClickListener: SearchResultListener,
    private val groupedResultsSeeAllClickListener: SgvGroupListener,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>
) : BaseCardViewHolder(itemView) {

    private lateinit var groupedRecyclerView: RecyclerView
    private lateinit var groupedAdapter: SearchResultsAdapter
    private var searchResults: GlobalSearchResults? = null

    private fun initRecyclerView() {
        groupedRecyclerView = ViewCompat.requireViewById<RecyclerView>(itemView, R.id.search_grouped_listview)
        groupedRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        groupedAdapter.setSeeAllClickListener(groupedResultsSeeAllClickListener)
        groupedAdapter.setClickListener(itemClickListener)
        groupedRecyclerView.adapter = groupedAdapter
    }

    /**
     * The adapter must be built before initRecyclerView, which reads the lateinit groupedAdapter
     * field.
     */
    override fun bind() {
        groupedAdapter = SearchResultsAdapter(
            themeColors,
            mobileCardsPropertyProvider,
            isDark,
            appseeAnalyticsTrackerProvider
        )
        this.initRecyclerView()
        // A null model is passed on unchanged, and SearchResultsAdapter decides how it is shown.
        groupedAdapter.setSearchResults(searchResults)
    }

    fun setSearchResults(searchResults: GlobalSearchResults?) {
        this.searchResults = searchResults
    }

}
