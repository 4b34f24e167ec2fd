/*
 * Colors the dialog's three buttons, header container, title and subtitle from a ThemeColors
 * model, and applies an enabled flag to the plus button alone. Setters set bit 0x1 for the flag or
 * 0x2 for the model and request a rebind, while invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under the lock, then updates only the views tied to set bits. No LiveData is
 * observed, so field changes never lead to work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import res.ViewIds;
import app.state.ThemeColors;

public class PickerDialogBinding extends NumberPickerDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id instead of by binding tag get slots 7 to 11 in the bindings array.
        sViewsWithIds.put(ViewIds.pickers_layout, 7);
        sViewsWithIds.put(ViewIds.first_picker, 8);
        sViewsWithIds.put(ViewIds.second_picker, 9);
        sViewsWithIds.put(ViewIds.third_picker, 10);
        sViewsWithIds.put(ViewIds.button_bar, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    /**
     * Starts at -1, with everything pending, until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    public PickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData slots are passed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.NumberPicker) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.NumberPicker) bindings[9]
            , (android.widget.NumberPicker) bindings[10]
            );
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.resetButton.setTag(null);
        this.pickerContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // The root ConstraintLayout in slot 0 is not passed to the base class, so this class keeps
        // its own reference in order to clear its tag.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, 0x5 and 0x6, so it alone reruns
                // every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            // setEnabled takes a primitive, so a null value for id 72 throws NullPointerException
            // on unboxing, and a non-Boolean value throws ClassCastException.
            setEnabled((Boolean) variable);
        }
        else if (176 == variableId) {
            setModel((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setModel(ThemeColors Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.mEnabled;
        ThemeColors model = this.mModel;
        // 0x5 covers the enabled bit and invalidate-all.
        long enabledDirtyFlags = dirtyFlags & 0x5L;
        float enabledAlpha;
        // Example: setEnabled(false) sets 0x1, enabledAlpha becomes 0.25, and the plus button is
        // drawn at a quarter opacity. When this block is skipped, the 0 is never applied, because
        // the same mask gates the setAlpha call.
        if (enabledDirtyFlags != 0) {
            if (enabledDirtyFlags != 0) {
                dirtyFlags |= enabled ? 0x10L : 0x8L;
            }
            // full opacity when enabled, dimmed otherwise
            enabledAlpha = enabled ? 1.0f : 0.25f;
        } else {
            enabledAlpha = 0f;
        }
        long modelDirtyFlags = 0x6L & dirtyFlags;
        int modelScreenHeaderColor;
        int modelButtonTextColor;
        int modelScreenHeaderTextColor;
        // A dirty but null model falls through to 0 for every color, so the button text,
        // background and title colors below are all set to 0.
        if (modelDirtyFlags != 0 && model != null) {
            modelScreenHeaderColor = model.getScreenHeaderColor();
            modelButtonTextColor = model.getButtonTextColor();
            modelScreenHeaderTextColor = model.getScreenHeaderTextColor();
        } else {
            modelScreenHeaderColor = 0;
            modelScreenHeaderTextColor = 0;
            modelButtonTextColor = 0;
        }
        if (modelDirtyFlags != 0) {
            this.minusButton.setTextColor(modelButtonTextColor);
            this.plusButton.setTextColor(modelButtonTextColor);
            this.resetButton.setTextColor(modelButtonTextColor);
            // The container takes the screen header color, paired with the header text color given
            // to the title and subtitle.
            androidx.databinding.adapters.ViewBindingAdapter
                .setBackground(this.pickerContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(modelScreenHeaderColor));
            this.titleView.setTextColor(modelScreenHeaderTextColor);
            this.subtitleView.setTextColor(modelScreenHeaderTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the plus button gets the enabled state and alpha, while the minus and reset
            // buttons change only their text color.
            BindingAdapters.bindEnabledState(this.plusButton, enabled);
            // View.setAlpha exists from API level 11, so older platforms skip the fade.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.plusButton.setAlpha(enabledAlpha);
            }
        }
    }
}
