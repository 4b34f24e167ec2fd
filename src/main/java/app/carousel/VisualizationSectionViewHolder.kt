/*
 * Shows one visualization section as a horizontal list. Its adapter is created once per holder and
 * refilled on each bind. The constructor's dependencies go straight into VisualizationAdapter, and
 * the init block wires the adapter, layout manager and padding once. bindModel records the section
 * id reported through RecyclerSection and sets the binding variables. It applies a picked
 * background only in light theme, then hands the section's visualizations, type, orientation and
 * card size to the adapter.
 */
package app.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AlpSectionBinding2
import app.di.factories3.PerformanceTraceRouter
import app.homepage.ActionListener
import app.homepage.RecyclerSection
import app.state.ThemeColors
import app.util.KeyboardUtils2
import javax.inject.Provider
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.homepage.VisualizationAdapter
import app.visualization.AlpVisualizationUiItem
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.ThemeBackgroundUtil
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel

class VisualizationSectionViewHolder(
        binding: AlpSectionBinding2,
        actionModelListener: ActionListener,
        documentRepository: DocumentRepository,
        private val themeColorsProvider: Provider<ThemeColors>,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        performanceTraceRepository: PerformanceTraceRouter,
        private val isDarkTheme: Boolean,
        useAppiumContentDescription: Boolean,
) : BindingViewHolder<AlpSectionBinding2>(binding), RecyclerSection {
    /**
     * One adapter per holder, reused across binds, so all of its dependencies are fixed at
     * construction.
     */
    private val visualizationAdapter = VisualizationAdapter(
            documentRepository,
            chartAccessibilityPreferenceManager,
            performanceTraceRepository,
            themeColorsProvider,
            isDarkTheme,
            useAppiumContentDescription,
            actionModelListener
    )
    /**
     * Null until the first bindModel; getSectionId then returns the id of whichever section was
     * bound last.
     */
    private var sectionId: String? = null

    init {
        binding.recyclerView.adapter = visualizationAdapter
        binding.recyclerView.setHasFixedSize(true)
        // Horizontal and not reversed, so items run left to right starting from the first.
        binding.recyclerView.layoutManager = LinearLayoutManager(context6, RecyclerView.HORIZONTAL, false)

        // The values 10 and 19 go through dpToPxRounded with context6's resources; the list gets
        // side padding and bottom padding only, none on top.
        val horizontalPadding = KeyboardUtils2.dpToPxRounded(10f, context6.resources)
        val verticalPadding = KeyboardUtils2.dpToPxRounded(19f, context6.resources)
        binding.recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getSectionId(): String? {
        return sectionId
    }

    override fun onRestored() {
        // no-op
    }

    fun bindModel(model: AlpVisualizationSectionModel) {
        sectionId = model.id

        // Bind theme colors
        binding.viewModel = themeColorsProvider.get()

        // Set background color when not in dark theme
        if (!isDarkTheme) {
            val themeColors = themeColorsProvider.get()
            val backgroundColor = ThemeBackgroundUtil.pickBackgroundColor(themeColors, false, true)
            // In dark theme no background is set here, so whatever the view already has stays.
            binding.recyclerView.setBackgroundColor(backgroundColor)
        }

        binding.section = model

        // Items are replaced on every bind, and cardSize is assigned after updateItems.
        visualizationAdapter.updateItems(model.visualizations as List<AlpVisualizationUiItem>?, model.visualizationSectionType, model.orientation)
        visualizationAdapter.cardSize = model.cardSize
    }
}
