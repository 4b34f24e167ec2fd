/*
 * Binds a coordinator layout and an inner frame to an observed LiveData of theme colors, and
 * paints the frame background with the current background color. setData registers the LiveData in
 * observer slot 0 and marks bit 0x1. A later value change arrives through onFieldChange and
 * onChangeData, which mark the same bit. executeBindings takes and clears the flags under the
 * lock, then reads the LiveData value and applies the color.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public class CoordinatorBinding2 extends CoordinatorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because neither bound view is looked up by id; both are found through their tags.
     */
    private static final android.util.SparseIntArray idIndexMap = null;

    /**
     * Bit 0x1 marks a data change and bit 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;

    public CoordinatorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, idIndexMap));
    }

    private CoordinatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observer slot used for the LiveData.
        super(bindingComponent, root, 1, ((android.widget.FrameLayout) bindings[1]),
              ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0])
        );
        this.frame.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 177 is the only variable this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(LiveData<ThemeColors> Data) {
        // Registering first drops the observer on any previous LiveData and attaches one to the
        // new object, so only the current source can trigger rebinds.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot is ignored and reports no
                // change.
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change of the whole value, which is how a new LiveData value
            // arrives. It sets the same bit as setData.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together under the lock, so a change arriving during the
        // rebind sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> data = this.data;
        ThemeColors dataGetValue = null;

        int dataValueBackgroundColor = 0;

        // Either bit, 0x1 or 0x2, triggers a full read. With no LiveData, or a LiveData with no
        // value yet, the color stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read data.getValue().getBackgroundColor()
                    dataValueBackgroundColor = dataGetValue.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With color 0 the frame gets a fully transparent color drawable rather than keeping
            // its previous background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frame, androidx.databinding.adapters.Converters.convertColorToDrawable(dataValueBackgroundColor));
        }
    }
}
