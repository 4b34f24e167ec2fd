/*
 * Observes one ThemeColors LiveData, taking the status background colour for the root background
 * and the status content colour for the icon tint and label text. setStatusData registers the
 * LiveData as local field 0 and sets bit 0x1. A later emission sets the same bit through
 * onFieldChange, and invalidateAll sets 0x2. executeBindings applies the colours whenever either
 * bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import util.ViewAdapters;

/**
 * Colours the status root, icon and label from the ThemeColors held in the status LiveData.
 */
public class StatusLabelBinding extends StatusBinding3 {
    /**
     * With no includes and no id-mapped views, mapBindings locates all four views by their layout
     * tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds =null;
    // views
    @NonNull
    private final LinearLayout container;
    private long mDirtyFlags;
    public StatusLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StatusLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, the status LiveData. Slot 0, the outer LinearLayout, is
        // kept locally, and slots 1 to 3 go to the base class.
        super(bindingComponent, root, 1 , (View) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        // All bits, immediately replaced by invalidateAll's value of 2.
        mDirtyFlags = 0xffffffffffffffffL;
        this.root.setTag(null);
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full rebind applies colours even before any
            // status data is set.
            mDirtyFlags = 2;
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
        // This is the only variable the binding accepts; a value that is not a LiveData fails the
        // cast.
        if (177 == variableId) {
            setStatusData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusData(@Nullable LiveData<ThemeColors> statusData) {
        updateLiveDataRegistration(0, statusData);
        this.mStatusData = statusData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onValueChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onValueChanged(LiveData<ThemeColors> StatusData, int fieldId)
    {
        // Only fieldId 0 marks the shared 0x1 bit, and other property ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> StatusData = mStatusData;
        ThemeColors value = null;
        int valueStatusBackgroundColor = 0;
        int contentColor = 0;
        // With no LiveData or no value yet, both colours stay 0. The root then gets a transparent
        // background, and the icon and label are coloured with 0.
        if ((dirtyFlags & 0x3L) != 0) {
if(StatusData!= null){
    value = StatusData.getValue();
}
           if(value!= null){
               valueStatusBackgroundColor = value.getStatusBackgroundColor();
               contentColor = value.getStatusContentColor();
           }
        }
        // Views are touched only on passes where bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(valueStatusBackgroundColor));
            ViewAdapters.setTint(this.icon, contentColor);
           this.label.setTextColor(contentColor);
        }
    }


}
