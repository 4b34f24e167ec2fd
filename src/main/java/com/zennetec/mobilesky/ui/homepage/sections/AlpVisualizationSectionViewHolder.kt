package com.zennetec.mobilesky.ui.homepage.sections

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.AccessibilityHelper
import app.homepage.ActionListener
import app.databinding2.AlpSectionBinding2
import app.state.ThemeColors
import app.di.factories3.PerformanceTraceRouter as PerformanceTraceRepository
import app.res.ResourceIdsExtra
import app.res.StringIds
import app.visualization.AlpVisualizationUiItem

import javax.inject.Provider

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.homepage.VisualizationAdapter
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.FlexDividerDecoration
import com.zennetec.sdk.properties.ChartAccessibilityRepo as ChartAccessibilityPreferenceManager
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel

/**
 * This class is responsible for the business logic of the [AlpVisualizationSectionViewHolder].
 * There is a binding model that will be used to link the viewHolder to the views layout.
 * Because the viewHolder is responsible for the visualization adapter we need to pass through all of
 * the required objects so a [PerformanceTraceRepository],[ChartAccessibilityPreferenceManager] and
 * a [DocumentRepository].
 *
 * It is important that the list that is being passed to the binding model has the items
 * that the adapter list will iterate through
 */
public class AlpVisualizationSectionViewHolder(
  binding: AlpSectionBinding2,
  supportGridLayoutOnWideScreen: Boolean,
  private val themeColorsProvider: Provider<ThemeColors>,
  actionModelListener: ActionListener,
  documentRepository: DocumentRepository,
  chartAccessibilityPreferenceManager: ChartAccessibilityPreferenceManager,
  performanceTraceRepository: PerformanceTraceRepository,
  isDark: Boolean,
  useAppiumContentDescription: Boolean,
) : BindingViewHolder<AlpSectionBinding2>(binding) {
  private val visualizationAdapter = VisualizationAdapter(
      documentRepository, chartAccessibilityPreferenceManager,
      performanceTraceRepository,
      themeColorsProvider,
      isDark,
      useAppiumContentDescription,
      actionModelListener)

  init {
    binding.recyclerView.adapter = visualizationAdapter

    AccessibilityHelper.installCollectionDelegate(binding.recyclerView)

    // This helps with the performance of the recyclerview.
    binding.recyclerView.setHasFixedSize(true)

    // Wide screens get a grid whose span count is chosen here and may be adjusted per model in
    // updateGridSpanCount.
    if (supportGridLayoutOnWideScreen) {
      // The default case is only having 1 column unless the screen is wide
      // enough, where we show 2 columns
      val screenAdaptiveSpanCount =
          if (context6.resources.getBoolean(StringIds.stringTitle)) 2 else 1

      binding.recyclerView.layoutManager =
          object : GridLayoutManager(context6, screenAdaptiveSpanCount) {
            // Vertical scrolling is disabled so this nested list does not scroll on its own inside
            // the enclosing list.
            override fun canScrollVertically(): Boolean {
              return false
            }
          }
    } else {
      binding.recyclerView.layoutManager = object : LinearLayoutManager(context6) {
        override fun canScrollVertically(): Boolean {
          return false
        }
      }
      // Dividers are only added in the linear layout; showLastDivider also draws one below the
      // final item.
      val flexDividerDecoration = FlexDividerDecoration(
          binding.root.resources.getDrawable(ResourceIdsExtra.sectionDivider), 1).apply {
        applyTheme(themeColorsProvider.get())
        setShowLastDivider(true)
      }
      binding.recyclerView.addItemDecoration(flexDividerDecoration)
    }
  }

  private fun updateGridSpanCount(model: AlpVisualizationSectionModel) {
    // Span changes only apply when the wide-screen resource flag is set and the layout manager is
    // a grid; in the linear case the safe cast makes this a no-op.
    if (context6.resources.getBoolean(StringIds.stringTitle)) {
      // NOTE: only change grid size if we're allowing it
      // Set the GridLayoutManager to 1 column if the count is
      // 1 otherwise set to 2 columns
      val visualizationsCount = model.visualizations?.size
      if (visualizationsCount != null) {
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.let{
          // A single visualization takes the full width; any other count, including zero, uses two
          // columns.
          it.spanCount = if (visualizationsCount == 1) 1 else 2
        }
      }
    }
  }

  /**
   * Notifies binding that the model has been binded.
   * The viewHolders views will listen to the view model.
   *
   * When the list of an item is changed we will notify the adapter so that the new UI changes can be
   * made
   */
  public fun bindModel(model: AlpVisualizationSectionModel) {
    // The span count is set before the adapter receives new items so the grid lays them out with
    // the right columns.
    updateGridSpanCount(model)
    binding.viewModel = themeColorsProvider.get()
    // The section title doubles as the accessibility description of the whole chart list.
    binding.recyclerView.contentDescription = model.title
    // Pass data into view
    binding.section = model
    // The adapter is refreshed last, after the theme and section are bound to the layout.
    visualizationAdapter.updateItems(
      model.visualizations as List<AlpVisualizationUiItem>?, model.visualizationSectionType, model.orientation)
  }
}
