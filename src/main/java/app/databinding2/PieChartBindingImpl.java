/*
 * Binds theme colors from a LiveData to a pie chart panel, so the chart background and three
 * labels' text colors follow the ThemeColors value. Changes reach the views through a bitmask.
 * setDataLiveData and LiveData updates set bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings reads and clears the mask under the object's lock. A center-text adapter runs
 * only when bit 0x2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.state.ThemeColors;
import com.github.mikephil.charting.charts.PieChart;
import com.zennetec.sdk.mam.ui.views.TextView;

public class PieChartBindingImpl extends PieChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = null;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public PieChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts and no id lookups, so mapBindings fills its six slots
        // (indices 0 to 5) from view tags alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private PieChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots; slot 0 is the theme LiveData registered in
        // setDataLiveData.
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (PieChart) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        this.centerTextContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pieChart.setTag(null);
        this.totalCountTv.setTag(null);
        this.totalLabelTv.setTag(null);
        this.labelC.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. This is harmless because mask
            // 0x3 in executeBindings reapplies the colors anyway.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 177 is the only variable id this binding accepts. Any other id returns false, telling
        // the caller the variable was not handled.
        if (177 == variableId) {
            setDataLiveData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataLiveData(@Nullable LiveData<ThemeColors> DataLiveData) {
        // Registers an observer in slot 0 so later value changes reach onFieldChange; passing null
        // unregisters the slot.
        updateLiveDataRegistration(0, DataLiveData);
        this.mDataLiveData = DataLiveData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(LiveData<ThemeColors> LiveData, int fieldId) {
        // Field id 0 is what the library reports when a LiveData value changes; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change arriving during binding sets a fresh
        // bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> dataLiveData = this.mDataLiveData;
        int bgColor = 0;
        int colorsPrimaryTextColor = 0;
        int colorsSecondaryTextColor = 0;
        long liveData = dirtyFlags & 0x3L;
        ThemeColors colors = null;
        if (liveData != 0) {
            if (dataLiveData != null) {
                colors = dataLiveData.getValue();
            }
            // If the LiveData or its value is null, all three colors stay 0. The chart then gets
            // ColorDrawable(0) and the labels become fully transparent.
            if (colors != null) {
                bgColor = colors.getBackgroundColor();
                colorsPrimaryTextColor = colors.getPrimaryTextColor();
                colorsSecondaryTextColor = colors.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindPieCenterText(this.centerTextContainer, this.pieChart);
        }
        if (liveData != 0) {
            ViewBindingAdapter.setBackground(this.pieChart, Converters.convertColorToDrawable(bgColor));
            this.totalCountTv.setTextColor(colorsPrimaryTextColor);
            this.totalLabelTv.setTextColor(colorsPrimaryTextColor);
            this.labelC.setTextColor(colorsSecondaryTextColor);
        }
    }
}
