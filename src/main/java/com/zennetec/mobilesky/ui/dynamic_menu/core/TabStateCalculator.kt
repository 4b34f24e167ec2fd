package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Context
import app.model.di.TabTitleResolver
import app.res.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory.createTabScreen
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabType
import java.util.concurrent.ConcurrentSkipListSet
import kotlin.math.max

/**
 * Builds the bottom-bar tab state and keeps one ScreenStack per on-sight tab across
 * updates, so unchanged tabs keep their back stacks.
 */
class TabStateCalculator(private val handleMoreTabLanguageChangeUseCase: TabTitleResolver) {

    /**
     * Keyed by analyticsSysId; only on-sight tabs stay cached, while hidden and removed tabs are
     * dropped.
     */
    private var tabCache = LinkedHashMap<String, ScreenStack>()
    /**
     * Shared with every ScreenStack created here; a concurrent sorted set, so it can be
     * read through getTabIds while stacks add to it.
     */
    private val tabIds = ConcurrentSkipListSet<String>()

    class TabUpdateResult(
        val tabModels: List<TabModel>,
        val tabs: List<Pair<Tab, ScreenStack>>,
        val onSightTabModels: List<TabModel>,
        val moreHiddenTabModels: List<TabModel>,
        val tabIndex: Int,
    ) {
        // The cast throws if any model has a null analyticsSysId.
        fun List<TabModel>.getAnalyticsIds(): List<String> = this.map { it.analyticsSysId as String }
    }

    companion object {
        private const val MAX_VISIBLE_TABS = 5

        /**
         * A single shared instance; tabIndex -1 marks that no tab is selected.
         */
        private val emptyState = TabUpdateResult(
            tabModels = emptyList(),
            tabs = emptyList(),
            onSightTabModels = emptyList(),
            moreHiddenTabModels = emptyList(),
            tabIndex = -1,
        )

        fun getEmptyState(): TabUpdateResult {
            return emptyState
        }
    }

    /**
     * Updates the tab state based on current and new tab models.
     *
     * This method processes a comparison between the current tab models and the incoming
     * new tab models to construct a complete tab state including:
     * - Visible on-sight tabs
     * - Hidden tabs (accessible through a "More" tab)
     * - Maintains proper screen stacks for each tab
     *
     * @param context Used for localization and UI elements like "More" tab titles
     * @param oldItems Current list of tab models to compare against
     * @param newItems New list of tab models to apply as the update target
     * @param viewingTabModel Currently displayed tab, if any. If null, defaults to first tab
     * @param oldMoreTab Existing "More" tab with its screen stack, if present
     * @return TabUpdateResult containing the processed tab state with proper visibility and screen stacks
     *
     * Behavior:
     * - For small tab sets (<= 5): All tabs become on-sight, no "More" tab needed
     * - For larger tab sets (>5): First 4 tabs on-sight, remaining tabs in "More" menu
     * - Preserves existing screen stacks when tabs haven't changed
     * - Automatically removes tabs that no longer exist from screen stack cache
     * - Identifies removed tabs using difference between old and new items
     */
    fun updateTabs(
        context: Context,
        oldItems: List<TabModel>,
        newItems: List<TabModel>,
        viewingTabModel: TabModel?,
        oldMoreTab: Pair<Tab?, ScreenStack?>?,
    ): TabUpdateResult {
        // A tab of a type this app doesn't know opens no screen (createTabScreen), so the bar and More leave it out.
        val knownItems = newItems.filter { it.type != TabType.UNKNOWN }
        // With 6 items, 4 are on sight and 2 go under More; with 5 or fewer, all are on sight and
        // More is empty.
        val onSightTabModels = getOnSightTabs(knownItems)
        val moreHiddenTabModels = getMoreHiddenTabs(knownItems)
        val removedTabItems = getRemovedTabs(oldItems, knownItems)

        // The cache must be refreshed before buildTabs, which expects a stack for every on-sight
        // tab.
        tabCache = updateCache(tabCache, onSightTabModels, moreHiddenTabModels, removedTabItems)

        val tabs = buildTabs(
            context,
            oldItems,
            onSightTabModels,
            moreHiddenTabModels,
            tabCache,
            oldMoreTab
        )

        return TabUpdateResult(knownItems, tabs, onSightTabModels, moreHiddenTabModels, findViewingTabIndex(knownItems, viewingTabModel))
    }

