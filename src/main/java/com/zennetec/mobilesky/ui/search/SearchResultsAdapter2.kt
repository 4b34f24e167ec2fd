/*
 * Builds the search results screen as an ordered list of sections, with one RecyclerView row per
 * section. getItemViewType uses the section type's ordinal, and onCreateViewHolder maps it back to
 * a type to build the matching holder. onBindViewHolder then hands that section's data to the
 * holder. The state updaters insert, replace or remove sections and call fine-grained notify
 * methods, so the list and the adapter positions stay in step. Genius results are kept at index 0,
 * and the loading indicator is placed directly after them.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core2.ServiceNowManager
import app.databinding2.ProgressItemBinding
import app.di.factories3.PerformanceTraceRouter
import app.globalsearch.SearchResultListener
import app.globalsearch.SgvGroupListener
import res.R
import app.search.holders.BaseCardViewHolder
import app.search.holders.GeniusResultsViewHolder
import app.search.holders.GroupedResultsViewHolder
import app.search.holders.NonGroupedResultsViewHolder
import app.search.holders.ThemedBackgroundViewHolder
import app.search3.SourcesCallback
import app.settings2.SettingsFlags
import app.state.ThemeColors
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel

/**
 * Factories, flags and listeners are passed straight through to the view holders this adapter
 * creates; ThemeColors and AppseeAnalytics arrive as Providers and are handed on unresolved,
 * except for the loading row.
 */
