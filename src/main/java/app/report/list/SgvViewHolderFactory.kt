/*
 * Builds the RecyclerView holder for an SGV row by rendering the root SGV model into a container
 * through SGVViewFactory. It then picks the holder by the binding's type, puts the container into
 * the binding's SGV slot and sets up the binding's swipe layout. Two bindings are handled,
 * master-details and calendar items, and any other binding type throws. The time format and the
 * colour and advanced options come from the settings flags passed in.
 */
package app.report.list

import android.text.format.DateFormat
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.Calendar2ItemBindingBase
import app.databinding2.MasterDetailsBinding
import app.di.factories3.PerformanceTraceRouter
import app.navigation3.SwipeLayoutManager
import app.res.ViewIds
import app.search3.SourcesCallback
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.ui.agenda.Calendar2ListViewHolder
import app.upload2.dpToPx
import javax.inject.Provider
import com.daimajia.swipe.SwipeLayout
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory

class SgvViewHolderFactory {
    companion object {
        @JvmStatic
        fun createViewHolder(
            binding: ViewDataBinding,
            rootSgvModel: SGVModel?,
            mobileCardsPropertyProvider: SettingsFlags,
            serverPropertiesRepo: ServerPropertiesPreferences?,
            themeColors: Provider<ThemeColors>,
            performanceTraceRepository: PerformanceTraceRouter?,
            rootSGVLayoutParamType: SGVViewFactory.LayoutParamType = SGVViewFactory.LayoutParamType.MATCH_WIDTH,
            swipeLayoutCloser: SwipeLayoutManager,
            appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
            sourceListener: SourcesCallback? = null
        ): RecyclerView.ViewHolder {
            // With the flag off, times render as 24-hour whatever the device uses; with it on, the
            // device setting read through this binding's context decides.
            val is24Hours = if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                DateFormat.is24HourFormat(binding.root.context)
            } else {
                true
            }
            val rootSGViewContainer = SGVViewFactory.createWithOptions(
                binding.root.context,
                rootSgvModel,
                themeColors,
                mobileCardsPropertyProvider.isColorPaletteMappingEnabled(),
                mobileCardsPropertyProvider.isAdvancedEnabled,
                is24Hours,
                rootSGVLayoutParamType,
                null,
                null,
                null,
                serverPropertiesRepo,
                appseeAnalyticsTrackerProvider
            )

            // Both the container and its root SGV view are marked not important for accessibility.
            // Each is set separately because this flag on the container covers that view only, not
            // its children.
            rootSGViewContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            rootSGViewContainer.rootSGView.getView().importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            // The when yields the holder, and bindings other than these two fail here, after the
            // SGV container has already been built.
            val viewHolder = when (binding) {
                is MasterDetailsBinding -> {
                    // A row is a finger's height (48dp) at least, as an event's card is.
                    rootSGViewContainer.minimumHeight = 48.dpToPx().toInt()
                    binding.sgvContainer.addView(rootSGViewContainer)
                    // LayDown shows the swipe actions as if they lie under the row and are
                    // uncovered as it slides.
                    binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
                    // Each holder registers its own listener, all sharing the swipeLayoutCloser
                    // handed in by the caller.
                    binding.swipeLayout.addSwipeListener(SwipeLayoutManager.BottomViewSizeListener(swipeLayoutCloser, ViewIds.firstBottomView, ViewIds.secondBottomView))
                    // Only this branch passes sourceListener on; the calendar holder never
                    // receives it.
                    MasterDetailsViewHolder(binding, rootSGViewContainer, themeColors, performanceTraceRepository, sourceListener)
                }

                is Calendar2ItemBindingBase -> {
                    // An event's card is a finger's height (48dp) at least, whatever its cells.
                    rootSGViewContainer.minimumHeight = 48.dpToPx().toInt()
                    binding.sgvContainer.addView(rootSGViewContainer)
                    binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
                    binding.swipeLayout.addSwipeListener(SwipeLayoutManager.BottomViewSizeListener(swipeLayoutCloser, ViewIds.firstBottomView, ViewIds.secondBottomView))
                    Calendar2ListViewHolder(binding, rootSGViewContainer, themeColors, performanceTraceRepository)
                }
                else -> throw Exception("SGV layout is not supported")
            }
            return viewHolder
        }
    }
}
