/*
 * Themes a picker dialog layout from a ThemeColors object. The cancel and confirm buttons take its
 * selected color, and the root and title take its background and surface colors. The NumberPicker
 * is handed both the colors and the current value of an enabled-state LiveData through
 * BindingAdapters.bindPickerTheme. Setters and the LiveData callback set bits in mDirtyFlags (0x1
 * enabled state, 0x2 picker item, 0x4 full invalidation), which executeBindings takes and clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import app.state.ThemeColors;

public class ItemPickerBinding extends PickerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public ItemPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the root layout, 1 the title, 2 the picker, and 3 and 4 the two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls leave those superclass view fields empty for this layout; only one local
        // field, the enabled-state LiveData, is observed.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (NumberPicker) bindings[2]
            , null
            , null
            , (TextView) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.picker.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Here id 177 carries a plain ThemeColors rather than a LiveData, and id 66 carries the
        // enabled-state LiveData; any other id returns false.
        if (177 == variableId) {
            setPickerItem((ThemeColors) variable);
        }
        else if (66 == variableId) {
            setEnabledState((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPickerItem(ThemeColors PickerItem) {
        // The ThemeColors object is not observed, so changes inside it show only after this setter
        // or invalidateAll runs again.
        this.item = PickerItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(LiveData<Boolean> EnabledState) {
        // Registers the LiveData as local field 0, so its value changes reach onEnabledChanged.
        updateLiveDataRegistration(0, EnabledState);
        this.enabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> EnabledState, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors pickerItem = item;
        LiveData<Boolean> enabledState = this.enabledState;
        Boolean enabledStateValue = null;
        int pickerItemSelectedColor = 0;
        int pickerItemBackgroundColor = 0;
        int pickerItemSurfaceColor = 0;

        // The enabled value is read on any dirty bit because bindPickerTheme needs it even when
        // only the colors changed. Colors are read only for 0x2 or 0x4, and with a null item they
        // stay 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (pickerItem != null) {
                    pickerItemBackgroundColor = pickerItem.getBackgroundColor();
                    pickerItemSurfaceColor = pickerItem.getSurfaceColor();
                    pickerItemSelectedColor = pickerItem.getSelectedColor();
                }
            }
            if (enabledState != null) {
                // read enabledState.getValue()
                enabledStateValue = enabledState.getValue();
            }
        }

        // An enabled-state change alone (0x1) skips this block and leaves the button and
        // background colors as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelButton.setTextColor(pickerItemSelectedColor);
            this.confirmButton.setTextColor(pickerItemSelectedColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(pickerItemBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(pickerItemSurfaceColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // enabledStateValue is null when the LiveData is unset or holds no value, and it is
            // passed on as is.
            BindingAdapters.bindPickerTheme(this.picker, pickerItem, enabledStateValue);
        }
    }
}