    /**
     * Starts at index 4, so exactly the items not taken by getOnSightTabs go under More; for 7
     * items, indices 4 to 6.
     */
    private fun getMoreHiddenTabs(items: List<TabModel>): List<TabModel> = if (items.size > MAX_VISIBLE_TABS) ArrayList(items.subList(MAX_VISIBLE_TABS - 1, items.size)) else emptyList()
    private fun getOnSightTabs(items: List<TabModel>) = items.take(if (items.size > MAX_VISIBLE_TABS) MAX_VISIBLE_TABS - 1 else MAX_VISIBLE_TABS)
    private fun getRemovedTabs(oldItems: List<TabModel>, newItems: List<TabModel>): List<TabModel> {
        val masterTabItemIds = newItems.map { it.analyticsSysId }.toHashSet()
        return oldItems.filter { existingTabItem -> !masterTabItemIds.contains(existingTabItem.analyticsSysId) }
    }

    private fun findViewingTabIndex(newItems: List<TabModel>, viewingTabModel: TabModel?): Int {
        if (viewingTabModel == null) {
            return 0
        }
        // A viewing tab that is missing (-1) maps to 0, and an index past 4 is clamped to 4, which
        // is the More slot when there are more than 5 tabs.
        val index = newItems.indexOfFirst { it.analyticsSysId == viewingTabModel.analyticsSysId }
        return max(0, index).coerceAtMost(MAX_VISIBLE_TABS - 1)
    }

    /**
     * Builds tab pairs from tab models and their screen stacks.
     *
     * This method constructs the final tab representation by:
     * - Creating Tab objects from tab models using existing screen stacks
     * - Building a "More" tab only when there are hidden tabs
     * - Reusing the existing "More" tab screen stack when tabs haven't changed
     * - Assembling all tabs into a final list of Tab-ScreenStack pairs
     *
     * @param context Application context for creating UI elements like "More" tab title
     * @param oldItems Previous tab models for comparison (used in buildMoreTab)
     * @param onSightTabModels Tabs that should be directly visible to the user
     * @param moreHiddenTabModels Tabs that should be accessible through the "More" tab
     * @param tabsMap Map of analytics IDs to their corresponding screen stacks
     * @param oldMoreTab Existing "More" tab and screen stack to reuse if unchanged
     * @return Complete list of Tab-ScreenStack pairs including visible tabs and "More" tab if needed
     */
    private fun buildTabs(context: Context, oldItems: List<TabModel>, onSightTabModels: List<TabModel>, moreHiddenTabModels: List<TabModel>, tabsMap: Map<String, ScreenStack>, oldMoreTab: Pair<Tab?, ScreenStack?>?): List<Pair<Tab, ScreenStack>> {
        val tabs = mutableListOf<Pair<Tab, ScreenStack>>()

        // The cast throws if an on-sight tab has no cached stack, which happens when its
        // analyticsSysId is null, because rebuildScreenStack skips those.
        val tabsTab = onSightTabModels.map { tabItem ->
            tabItem.toTab() to tabsMap[tabItem.analyticsSysId] as ScreenStack
        }
        tabs.addAll(tabsTab)

        buildMoreTab(context, oldItems, moreHiddenTabModels, oldMoreTab)?.let(tabs::add)
        return tabs.toList()
    }

    /**
     * Checks if two lists of tab models match item by item on analytics id, icon, id, title, type and app scope info
     * @param oldMoreTabModels First list of tab models to compare
     * @param newMoreTabModels Second list of tab models to compare
     * @return Boolean indicating if the lists are structurally identical
     */
    private fun isSameMoreTabs(oldMoreTabModels: List<TabModel>, newMoreTabModels: List<TabModel>) : Boolean {
        // Order matters: the same tabs in a different order count as changed and get a fresh More
        // stack.
        return oldMoreTabModels.size == newMoreTabModels.size && oldMoreTabModels.zip(newMoreTabModels).all { (item1, item2) ->
                item1.analyticsSysId == item2.analyticsSysId &&
                item1.icon == item2.icon &&
                item1.id == item2.id &&
                item1.title == item2.title &&
                item1.type == item2.type &&
                item1.appScopeInfo == item2.appScopeInfo
            }
    }

    private fun TabModel.toTab(): Tab =
        Tab(id, title, iconName, analyticsSysId, type.name, appScopeInfo, badgeCountId)