class SearchResultsAdapter2(
    private val itemClickListener: SearchResultListener,
    private val groupedResultsSeeAllClickListener: SgvGroupListener,
    private val serviceNow: ServiceNowManager,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val context: Context?,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: SettingsFlags,
    private val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>,
    private val isDark: Boolean,
    private val sourceListener: SourcesCallback
) : RecyclerView.Adapter<BaseCardViewHolder>() {

    companion object

    /**
     * Search Result Sections
     **/
    var sections: ArrayList<SearchSection> = ArrayList()

    /**
     * Section Management
     **/
    private fun insertSection(section: GeniusResultsLoadingIndicatorSection, position: Int) {
        // Inserting and notifying at the same position keeps the RecyclerView in step with the
        // list.
        sections.add(position, section)
        notifyItemInserted(position)
    }

    /**
     * Gives the position directly after the genius results, or 0 when there are none; for example,
     * sections [GENIUS_RESULTS, STANDARD_NON_GROUPED] give 1, so the indicator sits between them.
     */
    private fun indexAfterGeniusResults(): Int {
        val index = sections.indexOfFirst { section -> section.getType() == SearchSection.SectionType.GENIUS_RESULTS_SECTION }
        return if (index != -1) index + 1 else 0
    }

    /**
     * Returns -1 when no loading row is present, which removeSectionAt treats as nothing to
     * remove.
     */
    private fun indexOfGeniusLoadingSection(): Int {
        return sections.indexOfFirst { section -> section.getType() == SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION }
    }

    /**
     * Both lookups return -1 when the section is absent, and the update methods rely on
     * getOrNull(-1) returning null so that they skip.
     */
    private fun indexOfStandardGroupedSection() =
        sections.indexOfFirst { section -> section.getType() == SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION }

    private fun indexOfStandardNonGroupedSection() =
        sections.indexOfFirst { section -> section.getType() == SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION }


    private fun hasGeniusLoadingSection() =
        sections.any { section -> section.getType() == SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION }


    /**
     * A -1 from a failed lookup is ignored instead of being passed to removeAt, which would throw.
     */
    private fun removeSectionAt(index: Int) {
        if (index == -1) return
        sections.removeAt(index)
        notifyItemRemoved(index)
    }

    fun clearSections() {
        sections.clear()
        // Every row is gone at once, so a full refresh is used instead of per-position
        // notifications.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * The ordinal is decoded again by SectionType.fromIndex, so reordering the enum changes both
     * sides consistently.
     */
    override fun getItemViewType(position: Int): Int {
        return sections[position].getType().ordinal
    }

    /**
     * The casts rely on the view type having produced the holder class that matches the section's
     * type; a loading row gets only bind().
     */
    override fun onBindViewHolder(holder: BaseCardViewHolder, position: Int) {
        val section = sections[position]

        if (holder is GeniusResultsViewHolder) {
            (section as GeniusResultsListSection).apply {
                holder.setGeniusResults(geniusResultsTemplateModel)
            }
        }

        if (holder is GroupedResultsViewHolder) {
            (section as StandardResultsListSection).apply {
                holder.setSearchResults(globalSearchResults)
            }
        }

        if (holder is NonGroupedResultsViewHolder) {
            (section as StandardResultsListSection).apply {
                holder.setSearchResults(globalSearchResults)
            }
        }

        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardViewHolder {
        // Since the when is an expression, it must cover every SectionType; an unknown view type
        // throws inside fromIndex before any branch runs.
        return when (SearchSection.SectionType.fromIndex(viewType)) {

            /** Create view holder for each section **/
            SearchSection.SectionType.GENIUS_RESULTS_SECTION ->
                GeniusResultsViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.holder_search_result_genius, parent, false),
                    themeColors,
                    mobileCardsPropertyProvider,
                    isDark,
                    performanceTraceRepository,
                    serviceNow,
                    itemClickListener,
                    appseeAnalyticsTracker,
                    sourceListener
                )

            SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION ->
                DataBindingUtil.inflate<ProgressItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.progress_item,
                    parent, false
                ).apply {
                    // The binding gets ThemeColors resolved once, when the row is inflated, while
                    // the holder also receives the provider itself.
                    themeColors = this@SearchResultsAdapter2.themeColors.get()
                }.let {
                    ThemedBackgroundViewHolder(it.root, this@SearchResultsAdapter2.themeColors)
                }

            SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION ->
                GroupedResultsViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.holder_search_result_grouped, parent, false),
                    themeColors,
                    mobileCardsPropertyProvider,
                    isDark,
                    itemClickListener,
                    groupedResultsSeeAllClickListener,
                    appseeAnalyticsTracker
                )

            SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION ->
                NonGroupedResultsViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.holder_search_result_no_grouped, parent, false),
                    themeColors,
                    mobileCardsPropertyProvider,
                    isDark,
                    itemClickListener,
                    performanceTraceRepository,
                    serviceNow,
                    appseeAnalyticsTracker,
                    sourceListener
                )
        }
    }

    /**
     * State Updaters
     **/
    fun setGeniusResults(geniusResults: GeniusResultsTemplateModel?) {
        // Null results, or results without groups or items, leave the list unchanged, so a genius
        // section that is already shown stays visible.
        if (geniusResults == null) return
        if (geniusResults.groups.isNullOrEmpty() ||
            geniusResults.getItems().isNullOrEmpty()
        ) return
        GeniusResultsListSection(SearchSection.SectionType.GENIUS_RESULTS_SECTION, geniusResults).apply {
            // If the first row is not a genius section, a new one is inserted in front; otherwise
            // it is replaced in place and only that row rebinds. For example,
            // [STANDARD_NON_GROUPED] becomes [GENIUS_RESULTS, STANDARD_NON_GROUPED].
            if (sections.getOrNull(0)?.getType() != SearchSection.SectionType.GENIUS_RESULTS_SECTION) {
                sections.add(0, this)
                notifyItemInserted(0)
            }
            else if (sections[0].getType() == SearchSection.SectionType.GENIUS_RESULTS_SECTION) {
                sections[0] = this
                notifyItemChanged(0)
            }
        }
    }

    fun setGeniusResultsLoading(show: Boolean) {
        // The section is built on every call but is used only when showing.
        val section = GeniusResultsLoadingIndicatorSection(SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION)
        if (show) {
            // Stops repeated show requests from stacking several indicators.
            if (!hasGeniusLoadingSection()) {
                insertSection(section, indexAfterGeniusResults())
            }
        }
        else {
            // Hiding when no indicator exists does nothing, because the lookup returns -1.
            removeSectionAt(indexOfGeniusLoadingSection())
        }
    }

    fun updateGroupedResults(globalSearchResults: GlobalSearchViewModel.GlobalSearchResults) {
        // Replaces an existing grouped section in place; when none is in the list, the new results
        // are dropped rather than added.
        val sectionIndex = indexOfStandardGroupedSection()
        val section = StandardResultsListSection(SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION, globalSearchResults)
        if (sections.getOrNull(sectionIndex)?.getType() == SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION) {
            sections[sectionIndex] = section
            notifyItemChanged(sectionIndex)
        }
    }

    fun updateNonGroupedResults(globalSearchResults: GlobalSearchViewModel.GlobalSearchResults?) {
        val sectionIndex = indexOfStandardNonGroupedSection()
        // Follows the same in-place rule as the grouped update, and null results are stored in the
        // section as they are.
        val section = StandardResultsListSection(SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION, globalSearchResults)
        if (sections.getOrNull(sectionIndex)?.getType() == SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION) {
            sections[sectionIndex] = section
            notifyItemChanged(sectionIndex)
        }
    }

}
