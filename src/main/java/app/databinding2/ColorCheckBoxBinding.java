/*
 * Keeps a checkbox's button tint in step with the foreground color of a LiveData of theme colors.
 * setState registers the LiveData in observer slot 0 and sets dirty bit 0x1, and later value
 * changes come back through onFieldChange and onDataChanged, which set the same bit. invalidateAll
 * replaces the flags with 0x2. executeBindings takes and clears the flags under the lock, then
 * reapplies the tint when either bit is set. The LiveData is read during the binding pass, so the
 * tint reflects the value current at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the checkbox tint to the foreground color of a ItemState LiveData. Bit 0x1 means the
 * state changed and bit 0x2 means a full invalidate.
 */
public class ColorCheckBoxBinding extends CheckBoxLayoutBinding  {

    /**
     * Both are null: there are no included layouts, and neither view is looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }

    public ColorCheckBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a two-slot array, which the private constructor casts as slot 0 the
        // ConstraintLayout root and slot 1 the checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private ColorCheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the state LiveData observed in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.checkBox.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first binding pass applies the tint even before any
        // state is set; with no state the color falls back to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping the initial all-ones value; 0x2 alone is
                // enough because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> State) {
        // The observer moves to the new LiveData before the field and flag change, so a later
        // emission from it reaches onDataChanged.
        updateLiveDataRegistration(0, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 dirties the binding; any other id returns false and triggers no
            // rebind.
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
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> state = this.state;
        app.state.ThemeColors enableDataAutoUnbox = null;
        int enableDataAutoUnboxForegroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.getValue()
                    enableDataAutoUnbox = state.getValue();
                }


                // A null LiveData or null value leaves the color at 0; a value with foreground
                // color 0xFF336699 gives a single-color tint list of that color.
                if (enableDataAutoUnbox != null) {
                    // read state.getValue().getForegroundColor()
                    enableDataAutoUnboxForegroundColor = enableDataAutoUnbox.getForegroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // button tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(enableDataAutoUnboxForegroundColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
