/*
 * Shows a chart section as a non-scrolling block of charts inside the parent feed, either as a
 * grid or as a single column chosen at construction. The constructor builds a ChartAdapter and
 * attaches it. It installs a layout manager with vertical scrolling disabled, so the outer feed
 * does the scrolling. The column variant also adds a themed divider that is drawn after the last
 * row too. bind() then fits the grid's span count to the number of charts, applies the theme and
 * section to the binding, and hands the chart items to the adapter.
 */
package app.carousel;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.ChartAdapter;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.FlexDividerDecoration;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;

import javax.inject.Provider;
import app.databinding2.AlpSectionBinding2;
import app.di.factories3.PerformanceTraceRouter;
import app.homepage.ActionListener;
import app.homepage.ChartViewTypeResolver;
import app.res.BoolIds;
import app.res.DrawableIds;
import app.state.ThemeColors;

public class ChartSectionViewHolder extends BindingViewHolder<AlpSectionBinding2> {
    private final ChartAdapter chartAdapter;
    /**
     * Kept so bind() can fetch the theme that is current at each bind, not only the one at
     * construction.
     */
    private final Provider<ThemeColors> themeProvider;

    ChartSectionViewHolder(AlpSectionBinding2 binding, boolean isGrid, final Provider<ThemeColors> themeProvider, ActionListener listener, DocumentRepository documentRepository, ChartAccessibilityRepo properties, PerformanceTraceRouter eventLogger, Boolean showBackground, Boolean useAppiumContentDescription,
                           ChartViewTypeResolver chartViewTypeResolver) {
        super(binding);

        this.themeProvider = themeProvider;
        chartAdapter = new ChartAdapter(documentRepository,
                properties,
                eventLogger,
                themeProvider,
                showBackground,
                useAppiumContentDescription,
                chartViewTypeResolver);
        binding.recyclerView.setAdapter(chartAdapter);
        chartAdapter.setActionModelListener(listener);

        binding.recyclerView.setHasFixedSize(true);
        // SectionAdapter passes true for CHART_VERTICAL_COL and false for CHART_SINGLE_COL.
        if (isGrid) {
            // Initial column count comes from a resource flag: 2 when it is set, 1 otherwise.
            // updateSpanCount may still lower 2 to 1 at bind time.
            boolean isTwoSpans = getContext6().getResources().getBoolean(BoolIds.isTwoSpanLayout);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext6(), isTwoSpans ? 2 : 1) {
                // Vertical scrolling is switched off so this nested list lays out every row and
                // leaves scrolling to the outer feed.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext6(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.recyclerView.setLayoutManager(layoutManager);

            FlexDividerDecoration decoration = new FlexDividerDecoration(
                    binding.getRoot().getResources().getDrawable(DrawableIds.sectionDivider),
                    1);
            // The theme is applied to the divider before it is added, so the first draw already
            // uses themed colours.
            decoration.applyTheme(themeProvider.get());
            // Draws a divider after the final row as well as between rows.
            decoration.setShowLastDivider(true);
            binding.recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * Acts only when the resource asks for two spans, chart items exist and the manager is a grid;
     * column holders keep their LinearLayoutManager untouched. Example: on a two-span layout, a
     * section with 1 chart gets span 1 so the chart fills the width, while 2 or more charts get
     * span 2.
     */
    private void updateSpanCount(AlpChartSectionModel itemModel) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        boolean isTwoSpans = getContext6().getResources().getBoolean(BoolIds.isTwoSpanLayout);
        if (isTwoSpans && itemModel.getChartItems() != null && layoutManager instanceof GridLayoutManager) {
            if (itemModel.getChartItems().size() == 1) {
                ((GridLayoutManager) layoutManager).setSpanCount(1);
            } else {
                ((GridLayoutManager) layoutManager).setSpanCount(2);
            }
        }
    }

    public void bind(AlpChartSectionModel itemModel) {
        // Span count is set before items reach the adapter, so the next layout pass already uses
        // the new column count.
        updateSpanCount(itemModel);

        binding.setViewModel(themeProvider.get());
        // The section title doubles as the accessibility description of the chart list.
        binding.recyclerView.setContentDescription(itemModel.getTitle());
        binding.setSection(itemModel);
        chartAdapter.updateItems(itemModel.getChartItems(), itemModel.getChartSectionType(), itemModel.getOrientation());
    }
}
