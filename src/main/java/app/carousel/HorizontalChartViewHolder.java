/*
 * Shows a chart section as one horizontally scrolling row of charts. The constructor builds a
 * ChartAdapter with a horizontal LinearLayoutManager and sets fixed padding on the list. bind()
 * records the section id, applies the theme and paints a list background when the background flag
 * is false. It then forwards the chart items. As a RecyclerSection, the holder exposes its row and
 * section id, so SectionAdapter's state holder can restore the row's state after each bind.
 */
package app.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.ChartAdapter;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.ThemeBackgroundUtil;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;

import javax.inject.Provider;
import app.databinding2.AlpSectionBinding2;
import app.di.factories3.PerformanceTraceRouter;
import app.homepage.ActionListener;
import app.homepage.ChartViewTypeResolver;
import app.homepage.RecyclerSection;
import app.state.ThemeColors;
import app.util.KeyboardUtils2;

public class HorizontalChartViewHolder extends BindingViewHolder<AlpSectionBinding2> implements RecyclerSection {
    private final ChartAdapter chartAdapter;
    private final Provider<ThemeColors> themeProvider;
    /**
     * Null until the first bind(); afterwards it is the id of the section this recycled holder
     * shows.
     */
    private String sectionId;
    /**
     * SectionAdapter passes its tablet-layout flag here; the same value also goes to the
     * ChartAdapter.
     */
    private Boolean showBackground;

    HorizontalChartViewHolder(AlpSectionBinding2 binding,
                              ActionListener listener,
                              DocumentRepository documentRepository,
                              final Provider<ThemeColors> themeProvider,
                              ChartAccessibilityRepo properties,
                              PerformanceTraceRouter eventLogger,
                              Boolean showBackground,
                              Boolean useAppiumContentDescription,
                              ChartViewTypeResolver chartViewTypeResolver) {
        super(binding);

        this.themeProvider = themeProvider;
        this.showBackground = showBackground;
        chartAdapter = new ChartAdapter(
                documentRepository,
                properties,
                eventLogger,
                themeProvider,
                showBackground,
                useAppiumContentDescription,
                chartViewTypeResolver);
        binding.recyclerView.setAdapter(chartAdapter);
        chartAdapter.setActionModelListener(listener);

        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext6(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The helper converts 10 and 19 from dp to whole pixels with the current resources. That
        // gives equal side padding, a larger bottom padding and none at the top.
        int padding17 = KeyboardUtils2.dpToPxRounded(10f, getContext6().getResources());
        int bottomPadding = KeyboardUtils2.dpToPxRounded(19f, getContext6().getResources());
        binding.recyclerView.setPadding(padding17, 0, padding17, bottomPadding);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    @Override
    public void onRestored() { }

    public void bind(AlpChartSectionModel itemModel) {
        // Set first because SectionAdapter restores section state immediately after this bind,
        // keyed by getSectionId().
        sectionId = itemModel.getId();
        binding.setViewModel(themeProvider.get());
        // With the flag false, the list gets a background colour picked from the current theme on
        // every bind. With it true, the list background is left as the layout sets it.
        if (!showBackground) {
            int backgroundColor = ThemeBackgroundUtil.pickBackgroundColor(themeProvider.get(), showBackground, true);
            binding.recyclerView.setBackgroundColor(backgroundColor);
        }
        binding.setSection(itemModel);
        chartAdapter.updateItems(itemModel.getChartItems(), itemModel.getChartSectionType(), itemModel.getOrientation());
    }
}
