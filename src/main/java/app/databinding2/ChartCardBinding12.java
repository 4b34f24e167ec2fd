/*
 * Concrete binding for a chart card layout that maps the root, a bar chart, the card and a divider
 * out of the inflated tree and tracks one observable field. setData and setChartData only store
 * their arguments in inherited fields. executeBindings clears the dirty bits without writing to
 * any view, so here the flags serve only hasPendingBindings and the rebind cycle.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

import app.res.ViewIds;
import app.state.ThemeColors;
import app.visualization.BaseChartViewModel;

public class ChartCardBinding12 extends LocationFragmentBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        // Gives the binding index for each view id that mapBindings should collect. Index 0 is the
        // root, so the total of 4 passed to mapBindings covers indices 0 to 3.
        viewIds = new SparseIntArray();
        ChartCardBinding12.viewIds.put(ViewIds.bar_chart, 1);
        ChartCardBinding12.viewIds.put(ViewIds.chart_card, 2);
        ChartCardBinding12.viewIds.put(ViewIds.chart_divider, 3);
    }

    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout chartRoot;

    public ChartCardBinding12(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ChartCardBinding12.includedLayouts, ChartCardBinding12.viewIds));
    }

    private ChartCardBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (BarChart) bindings[1], (View) bindings[3], (MaterialCardView) bindings[2]);
        // Starts as all bits set; invalidateAll below then replaces this with 4.
        this.dirtyFlags = -1L;
        this.chartRoot = (ConstraintLayout) bindings[0];
        this.chartRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeData(LiveData<ThemeColors> object, int n) {
        // Only a change reported with id 0 marks bit 0x1 dirty and returns true so a rebind is
        // scheduled; any other id is ignored.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    public void setData(@Nullable LiveData<ThemeColors> liveData) {
        // Stores the reference without registering an observer, setting a dirty bit or notifying,
        // so this call alone does not start a rebind.
        status = liveData;
    }

    public void setChartData(@Nullable BaseChartViewModel baseChartViewModel) {
        viewModel = baseChartViewModel;
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            case 0: {
                return this.onChangeData((LiveData<ThemeColors>) object, n2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        boolean variableSet = false;
        // 177 and 191 are the variable ids routed to the two setters. Any other id returns false,
        // telling the caller that this binding has no such variable.
        if (177 == n) {
            setData((LiveData<ThemeColors>) object);
            variableSet = true;
        } else if (191 == n) {
            setChartData((BaseChartViewModel) object);
            variableSet = true;
        }
        return variableSet;
    }

}
