/*
 * Binds one navigation section into a nested RecyclerView, setting its layout manager, padding,
 * adapter and section data on each bindSection call. The layout is a grid when the section is
 * tiled, and otherwise a horizontal or vertical list. The section id is recorded for the
 * RecyclerSection interface. The inner adapter receives the section last, once the list has its
 * layout manager and adapter.
 */
package app.navigation.item

import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.OfflineAwareViewHolder
import app.databinding2.AlpSectionBinding
import app.di.debug.DebugPreferences
import app.homepage.ActionListener
import app.homepage.RecyclerSection
import app.res.OfflineModeManager
import app.res.R
import app.state.ThemeColors
import app.util.KeyboardUtils2.dpToPxRounded
import javax.inject.Provider
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation

class NavigationSectionViewHolder(
    binding: AlpSectionBinding,
    private val actionModelListener: ActionListener?,
    private val offlineModeTracker: OfflineModeManager,
    private val offlineAttachmentUtils: OfflineImageLoader,
    private val lifecycleOwner: LifecycleOwner,
    themeColors: Provider<ThemeColors>,
    private val debugPreferences: DebugPreferences,
    ) : OfflineAwareViewHolder<AlpSectionBinding>(binding, themeColors),
    RecyclerSection {

    /**
     * Null until bindSection runs, then the id of the most recently bound section.
     */
    private var sectionId : String? = null

    override fun getRecyclerView(): RecyclerView {
        return binding.list
    }

    override fun getSectionId(): String? {
        return sectionId
    }

    /**
     * Nothing else has to happen once the scroll state is put back.
     */
    override fun onRestored() {
    }

    fun bindSection(navigationSectionModel: AlpNavigationSectionModel, disableOffline: Boolean) {
        sectionId = navigationSectionModel.id
        binding.item = themeColors.get()
        val itemDisplay = NavigationItemDisplay.fromSectionModel(navigationSectionModel)
        val layoutManager =
            if(itemDisplay.isTiles) {
                // Landscape or tablet uses the wide-screen count; for example, a portrait phone
                // with columnCount 2 gets 2 columns, and the same phone in landscape gets
                // wideScreenColumnCount.
                val columnCount =
                    if(context6.resources.configuration.orientation === Configuration.ORIENTATION_LANDSCAPE
                        || context6.resources.getBoolean(R.bool.isTablet)
                        ) {
                        itemDisplay.wideScreenColumnCount
                    } else {
                        itemDisplay.columnCount
                    }
                // Tiles are checked before orientation here, while the adapter checks horizontal
                // first, so a section that is both tiled and horizontal gets a grid of horizontal
                // card holders.
                GridLayoutManager(context6, columnCount)
            } else {
                if(itemDisplay.orientation === SectionOrientation.HORIZONTAL) {
                    LinearLayoutManager(context6, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    LinearLayoutManager(context6, LinearLayoutManager.VERTICAL, false)
                }
            }
        // A new layout manager is set on every bind, so a recycled holder takes on the new
        // section's arrangement.
        binding.list.layoutManager = layoutManager
        binding.list.setHasFixedSize(true)

        // Padding is 10dp on both sides, 16dp on top and 19dp below, each rounded to pixels.
        val paddingHorizontal = dpToPxRounded(10F, context6.resources)
        val paddingTop = dpToPxRounded(16F, context6.resources)
        val paddingBottom = dpToPxRounded(19F, context6.resources)
        binding.list.setPadding(
            paddingHorizontal,
            paddingTop,
            paddingHorizontal,
            paddingBottom
        )

        // An adapter, with its own offline observer on lifecycleOwner, is created on the first
        // bind and reused by later binds.
        val adapter = binding.list.adapter as? NavigationSectionAdapter
            ?: NavigationSectionAdapter(
                offlineModeTracker,
                offlineAttachmentUtils,
                themeColors,
                debugPreferences,
                lifecycleOwner)
        // The listener is set again on each bind, including on a reused adapter.
        adapter.setActionModelListener(actionModelListener)
        binding.list.adapter = adapter

        binding.section = navigationSectionModel
        // The same disableOffline flag drives both the binding's visibility and whether offline
        // clicks are enabled.
        binding.setVisible(disableOffline)
        setOfflineClickEnabled(disableOffline)

        // Runs last so the adapter already has its layout manager and listener; until this call
        // the adapter has no items and its display settings are unset.
        adapter.updateSection(navigationSectionModel)
    }
}
