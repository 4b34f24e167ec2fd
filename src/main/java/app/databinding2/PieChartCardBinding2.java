/*
 * Binds a pie chart card layout to a ThemeColors view model. setViewModel sets bit 0x1 and
 * requests a rebind. executeBindings then applies the colours to the container background, the
 * card background and the title text, and on API 28 and above to the card's spot-shadow colour.
 * The chart, legend list, subtitle and chart container are mapped by id and exposed through the
 * base class, but nothing here binds values to them. The view model is a plain value rather than
 * an observed field, so the local field count is zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.ViewIds;
import app.state.ThemeColors;

public class PieChartCardBinding2 extends ChartSectionBindingBase {
    // Included Layouts

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The chart container, chart, legend list and subtitle are mapped by id into slots 3 to 6.
        viewIdMap.put(ViewIds.chartContainer, 3);
        viewIdMap.put(ViewIds.pieChart, 4);
        viewIdMap.put(ViewIds.legendList, 5);
        viewIdMap.put(ViewIds.chartSubtitle, 6);
    }

    // Data Binding Fields
    // 0x1: view model, 0x4: full rebind
    private long dirtyFlags = -1L;

    public PieChartCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, are mapped, and the private constructor casts each to the type the
        // base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private PieChartCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                               , (LinearLayout) bindings[0]
                               , (PieChart) bindings[4]
                               , (MaterialCardView) bindings[1]
                               , (LinearLayout) bindings[3]
                               , (TextView) bindings[2]
                               , (TextView) bindings[6]
                               , (RecyclerView) bindings[5]
                   );
        this.container.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 0x4 set, which the mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Stores the flag in the base-class field without setting a dirty bit or requesting a rebind,
     * so it changes no view by itself.
     */
    @Override
    public void setDimmed(@Nullable Boolean dimmed) {
        this.mDimmed = dimmed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under one lock, so a setViewModel during binding sets a bit for
            // the next pass.
            this.dirtyFlags = 0;
        }
        ThemeColors viewModel = this.mViewModel;
        int viewModelPrimaryContainer = 0;
        int viewModelCombinedTextColor = 0;
        int viewModelPrimary = 0;

        // Mask 0x5 is the view-model bit or full rebind; a null view model leaves all three
        // colours 0, which is transparent.
        if ((dirtyFlags & 0x5L) != 0) {
        
            if (viewModel != null) {
                viewModelPrimaryContainer = viewModel.getPrimaryContainer();
                viewModelCombinedTextColor = viewModel.getCombinedTextColor();
                viewModelPrimary = viewModel.getPrimary();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The primary container colour fills both the outer container and the card itself.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelPrimaryContainer));
            this.cardView.setCardBackgroundColor(viewModelPrimaryContainer);
            this.titleView.setTextColor(viewModelCombinedTextColor);
            // View.setOutlineSpotShadowColor exists from API 28, so earlier versions keep their
            // default shadow colour.
            if (getBuildSdkInt() >= 28) {
                this.cardView.setOutlineSpotShadowColor(viewModelPrimary);
            }
        }
    }

    @Override
    public void setViewModel(@Nullable ThemeColors viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 routes to setViewModel and 66 to setDimmed; other ids return false.
        if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        }
        else if (66 == variableId) {
            setDimmed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
