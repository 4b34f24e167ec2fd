/*
 * Keeps a chart dashboard screen in step with two inputs. The first is a LiveData of ThemeColors,
 * which colours the banner, rows and progress view and is passed on to the included bindings. The
 * second is a ChartViewModel, whose LiveData decide which chart shows, whether the filter row,
 * legend row and progress view are visible, and the swipe-to-refresh state. Observed sources
 * report through onFieldChange, whose handlers only set bits in mDirtyFlags. executeBindings then
 * takes a snapshot of the bits, re-reads and re-applies only the groups those bits touch, and
 * finally flushes the six included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.res.R;
import app.state.ThemeColors;
import util.ViewAdapters;

/**
 * Binds the chart viewer layout to an ThemeColors LiveData (theme colours) and a ChartViewModel
 * (visibility, refresh and progress state). mDirtyFlags holds one bit per observed source. Bits
 * 0-12 match the local field ids in onFieldChange, bit 13 (0x2000) marks a new view model, bit 14
 * (0x4000) forces a full rebind, and bits 15-16 record which branch the empty-state test took
 * during a single pass.
 */
public class ChartViewerBinding extends ChartDashboardBinding {

    /**
     * Records which included layouts fill which container slots. It is built once in the static
     * block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots in the bindings array, so mapBindings can find views that the
     * layout reaches by id rather than by binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with the single
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Holds the pie chart section at slot 8. Its visibility follows the Pie chart type.
     */
    @NonNull
    private final LinearLayout mboundView8;

