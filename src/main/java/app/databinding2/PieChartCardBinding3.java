/*
 * Applies theme colors to a pie-chart card: the card background, the title text color and, on API
 * 28 and above, the card's spot shadow color. setViewModel stores the theme, sets bit 0x1,
 * notifies id 177 and requests a rebind, while invalidateAll sets 0x4. executeBindings reads and
 * clears the flags under the lock and applies all three colors when either bit is present.
 * setDimmed only stores its Boolean. The chart, legend, label container and subtitle are mapped by
 * id, and no binding here writes to them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.R;
import app.state.ThemeColors;

public class PieChartCardBinding3 extends ChartSectionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 through 6 are reached by id; slots 0 to 2, the container, card and title, are
        // the bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.labelContainer, 3);
        sViewsWithIds.put(R.id.pieChart, 4);
        sViewsWithIds.put(R.id.legend, 5);
        sViewsWithIds.put(R.id.subtitleView, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long pendingFlags = -1L;

    public PieChartCardBinding3(DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the bindings array for slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PieChartCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (android.widget.LinearLayout) bindings[0]
                , (com.github.mikephil.charting.charts.PieChart) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.container.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full rebind and is covered, together with the theme bit, by the 0x5
                // mask in executeBindings.
                pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 177 passes a ThemeColors to setViewModel and 66 passes a Boolean to setDimmed; any other
        // id returns false.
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

    @Override
    public void setViewModel(ThemeColors ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock guards pendingFlags against executeBindings, which reads and zeroes it
            // under the same monitor.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setDimmed(Boolean Dimmed) {
        // Only stores the value: no flag is set and no rebind is requested.
        this.mDimmed = Dimmed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        app.state.ThemeColors viewModelViewModel = mViewModel;
        int viewModelShadowColor = 0;
        int viewModelViewModelPrimaryTextColor = 0;
        int viewModelCardBackground = 0;

        // 0x5 is the theme bit 0x1 plus the full bit 0x4; with a null theme all three colors stay
        // 0, so the card background and shadow become fully transparent and the title text
        // transparent too.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelViewModel != null) {
                    viewModelCardBackground = viewModelViewModel.getCardBackgroundColor();
                    viewModelViewModelPrimaryTextColor = viewModelViewModel.getPrimaryTextColor();
                    viewModelShadowColor = viewModelViewModel.getShadowColor();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // setOutlineSpotShadowColor exists only from API 28, so older builds skip it and apply
            // just the background and text color.
            if(getBuildSdkInt() >= 28) {
                this.cardView.setOutlineSpotShadowColor(viewModelShadowColor);
            }
            this.cardView.setCardBackgroundColor(viewModelCardBackground);
            this.titleView.setTextColor(viewModelViewModelPrimaryTextColor);
        }
    }
}
