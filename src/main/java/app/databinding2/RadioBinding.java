/*
 * Concrete binding that tints a radio button with the accent colour of the ThemeColors held by an
 * observed LiveData. setStatus registers the LiveData in slot 0, and later value changes reach
 * onFieldChange; both request a rebind. executeBindings snapshots and clears the flags before
 * reading the current value and applying its accent colour as the button tint.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

/**
 * Tints a radio button with the accent colour of an ThemeColors LiveData; bit 1 tracks the LiveData,
 * bit 2 a full rebind.
 */
public class RadioBinding extends RadioItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id table, mapBindings finds both views from the layout's binding tags: slot 0 is the
     * root and slot 1 the button.
     */
    private static final SparseIntArray VIEW_IDS = null;
    private long mDirtyFlags;

    public RadioBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        2,
                        INCLUDES,
                        VIEW_IDS));
    }

    private RadioBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (AppCompatRadioButton) bindings[1],
                (ConstraintLayout) bindings[0]);
        // Replaced by 2 in invalidateAll below, so the first pass runs as a full rebind.
        mDirtyFlags = -1L;
        this.radioButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId
                );
            default:
                return false;
        }
    }

    private boolean onStatusChanged(LiveData<ThemeColors> statusLive, int fieldId) {
        // Field id 0 marks the status bit and returns true so the base class schedules a rebind;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 177 is accepted. Another id returns false, and a non-LiveData argument throws
        // ClassCastException.
        if (177 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(LiveData<ThemeColors> Status) {
        // Moves the observer from any previous LiveData to this one; null drops the registration,
        // and later passes use colour 0.
        updateLiveDataRegistration(0, (LiveData<?>) Status);
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors statusGetValue0 = null;
        int statusGetValue0AccentColor = 0;
        androidx.lifecycle.LiveData<ThemeColors> ViewState = this.status;

        // Either bit runs the read; a null LiveData or a null value leaves the accent at 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ViewState != null) {
                    // read status.getValue()
                    statusGetValue0 = ViewState.getValue();
                }

            if (statusGetValue0 != null) {
                // read status.getValue().getAccentColor()
                statusGetValue0AccentColor = statusGetValue0.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setButtonTintList exists from API 21, so on older levels no tint is applied.
            if (getBuildSdkInt() >= 21) {
                // Example: a value with accent 0xFF2196F3 tints every state of the button with
                // that colour; with no value the tint becomes colour 0.
                this.radioButton.setButtonTintList(Converters.convertColorToColorStateList(statusGetValue0AccentColor));
            }
        }
    }
}