    /**
     * mapBindings walks the inflated tree into a 24-slot array. Slots 0 to 11 hold tagged views,
     * slots 12 to 17 hold the included layouts placed by sIncludes, and slots 18 to 23 hold the
     * views found through sViewsWithIds.
     */
    public ChartViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ChartViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 13 sizes the base class's observer table for local ids 0 through 12. Each
        // array slot is cast to the type the superclass constructor expects.
        super(bindingComponent, root, 13, (BannerMessageView) bindings[2], (BarChart) bindings[7],
                (BarChartViewerView) bindings[23], (ChartCategoryFilterBinding) bindings[17],
                (LinearLayout) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[18],
                (LinearLayout) bindings[10], null, (ChipScrollBaseBinding) bindings[16], (PieChart) bindings[19],
                (TitleBinding6) bindings[13], (LinearLayout) bindings[4],
                (PaScoreHeaderBinding) bindings[15], (ScreenBinding5) bindings[14],
                (LineChart) bindings[6], (LineChartViewerView) bindings[22], (ProgressView) bindings[9],
                (AppCompatButton) bindings[21], (MaterialCardView) bindings[20], (CustomSwipeToRefresh) bindings[3],
                (ThemedToolbarBinding3) bindings[12], (LinearLayout) bindings[1]);
        // Once the views are mapped, their binding tags are cleared. Each included binding is
        // attached with setContainedBinding so it is treated as a child of this binding.
        this.banner.setTag(null);
        this.barChart.setTag(null);
        setContainedBinding(this.summary);
        this.filterRow.setTag(null);
        this.legendRow.setTag(null);
        this.chartRow.setTag(null);
        setContainedBinding(this.panel);
        setContainedBinding(this.legend);
        this.metricRow.setTag(null);
        setContainedBinding(this.metric);
        setContainedBinding(this.trend);
        this.lineChart.setTag(null);
        // The root ConstraintLayout and the pie container are the only mapped views kept as
        // private fields here; the other views are reached through inherited fields.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.progress.setTag(null);
        this.refresh.setTag(null);
        setContainedBinding(this.emptyState);
        this.container.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be looked up from
        // that view. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every handler follows one pattern. A whole-object change (fieldId 0) sets the source's dirty
     * bit and returns true, and that return makes the base class request a rebind. Any
     * property-specific fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelData(LiveData<ThemeColors> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 3 (value 8). That bit feeds both the showEmpty value and the filter row's
     * visibility.
     */
    private boolean onChangeEmptyState(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * The included-binding handlers, for local ids 2, 4, 7, 9, 10 and 12, set bits that appear in
     * none of executeBindings' masks. A change from them therefore causes a pass that only flushes
     * the included bindings.
     */
    private boolean onChangeTimeSeriesHeader(ScreenBinding5 timeSeriesHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 1 (value 2) makes the next pass re-read the online-state LiveData, whose value enables
     * or disables swipe-to-refresh.
     */
    private boolean onChangeRefreshEnabled(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 6 (value 64) controls when the progress view's visibility is recomputed.
     */
    private boolean onChangeProgressVisible(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangePaScoreHeader(PaScoreHeaderBinding paScoreHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 5 (value 32) controls when refresh.setRefreshing runs again.
     */
    private boolean onChangeRefreshing(BooleanLiveData pinState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeToolbar(ThemedToolbarBinding3 toolbarSimpleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeDonutFilter(ChipScrollBaseBinding chipScrollBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 8 (value 256) belongs to three masks: chart visibility (0x6100), the empty-state and
     * filter-row group (0x6108) and the outer view-model gate (0x696a). It is in the filter-row
     * group because the filter row hides for pie charts.
     */
    private boolean onChangeChartType(MutableLiveData<ChartType> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeChartFilter(ChartCategoryFilterBinding chartCategoryFilterBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 11 (value 2048) controls when the legend row's visibility is recomputed.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeEmptySearch(TitleBinding6 emptySearchResultBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Registering the LiveData at local id 0 sends its later value changes to
     * onChangeViewModelData, and passing null removes the previous observer. notifyPropertyChanged
     * informs listeners on this binding's own properties, and requestRebind then schedules the
     * pass.
     */
    @Override
    public void setData(@Nullable LiveData<ThemeColors> data) {
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * The view model itself is not observed; only bit 13 is set. Every view-model mask includes
     * 0x2000, so the next pass re-reads and re-registers each of the model's LiveData, replacing
     * observers that were tied to the old model. The theme group (0x4001) is left untouched.
     */
    @Override
    public void setState(@Nullable ChartViewModel state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the six included bindings, so their LiveData observation follows the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.legend.setLifecycleOwner(lifecycleOwner);
        this.trend.setLifecycleOwner(lifecycleOwner);
        this.metric.setLifecycleOwner(lifecycleOwner);
        this.panel.setLifecycleOwner(lifecycleOwner);
        this.summary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes generic variable assignments to the typed setters, using the same ids the setters
     * notify with. Any other id returns false, which signals that the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (177 == variableId) {
            setData((LiveData) variable);
            return true;
        } else if (191 != variableId) {
            return false;
        } else {
            setState((ChartViewModel) variable);
            return true;
        }
    }

    static {
        // Each setIncludes call gives the container slot, the include tag names, the target slots
        // in the bindings array and the layout resources. For example, slot 4 receives three
        // includes, placed in slots 13, 14 and 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{12}, new int[]{R.layout.toolbar_simple});
        sIncludes.setIncludes(4, new String[]{"empty_search_result", "header_layout_time_series", "header_layout_pa_score"}, new int[]{13, 14, 15}, new int[]{R.layout.empty_search_result, R.layout.header_layout_time_series, R.layout.header_layout_pa_score});
        sIncludes.setIncludes(8, new String[]{"dount_category_filter"}, new int[]{16}, new int[]{R.layout.dount_category_filter});
        sIncludes.setIncludes(11, new String[]{"chart_category_filter"}, new int[]{17}, new int[]{R.layout.chart_category_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelText, 18);
        sViewsWithIds.put(R.id.pieChart, 19);
        sViewsWithIds.put(R.id.cardView, 20);
        sViewsWithIds.put(R.id.actionButton, 21);
        sViewsWithIds.put(R.id.lineChartViewer, 22);
        sViewsWithIds.put(R.id.barChartViewer, 23);
    }

    /**
     * Reports pending work when this binding has dirty bits or any included binding reports
     * pending work. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.legend.hasPendingBindings()) {
            return true;
        }
        if (this.trend.hasPendingBindings()) {
            return true;
        }
        if (this.metric.hasPendingBindings()) {
            return true;
        }
        if (this.panel.hasPendingBindings()) {
            return true;
        }
        return this.summary.hasPendingBindings();
    }

    /**
     * Assigns instead of OR-ing, because every mask executeBindings tests contains 0x4000, so that
     * bit alone makes every group run. The included bindings are invalidated too, so the whole
     * tree refreshes in one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384;
        }
        this.emptyState.invalidateAll();
        this.legend.invalidateAll();
        this.trend.invalidateAll();
        this.metric.invalidateAll();
        this.panel.invalidateAll();
        this.summary.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches by local id to the matching handler. Any id outside 0 to 12 is ignored and
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelData((LiveData) object, fieldId);
            case 1:
                return onChangeRefreshEnabled((MediatorLiveData) object, fieldId);
            case 2:
                return onChangeTimeSeriesHeader((ScreenBinding5) object, fieldId);
            case 3:
                return onChangeEmptyState((MutableLiveData) object, fieldId);
            case 4:
                return onChangePaScoreHeader((PaScoreHeaderBinding) object, fieldId);
            case 5:
                return onChangeRefreshing((BooleanLiveData) object, fieldId);
            case 6:
                return onChangeProgressVisible((MutableLiveData) object, fieldId);
            case 7:
                return onChangeToolbar((ThemedToolbarBinding3) object, fieldId);
            case 8:
                return onChangeChartType((MutableLiveData) object, fieldId);
            case 9:
                return onChangeDonutFilter((ChipScrollBaseBinding) object, fieldId);
            case 10:
                return onChangeChartFilter((ChartCategoryFilterBinding) object, fieldId);
            case 11:
                return onChangeLoading((MutableLiveData) object, fieldId);
            case 12:
                return onChangeEmptySearch((TitleBinding6) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing the flags under the lock means a change that lands during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<ThemeColors> dataLiveData = this.data;
        ChartViewModel chartViewModel = this.state;
        ThemeColors itemState;
        int itemStateBackgroundColor;
        int itemStateAccentColor;
        // Theme group, run for a new ThemeColors LiveData or a full rebind. A null LiveData or a
        // null value falls back to 0 for both colours, and convertColorToDrawable turns 0 into a
        // transparent ColorDrawable.
        if ((dirtyFlags & 0x4001L) != 0) {
            if (dataLiveData != null) {
                itemState = dataLiveData.getValue();
            } else {
                itemState = null;
            }
            if (itemState != null) {
                itemStateBackgroundColor = itemState.getBackgroundColor();
                itemStateAccentColor = itemState.getAccentColor();
            } else {
                itemStateBackgroundColor = 0;
                itemStateAccentColor = 0;
            }
        } else {
            itemState = null;
            itemStateBackgroundColor = 0;
            itemStateAccentColor = 0;
        }
        LiveData chartViewModelChartStateLiveData;
        ChartType chartType;
        boolean showProgress;
        boolean isPie;
        boolean refreshing;
        boolean showEmpty;
        boolean isLine;
        boolean isBar;
        boolean showLegendRow;
        boolean refreshEnabled;
        // Outer gate for everything read from the view model. It is the union of the inner masks,
        // so when none of bits 1, 3, 5, 6, 8, 11, 13 or 14 is set, every derived value defaults to
        // false or null.
        if ((dirtyFlags & 0x696aL) != 0) {
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData liveData;
                if (chartViewModel != null) {
                    liveData = chartViewModel.getOnlineState();
                } else {
                    liveData = null;
                }
                // Re-registering at the same id on each pass keeps the observer on whichever
                // LiveData the current model returns. safeUnbox maps a null value or a null
                // LiveData to false.
                updateLiveDataRegistration(1, liveData);
                refreshEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            // The result of the empty test is recorded in the local copy of dirtyFlags: true sets
            // 0x10000 and false sets 0x8000. The not-pie check below is gated on 0x10000 alone.
            long showEmptyFlags = dirtyFlags & 0x6108L;
            if (showEmptyFlags != 0) {
                LiveData liveData;
                if (chartViewModel != null) {
                    liveData = chartViewModel.getShowEmptyLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                showEmpty = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (showEmptyFlags != 0) {
                    if (showEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                showEmpty = false;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData liveData;
                if (chartViewModel != null) {
                    liveData = chartViewModel.loadingState;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                refreshing = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData liveData;
                if (chartViewModel != null) {
                    liveData = chartViewModel.getRefreshLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                showProgress = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showProgress = false;
            }
            // At most one of isBar, isPie and isLine can be true. A null chart type, or any other
            // type, leaves all three chart views hidden.
            if ((dirtyFlags & 0x6100L) != 0) {
                if (chartViewModel != null) {
                    chartViewModelChartStateLiveData = chartViewModel.getChartStateLiveData();
                } else {
                    chartViewModelChartStateLiveData = null;
                }
                updateLiveDataRegistration(8, chartViewModelChartStateLiveData);
                if (chartViewModelChartStateLiveData != null) {
                    chartType = (ChartType) chartViewModelChartStateLiveData.getValue();
                } else {
                    chartType = null;
                }
                isBar = chartType == ChartType.Bar;
                isPie = chartType == ChartType.Pie;
                isLine = chartType == ChartType.Line;
            } else {
                isBar = false;
                isLine = false;
                isPie = false;
                chartType = null;
                chartViewModelChartStateLiveData = null;
            }
            // The value of getLoadingLiveData decides the legend row's visibility.
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData liveData;
                if (chartViewModel != null) {
                    liveData = chartViewModel.getLoadingLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                showLegendRow = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showLegendRow = false;
            }
        } else {
            showLegendRow = false;
            isBar = false;
            isLine = false;
            showEmpty = false;
            refreshing = false;
            isPie = false;
            showProgress = false;
            refreshEnabled = false;
            chartType = null;
            chartViewModelChartStateLiveData = null;
        }
        // The "not a pie chart" check is only evaluated when the empty flag is set
        boolean notPie;
        // This block runs only when showEmpty was true. It fetches the chart-type LiveData again
        // and re-registers it at id 8; with no view model it falls back to the type read above.
        // Example: showEmpty is true and the type is Bar, so notPie is true and the filter row
        // shows; with Pie the row stays hidden.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData currentChartTypeLiveData = chartViewModel != null ? chartViewModel.getChartStateLiveData() : chartViewModelChartStateLiveData;
            updateLiveDataRegistration(8, currentChartTypeLiveData);
            if ((currentChartTypeLiveData != null ? (ChartType) currentChartTypeLiveData.getValue() : chartType) != ChartType.Pie) {
                notPie = true;
            } else {
                notPie = false;
            }
        } else {
            notPie = false;
        }
        long filterRowFlags = dirtyFlags & 0x6108L;
        // The filter row is visible only when showEmpty is true and the chart is not a pie. When
        // showEmpty is false the result is false whatever the chart type is.
        boolean showFilterRow = filterRowFlags != 0 ? (showEmpty ? notPie : false) : false;
        if ((dirtyFlags & 0x4001L) != 0) {
            // The background colour goes to the banner, and the accent colour goes to both the
            // legend row and the chart row. The same LiveData is then passed to four included
            // bindings.
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(itemStateBackgroundColor));
            BindingAdapters.bindBannerTheme(this.banner, itemState);
            ViewBindingAdapter.setBackground(this.legendRow, Converters.convertColorToDrawable(itemStateAccentColor));
            ViewBindingAdapter.setBackground(this.chartRow, Converters.convertColorToDrawable(itemStateAccentColor));
            this.metric.setState(dataLiveData);
            this.trend.setStateData(dataLiveData);
            ProgressView.setThemeColors(this.progress, itemState);
            this.emptyState.setData(dataLiveData);
        }
        // Each view update runs only when its own source changed, the view model changed or a full
        // rebind is in progress, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x6100L) != 0) {
            ViewAdapters.setVisible(this.barChart, isBar);
            ViewAdapters.setVisible(this.lineChart, isLine);
            ViewAdapters.setVisible(this.mboundView8, isPie);
        }
        if (filterRowFlags != 0) {
            ViewAdapters.setVisible(this.filterRow, showFilterRow);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            ViewAdapters.setVisible(this.legendRow, showLegendRow);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            ViewAdapters.setVisible(this.progress, showProgress);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // The refreshing value comes from the view model's loadingState field, read directly
            // rather than through a getter.
            this.refresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            BindingAdapters.bindRefreshEnabled(this.refresh, refreshEnabled);
        }
        // The included bindings are flushed last, after their inputs were set above, so they bind
        // with the new values in this same pass.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.legend);
        ViewDataBinding.executeBindingsOn(this.trend);
        ViewDataBinding.executeBindingsOn(this.metric);
        ViewDataBinding.executeBindingsOn(this.panel);
        ViewDataBinding.executeBindingsOn(this.summary);
    }
}
