/*
 * Binds a chart card layout: it maps the inflated view tree into a line chart, an overlay view and
 * a card, then paints the chart's background from theme colours held in a LiveData. setLiveData
 * and later LiveData updates mark a dirty bit and request a rebind. executeBindings then reads and
 * clears the bits under a lock and applies the colour. The constructor ends with invalidateAll, so
 * the first binding pass always runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.res.R2;

public class ChartCardBinding2 extends ChartCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id: chartCard fills slot 2 and chartOverlay slot 3 of the bindings array.
        sViewsWithIds.put(R2.ViewIds.chartCard, 2);
        sViewsWithIds.put(R2.ViewIds.chartOverlay, 3);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before any binding pass has
     * run.
     */
    private long mDirtyFlags = -1L;

    public ChartCardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the line chart, and 2 and 3 the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChartCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, which setLiveData fills with the LiveData
        // at index 0.
        super(bindingComponent, root, 1
                , (com.github.mikephil.charting.charts.LineChart) bindings[1]
                , (android.view.View) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
        );
        this.lineChart.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these two ids are recognised; any other id leaves the binding untouched and returns
        // false, so the caller knows the variable does not belong here.
        if (177 == variableId) {
            setLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        } else if (191 == variableId) {
            setViewModel((app.visualization.BaseChartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLiveData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> liveData) {
        // Registers the LiveData in slot 0, so changes to its value arrive in onFieldChange with
        // localFieldId 0.
        updateLiveDataRegistration(0, liveData);
        this.theme = liveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Only stores the model; no flag is set and no rebind is requested here.
     */
    public void setViewModel(@Nullable app.visualization.BaseChartViewModel viewModel) {
        this.chartModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the liveData bit and reports a change; any other field id returns false
     * and triggers nothing.
     */
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock means a change arriving during this pass sets fresh
        // bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors liveDataValue = null;
        androidx.lifecycle.LiveData<app.state.ThemeColors> liveData = this.theme;
        // Stays 0 when liveData or its current value is null, so the chart background becomes a
        // ColorDrawable of colour 0, which is fully transparent.
        int liveDataBackgroundColor = 0;

        // 0x1L: liveData changed, 0x4L: full rebind
        if ((dirtyFlags & 0x5L) != 0) {



                if (liveData != null) {
                    // read liveData.value
                    liveDataValue = liveData.getValue();
                }


                if (liveDataValue != null) {
                    liveDataBackgroundColor = liveDataValue.getBackgroundColor();
                }
        }
        // Mask 0x5 covers both the liveData bit and the invalidateAll bit. For example, the first
        // pass after construction sees flags 0x4 and still sets the background.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lineChart, androidx.databinding.adapters.Converters.convertColorToDrawable(liveDataBackgroundColor));
        }
    }
}
