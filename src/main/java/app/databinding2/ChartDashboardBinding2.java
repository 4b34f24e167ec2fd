/*
 * Binds a chart dashboard layout made of included toolbar, header, empty-result and
 * category-filter layouts. Theme colors from a ThemeColors LiveData are applied to the views, and
 * chart, row, progress and refresh state follows LiveData exposed by a ChartViewModel. Setters,
 * LiveData observers and included bindings only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and reruns only the blocks whose masks they
 * hit. Every mask includes bit 14, so invalidateAll, which the constructor calls, forces every
 * block on the first pass, and the five contained bindings are invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh;
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import app.chart.ChartType;
import app.chart.ChartViewModel;
import app.livedata.BooleanLiveData;
import app.res.R2;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class ChartDashboardBinding2 extends ChartDashboardBinding {

    /**
     * Maps each slot that hosts include tags to the included layout names, the slots their
     * bindings land in and their layout ids; mapBindings uses it to build the nested bindings in
     * slots 14 to 18.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views with no binding expression of their own, mapped by view id to slots 19 to 22, so
     * mapBindings still stores them for the base-class constructor.
     */
    private static final SparseIntArray VIEWS_BY_ID;

    private final ConstraintLayout rootLayout;

    // one bit per observed field and variable, bit 14 marks a full invalidation
    private long dirtyFlags = -1L;

    static {
        // 23 slots: slot 0 is the root ConstraintLayout, 1 to 13 are bound views, 14 to 18 are
        // included bindings and 19 to 22 are views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        // Slot 1 hosts one include bound into slot 14, slot 4 hosts three (15 to 17) and slot 13
        // hosts one (18).
        INCLUDES.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{14}, new int[]{R2.LayoutIds.toolbar_simple});
        INCLUDES.setIncludes(4, new String[]{"empty_search_result", "header_layout_time_series", "header_layout_pa_score"}, new int[]{15, 16, 17}, new int[]{R2.LayoutIds.empty_search_result, R2.LayoutIds.header_layout_time_series, R2.LayoutIds.header_layout_pa_score});
        INCLUDES.setIncludes(13, new String[]{"chart_category_filter"}, new int[]{18}, new int[]{R2.LayoutIds.chart_category_filter});

        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R2.ViewIds.text_view, 19);
        VIEWS_BY_ID.put(R2.ViewIds.card_view, 20);
        VIEWS_BY_ID.put(R2.ViewIds.button, 21);
        VIEWS_BY_ID.put(R2.ViewIds.linear_layout, 22);
    }

    public ChartDashboardBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the 23-slot array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_BY_ID));
    }

    private ChartDashboardBinding2(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // 13 is the number of local observable fields, matching ids 0 to 12 in onFieldChange; each
        // cast index must match the layout's slot numbering, and one view argument is passed as
        // null rather than taken from a slot.
        super(
                bindingComponent,
                root,
                13,
                (BannerMessageView) bindings[2],
                (BarChart) bindings[7],
                (BarChartViewerView) bindings[12],
                (ChartCategoryFilterBinding) bindings[18],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[5],
                (TextView) bindings[19],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[22],
                null,
                (PieChart) bindings[8],
                (TitleBinding6) bindings[15],
                (LinearLayout) bindings[4],
                (PaScoreHeaderBinding) bindings[17],
                (ScreenBinding5) bindings[16],
                (LineChart) bindings[6],
                (LineChartViewerView) bindings[11],
                (ProgressView) bindings[9],
                (AppCompatButton) bindings[21],
                (MaterialCardView) bindings[20],
                (CustomSwipeToRefresh) bindings[3],
                (ThemedToolbarBinding3) bindings[14],
                (LinearLayout) bindings[1]);
        // Clears the tags that mapBindings matched on when it located these views.
        this.banner.setTag(null);
        this.barChart.setTag(null);
        this.barChartViewer.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding instead of scheduling a pass of their own.
        setContainedBinding(this.summary);
        this.filterRow.setTag(null);
        this.legendRow.setTag(null);
        this.chartRow.setTag(null);
        this.pieChart.setTag(null);
        setContainedBinding(this.legend);
        this.metricRow.setTag(null);
        setContainedBinding(this.metric);
        setContainedBinding(this.trend);
        this.lineChart.setTag(null);
        this.lineChartViewer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.refresh.setTag(null);
        setContainedBinding(this.emptyState);
        this.container.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with every block dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    /**
     * Local field 1 handler: only fieldId 0, the all-properties id, raises bit 1 (value 2), which
     * mask 0x6002 tests; any other fieldId returns false and no rebind is requested.
     */
    private boolean onChangeLoading(MediatorLiveData<Boolean> loading, int fieldId) {
        switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10 handler: raises bit 10 (value 1024), which keeps hasPendingBindings true
     * until the next pass clears the flags.
     */
    private boolean onChangeCategoryFilter(ChartCategoryFilterBinding categoryFilter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1024L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeChartFilter(ChipScrollBaseBinding chartFilter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 512L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local field 12 handler: raises bit 12 (value 4096).
     */
    private boolean onChangeEmptyResult(TitleBinding6 emptyResult, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4096L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local field 4 handler: raises bit 4 (value 16).
     */
    private boolean onChangePaScoreHeader(PaScoreHeaderBinding paScoreHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local field 2 handler: raises bit 2 (value 4).
     */
    private boolean onChangeTimeSeriesHeader(ScreenBinding5 timeSeriesHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local field 0 handler: raises bit 0, which together with bit 14 forms mask 0x4001, so every
     * theme color is reapplied on the next pass.
     */
    private boolean onChangeChartData(LiveData<ThemeColors> chartData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ThemedToolbarBinding3 toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local field 8 handler: raises bit 8, caught by mask 0x6100, which recomputes which chart
     * views are visible.
     */
    private boolean onChangeChartType(MutableLiveData<ChartType> chartState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 256L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeExpanded(MutableLiveData<Boolean> expanded, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2048L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local field 3 handler: raises bit 3 (value 8), tested by mask 0x6008.
     */
    private boolean onChangeRefreshing(MutableLiveData<Boolean> refreshing, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local field 5 handler: raises bit 5 (value 32), tested by mask 0x6020 for the swipe-refresh
     * indicator.
     */
    private boolean onChangeFilterState(BooleanLiveData filterState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    /**
     * Local field 6 handler: raises bit 6 (value 64), tested by mask 0x6040 for the progress view.
     */
    private boolean onChangeSelected(MutableLiveData<Boolean> selected, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setData(LiveData<ThemeColors> data) {
        // Moves the observer under local id 0 from any previous LiveData to this one before
        // storing it, so later value changes arrive through onFieldChange as id 0.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies listeners of property id 177, the same id setVariable routes here, before
        // scheduling the rebind.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Reads source values only for the dirty groups, then writes views only for those same groups,
     * and finally lets the five contained bindings run their own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the same lock the setters use, so a change arriving
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> data = this.data;
        ChartViewModel state = this.state;

        ThemeColors colorsValue = null;
        int colorsHeaderColor = 0;
        int colorsBackgroundColor = 0;

        boolean refreshEnabled = false;
        boolean showEmpty = false;
        boolean isRefreshing = false;
        boolean showProgress = false;
        boolean isBarChart = false;
        boolean isLineChart = false;
        boolean isPieChart = false;
        boolean loading = false;

        // Example: after only setData, flags are 1; 1 & 0x4001 is nonzero, so colors are read,
        // while 1 & 0x6002 is 0 and the view-model blocks are skipped. A null LiveData or value
        // leaves both colors at 0.
        if ((dirtyFlags & 0x4001L) != 0) {
            colorsValue = data != null ? data.getValue() : null;
            if (colorsValue != null) {
                colorsHeaderColor = colorsValue.getHeaderColor();
                colorsBackgroundColor = colorsValue.getBackgroundColor();
            }
        }
        // Each 0x6xxx mask includes bit 13 from setState, so a new view model re-reads every
        // LiveData it exposes. The registration swaps the observer under id 1 to the current
        // source, or drops it when state is null, and safeUnbox turns a null value into false.
        if ((dirtyFlags & 0x6002L) != 0) {
            LiveData<Boolean> refreshEnabledLiveData = state != null ? state.getOnlineState() : null;
            updateLiveDataRegistration(1, refreshEnabledLiveData);
            refreshEnabled = ViewDataBinding.safeUnbox(refreshEnabledLiveData != null ? refreshEnabledLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            LiveData<Boolean> showEmptyLiveData = state != null ? state.getShowEmptyLiveData() : null;
            updateLiveDataRegistration(3, showEmptyLiveData);
            showEmpty = ViewDataBinding.safeUnbox(showEmptyLiveData != null ? showEmptyLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            LiveData<Boolean> refreshingLiveData = state != null ? state.loadingState : null;
            updateLiveDataRegistration(5, refreshingLiveData);
            isRefreshing = ViewDataBinding.safeUnbox(refreshingLiveData != null ? refreshingLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            LiveData<Boolean> progressLiveData = state != null ? state.getRefreshLiveData() : null;
            updateLiveDataRegistration(6, progressLiveData);
            showProgress = ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
        }
        // A null chart type leaves all three flags false, which hides every chart view below.
        if ((dirtyFlags & 0x6100L) != 0) {
            LiveData<ChartType> chartTypeLiveData = state != null ? state.getChartStateLiveData() : null;
            updateLiveDataRegistration(8, chartTypeLiveData);
            ChartType chartType = chartTypeLiveData != null ? chartTypeLiveData.getValue() : null;
            isBarChart = chartType == ChartType.Bar;
            isPieChart = chartType == ChartType.Pie;
            isLineChart = chartType == ChartType.Line;
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            LiveData<Boolean> loadingLiveData = state != null ? state.getLoadingLiveData() : null;
            updateLiveDataRegistration(11, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
        }
        // A color of 0 from a missing theme still becomes a transparent ColorDrawable, so
        // backgrounds are replaced rather than left as they were.
        if ((dirtyFlags & 0x4001L) != 0) {
            {
                Drawable background = Converters.convertColorToDrawable(colorsHeaderColor);
                ViewBindingAdapter.setBackground(this.banner, background);
            }
            {
                BindingAdapters.bindBannerTheme(this.banner, colorsValue);
            }
            {
                Drawable background = Converters.convertColorToDrawable(colorsBackgroundColor);
                ViewBindingAdapter.setBackground(this.legendRow, background);
            }
            {
                Drawable background = Converters.convertColorToDrawable(colorsBackgroundColor);
                ViewBindingAdapter.setBackground(this.chartRow, background);
            }
            // Passes the LiveData itself, not its current value, so the contained bindings read it
            // during their own passes.
            this.metric.setState(data);
            this.trend.setStateData(data);
            {
                Drawable background = Converters.convertColorToDrawable(colorsBackgroundColor);
                ViewBindingAdapter.setBackground(this.lineChart, background);
            }
            {
                ProgressView.setThemeColors(this.progress, colorsValue);
            }
            this.emptyState.setData(data);
        }
        // At most one of the three flags is true, so at most one chart kind shows; the bar and
        // line charts toggle together with their viewer views.
        if ((dirtyFlags & 0x6100L) != 0) {
            {
                ViewUtils.setVisible(this.barChart, isBarChart);
            }
            {
                ViewUtils.setVisible(this.barChartViewer, isBarChart);
            }
            {
                ViewUtils.setVisible(this.pieChart, isPieChart);
            }
            {
                ViewUtils.setVisible(this.lineChart, isLineChart);
            }
            {
                ViewUtils.setVisible(this.lineChartViewer, isLineChart);
            }
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            {
                ViewUtils.setVisible(this.filterRow, showEmpty);
            }
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            {
                ViewUtils.setVisible(this.legendRow, loading);
            }
            {
                ViewUtils.setVisible(this.metricRow, loading);
            }
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            {
                ViewUtils.setVisible(this.progress, showProgress);
            }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            {
                this.refresh.setRefreshing(isRefreshing);
            }
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            {
                BindingAdapters.bindRefreshEnabled(this.refresh, refreshEnabled);
            }
        }
        // Runs after this binding's own writes, so the contained bindings see the LiveData just
        // handed to them in the same frame.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.legend);
        ViewDataBinding.executeBindingsOn(this.trend);
        ViewDataBinding.executeBindingsOn(this.metric);
        ViewDataBinding.executeBindingsOn(this.summary);
    }

    /**
     * Registers nothing itself; bit 13 makes the next pass re-read and re-register every
     * view-model LiveData through the 0x6xxx masks.
     */
    @Override
    public void setState(ChartViewModel state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 8192L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * True if any local bit is set, checked first under the lock, or if any of the five contained
     * bindings still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (legend.hasPendingBindings()) {
            return true;
        }
        if (trend.hasPendingBindings()) {
            return true;
        }
        if (metric.hasPendingBindings()) {
            return true;
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs bit 14, which every mask in executeBindings includes, so the next
     * pass rebinds everything; the contained bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16384L;
        }
        emptyState.invalidateAll();
        legend.invalidateAll();
        trend.invalidateAll();
        metric.invalidateAll();
        summary.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration (0 to 12) and picks the handler
     * whose bit to raise; a true result makes the base class schedule a rebind, and unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            case 0 -> onChangeChartData((LiveData<ThemeColors>) object, fieldId);
            case 1 -> onChangeLoading((MediatorLiveData<Boolean>) object, fieldId);
            case 2 -> onChangeTimeSeriesHeader((ScreenBinding5) object, fieldId);
            case 3 -> onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 4 -> onChangePaScoreHeader((PaScoreHeaderBinding) object, fieldId);
            case 5 -> onChangeFilterState((BooleanLiveData) object, fieldId);
            case 6 -> onChangeSelected((MutableLiveData<Boolean>) object, fieldId);
            case 7 -> onChangeToolbar((ThemedToolbarBinding3) object, fieldId);
            case 8 -> onChangeChartType((MutableLiveData<ChartType>) object, fieldId);
            case 9 -> onChangeChartFilter((ChipScrollBaseBinding) object, fieldId);
            case 10 -> onChangeCategoryFilter((ChartCategoryFilterBinding) object, fieldId);
            case 11 -> onChangeExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 12 -> onChangeEmptyResult((TitleBinding6) object, fieldId);
            default -> false;
        };
    }

    /**
     * Passes the same owner to each contained binding so their LiveData registrations follow this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        legend.setLifecycleOwner(lifecycleOwner);
        trend.setLifecycleOwner(lifecycleOwner);
        metric.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than 177 or 191; a value of the wrong class for a matching id
     * fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) value);
        } else if (191 == variableId) {
            setState((ChartViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
