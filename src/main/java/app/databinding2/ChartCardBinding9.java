/*
 * Applies ThemeColors to a chart card: its background, its title color and, from API 28, the
 * card's outline shadow. setViewModel stores the theme, sets bit 2 under the lock and requests a
 * rebind, and invalidateAll sets bit 4. executeBindings runs its single block when either bit is
 * present, through mask 6.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.ViewIds;
import app.state.ThemeColors;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ChartCardBinding9 extends ChartFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The chart, list and text views are found by id at slots 2 to 4; slots 0 and 1 are the tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.bar_chart, 2);
        sViewsWithIds.put(ViewIds.chart_recycler_view, 3);
        sViewsWithIds.put(ViewIds.chart_text, 4);
    }

    public ChartCardBinding9(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private ChartCardBinding9(DataBindingComponent component, View view, Object[] objects) {
        // The 0 means no observable local fields, which is why onFieldChange always reports no
        // change.
        super(component, view, 0, (BarChart) objects[2], (MaterialCardView) objects[0],
                (TextView) objects[1], (TextView) objects[4], (RecyclerView) objects[3]);
        card.setTag(null);
        title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Ids 66 and 177 map to setEnabled and setViewModel. Other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (66 == variableId) {
            setEnabled((Boolean) variable);
        } else if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        ThemeColors itemState = null;
        int itemStateFullBackgroundColor = 0;
        int itemStatePrimaryTextColor = 0;
        int itemStateShadowColor = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        itemState = mViewModel;

        // A null theme leaves all three colors at 0, which gives a transparent card background and
        // transparent title text.
        if ((dirtyFlags & 6L) != 0L) {
            if (itemState != null) {
                itemStateFullBackgroundColor = itemState.getBackgroundColor();
                itemStatePrimaryTextColor = itemState.getPrimaryTextColor();
                itemStateShadowColor = itemState.getShadowColor();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            // View.setOutlineSpotShadowColor exists from API 28, so older builds keep their
            // default shadow.
            if (getBuildSdkInt() >= 28) {
                card.setOutlineSpotShadowColor(itemStateShadowColor);
            }
            card.setCardBackgroundColor(itemStateFullBackgroundColor);
            title.setTextColor(itemStatePrimaryTextColor);
        }
    }

    @Override
    public void setViewModel(ThemeColors value) {
        mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean value) {
        mEnabled = value;
    }

}
