/*
 * Tints a back button and a settings button with the accent colour from an observed LiveData of
 * ThemeColors. setState, or setVariable with id 177, registers the LiveData in observed slot 0,
 * marks bit 0 dirty and requests a rebind; later value changes of that LiveData come in through
 * onFieldChange and mark the same bit. executeBindings takes and clears the flags under the lock,
 * reads the current value, and applies the tint to both buttons on API 21 and above.
 */
package app.databinding2;

import android.view.View;

public class ImageTintBinding extends ImageButtonsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: theme state, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ImageTintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views from the layout; the private constructor then takes
        // them by array index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.backButton.setTag(null);
        this.settingsButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2, so the first pass applies the tint even before any state
        // is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(androidx.lifecycle.LiveData<app.state.ThemeColors> Param) {
        // Ties the LiveData to slot 0, so its value changes reach onFieldChange with localFieldId
        // 0.
        updateLiveDataRegistration(0, Param);
        this.mState = Param;
        synchronized (this) {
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
    /**
     * Only fieldId 0 marks bit 0 and returns true; any other id is ignored and returns false.
     */
    private boolean onDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> data, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> state = this.mState;
        int accentColor = 0;

        // Mask 0x3 covers a state change or a full rebind; with no LiveData or a null value, the
        // accent stays 0, so both buttons get a tint built from colour 0.
        if ((dirtyFlags & 0x3L) != 0) {
            app.state.ThemeColors themeColors = null;
            if (state != null) {
                themeColors = state.getValue();
            }
            if (themeColors != null) {
                accentColor = themeColors.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.backButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(accentColor));
                this.settingsButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(accentColor));
            }
        }
    }


}
