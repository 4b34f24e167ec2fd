package app.carousel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core3.DocumentActionResolver
import app.databinding2.SectionItemBinding2
import app.di.factories3.PerformanceTraceRouter
import app.homepage.ActionButtonDialog
import app.homepage.ActionListener
import app.homepage.RecyclerSection
import app.homepage.SectionItemAdapter
import app.res.OfflineModeManager
import app.settings2.SettingsFlags
import app.state.ThemeColors
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import javax.inject.Provider

/**
 * An item section: a header and its items in a list laid out along the section's orientation. Its
 * scroll position is saved and restored under the section id (RecyclerSection).
 */
class SectionViewHolder(
    binding: SectionItemBinding2,
    orientation: SectionOrientation,
    actionListener: ActionListener?,
    buttonsChangedListener: ActionButtonDialog.OnButtonsChangedListener?,
    themeColors: Provider<ThemeColors>,
    analytics: AppseeAnalytics?,
    performanceTraceRouter: PerformanceTraceRouter,
    offlineModeManager: OfflineModeManager,
    lifecycleOwner: LifecycleOwner,
    settingsFlags: SettingsFlags,
    isDark: Boolean,
    actionResolver: DocumentActionResolver
) : OfflineAwareViewHolder<SectionItemBinding2>(binding, themeColors), RecyclerSection {

    private val itemAdapter = SectionItemAdapter(
        offlineModeManager, performanceTraceRouter, lifecycleOwner, settingsFlags, isDark,
        Provider { analytics }, actionResolver
    )
    private var sectionId: String? = null

    init {
        val listOrientation =
            if (orientation == SectionOrientation.HORIZONTAL) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        binding.list.layoutManager = LinearLayoutManager(getContext6(), listOrientation, false)
        // A vertical section lies inside the screen's list, which does the scrolling.
        binding.list.isNestedScrollingEnabled = orientation == SectionOrientation.HORIZONTAL
        itemAdapter.setListener(actionListener)
        itemAdapter.setHeaderListener(buttonsChangedListener)
        itemAdapter.setSettingsProvider(themeColors)
        binding.list.adapter = itemAdapter
    }

    override fun getRecyclerView(): RecyclerView = binding.list

    override fun getSectionId(): String? = sectionId

    override fun onRestored() {}

    /**
     * [seeAllDocId] is the document that template items of this section redirect to; the items' cache
     * key falls back to the section's own see-all key, then to the parent list's key. The offline
     * marker shows when offline, unless [hideNotification] or the section is available offline.
     */
    fun bind(
        sectionAlp: AlpItemSectionModel,
        hideNotification: Boolean,
        offline: Boolean,
        seeAllDocId: String?,
        seeAllCacheKey: String?,
        parentRecyclerDocCacheKey: String?,
        documentsRecycler: RecyclerView?
    ) {
        sectionId = sectionAlp.id
        binding.setSection(sectionAlp)
        binding.setItem(themeColors.get())
        binding.header.setSection(sectionAlp)
        binding.header.setValue(themeColors.get())
        val unavailableOffline = offline && !sectionAlp.isAvailableOffline
        binding.cloudView.visibility =
            if (unavailableOffline && !hideNotification) View.VISIBLE else View.GONE
        setOfflineClickEnabled(unavailableOffline)
        itemAdapter.setTitle(seeAllDocId)
        itemAdapter.setSubtitle(seeAllCacheKey ?: parentRecyclerDocCacheKey.orEmpty())
        itemAdapter.bindSection(sectionAlp)
        binding.executePendingBindings()
    }
}