    private fun buildMoreTab(
        context: Context,
        oldItems: List<TabModel>,
        newMoreTabModels: List<TabModel>,
        oldMoreTab: Pair<Tab?, ScreenStack?>?,
    ): Pair<Tab, ScreenStack>? {
        if (newMoreTabModels.isEmpty()) {
            return null
        }
        // The old More tab and its back stack are kept only when the hidden set is unchanged and
        // an old tab exists; otherwise a new More screen is built.
        val tab = if (isSameMoreTabs(getMoreHiddenTabs(oldItems), newMoreTabModels) && oldMoreTab != null) {
            // Assumes the caller passes a pair with both parts non-null whenever oldMoreTab is not
            // null.
            @Suppress("UNCHECKED_CAST")
            oldMoreTab as Pair<Tab, ScreenStack>
        } else {
            // When there are no ALP models, the id and app scope are null and the analytics id
            // falls back to the localized More title.
            val moreTab = Tab(
                newMoreTabModels.filterIsInstance<AlpTabModel>().firstOrNull()?.id,
                context.getString(R.string.fragment_menu_more_title),
                "hamburger",
                (newMoreTabModels.filterIsInstance<AlpTabModel>().firstOrNull())?.alp?.id
                    ?: context.getString(R.string.fragment_menu_more_title),
                context.getString(R.string.fragment_menu_more_title),
                newMoreTabModels.filterIsInstance<AlpTabModel>().firstOrNull()?.appScopeInfo,
                null
            )
            Pair(moreTab, ScreenStack(MoreTabsFragment.newInstance(newMoreTabModels), tabIds)).also {
                // Registers the new More tab's uuid so its title can be resolved again on a
                // language change.
                handleMoreTabLanguageChangeUseCase.setSelectedUuid(moreTab.uuid)
            }
        }
        return tab
    }

    private fun updateCache(
        cachedMap:  LinkedHashMap<String, ScreenStack>,
        onSightTabModels: List<TabModel>,
        moreHiddenTabModels: List<TabModel>,
        removedTabModels: List<TabModel>,
    ): LinkedHashMap<String, ScreenStack> {

        fun List<TabModel>.getAnalyticsIds(): List<String?> {
            return this.map { tabItem -> tabItem.analyticsSysId }
        }

        fun removeTabsTemporarilyFromScreenStack(
            tabItemsToRemoveFromScreenStack: List<TabModel>,
        ) {
            tabItemsToRemoveFromScreenStack.forEach { tabItemToRemove ->
                cachedMap.remove(tabItemToRemove.analyticsSysId)
            }
        }

        fun cleanupScreenStackBasedOnNewTabItems(
            onSightTabModels: List<TabModel>,
            removedTabModels: List<TabModel>,
        ) {
            // Drops stacks for tabs that moved into More, so a tab that later returns on sight
            // starts with a fresh stack.
            moreHiddenTabModels.forEach { moreTabItem ->
                if (onSightTabModels.getAnalyticsIds().contains(moreTabItem.analyticsSysId).not()) {
                    removeTabsTemporarilyFromScreenStack(listOf(moreTabItem))
                }
            }
            removedTabModels.forEach { removedTabItem ->
                removeTabsTemporarilyFromScreenStack(listOf(removedTabItem))
            }
        }

        fun rebuildScreenStack(tabItems: List<TabModel>) {
            // Only creates stacks that are missing, so existing on-sight tabs keep their
            // navigation history.
            tabItems.filter { !cachedMap.containsKey(it.analyticsSysId) }.forEach { tabItem ->
                val analyticsSysId = tabItem.analyticsSysId
                if (analyticsSysId != null) {
                    cachedMap[analyticsSysId] = ScreenStack(createTabScreen(tabItem), tabIds)
                }
            }
        }

         fun refreshCache(
             tabItems: List<TabModel>,
             tabItemsToRemoveFromScreenStack: List<TabModel>,
        ) {
            cleanupScreenStackBasedOnNewTabItems(tabItems, tabItemsToRemoveFromScreenStack)
            rebuildScreenStack(tabItems)
        }

        refreshCache(
            tabItems = onSightTabModels,
            tabItemsToRemoveFromScreenStack = removedTabModels,
        )
        return cachedMap
    }

    /**
     * After this, the next updateTabs recreates every on-sight stack.
     */
    fun clearCache() {
        tabCache.clear()
    }

    fun getTabIds(): Set<String> = tabIds
}
