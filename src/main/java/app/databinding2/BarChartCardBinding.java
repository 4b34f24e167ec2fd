/*
 * Binds a chart card layout to ThemeColors: the card's background and shadow and the title's text
 * colour follow the colours given to setViewModel. Setting a variable raises a bit in dirtyFlags
 * and asks for a rebind. executeBindings later copies and clears those bits under the lock and
 * updates only the views whose bits were set. The chart, list and subtitle views are located but
 * receive no values from this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R2;
import app.state.ThemeColors;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class BarChartCardBinding extends ChartFragmentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1, the card and the title, are
        // not listed and are located by mapBindings from the layout's tags.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R2.ViewIds.barChart, 2);
        viewIdsMap.put(R2.ViewIds.chartRecycler, 3);
        viewIdsMap.put(R2.ViewIds.chartSubtitle, 4);
    }

    private long dirtyFlags;

    public BarChartCardBinding(DataBindingComponent component, View root) {
        // 5 is the length of the bindings array, one slot per view handed to the super
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, viewIdsMap));
    }

    private BarChartCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (BarChart) bindings[2]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[3]
        );
        // -1 marks every bit dirty, but invalidateAll at the end of the constructor replaces it
        // with 0x4.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings read to locate the card and the title.
        this.card.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Only stores the flag; no dirty bit is set and executeBindings never reads it.
        this.mEnabled = enabled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter that runs during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelCardBackgroundColor = 0;
        ThemeColors viewModel = this.mViewModel;
        int viewModelShadowColor = 0;
        int viewModelTextColor = 0;
        // Bit 0x2 comes from setViewModel and 0x4 from invalidateAll, so either one applies the
        // colours; with a null viewModel every colour stays 0, which is transparent.
        if ((dirtyFlags & 0x6) != 0) {
            if (viewModel != null) {
                viewModelCardBackgroundColor = viewModel.getCardBackgroundColor();
                viewModelShadowColor = viewModel.getShadowColor();
                viewModelTextColor = viewModel.getTextColor();
            }
        }
        if ((dirtyFlags & 0x6) != 0) {
            // setOutlineSpotShadowColor exists only from API 28, so older devices keep the card's
            // default shadow.
            if (getBuildSdkInt() >= 28) {
                this.card.setOutlineSpotShadowColor(viewModelShadowColor);
            }
            this.card.setCardBackgroundColor(viewModelCardBackgroundColor);
            this.title.setTextColor(viewModelTextColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone falls inside the 0x6 mask, so one pass reapplies
            // every colour.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ThemeColors viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        // 177 is the same id setVariable maps to this setter, so listeners of that property hear
        // the change.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call until the next executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount was passed as 0, so no field is observed and there is never a change to
        // report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 66 routes to setEnabled and 177 to setViewModel; any other id returns false so the
        // caller knows it was not handled.
        if (66 == variableId) {
            setEnabled((Boolean) variable);
        } else if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
