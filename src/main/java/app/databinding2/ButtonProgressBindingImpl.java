/*
 * Paints a button, its container and a progress bar with colours read from an observed LiveData of
 * ThemeColors. setState registers the LiveData as local field 0, sets dirty bit 0x1 and requests a
 * rebind. Later value changes come back through onFieldChange, which sets the same bit.
 * invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the object lock,
 * reads the current value once and pushes the background, accent and progress colours to the
 * views.
 */
package app.databinding2;

import android.view.View;

public class ButtonProgressBindingImpl extends ButtonStateBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ButtonProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the tagged views under root; the casts below
        // show that slot 0 is the container, slot 1 the button and slot 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed local field, slot 0, which holds the LiveData
        // passed to setState.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Java has already run the field initialiser by this point, so this call replaces the
        // all-ones start value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone is enough, because every check in executeBindings tests mask 0x3,
            // which includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id changes nothing and returns false, so the caller knows this layout has no
        // such variable.
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(androidx.lifecycle.LiveData<app.state.ThemeColors> State) {
        // Registering first means it is the new LiveData that is observed under local id 0, so its
        // value changes reach onFieldChange.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state LiveData, is observed, so changes reported for any other
        // id are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeState((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
    }

    private boolean onChangeState(androidx.lifecycle.LiveData<app.state.ThemeColors> State, int fieldId) {
        // A field id of 0 is the general change notification for the LiveData; returning true
        // tells the framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs during binding sets
        // fresh bits and gets another pass; its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> state = this.mState;
        int stateGetValueAccentColor = 0;
        int stateBackgroundColor = 0;
        app.state.ThemeColors stateGetValue = null;
        int stateGetValueProgressColor = 0;

        // Mask 0x3 covers both a new state and a full invalidation. Example: after invalidateAll,
        // dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the colours are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no LiveData, or a LiveData that holds no value yet, all three colours stay
                // 0, and the views are painted with that value.
                if (state != null) {
                    // read state.getValue()
                    stateGetValue = state.getValue();
                }


                if (stateGetValue != null) {
                    // read state.getValue().getBackgroundColor()
                    stateBackgroundColor = stateGetValue.getBackgroundColor();
                    // read state.getValue().getAccentColor()
                    stateGetValueAccentColor = stateGetValue.getAccentColor();
                    // read state.getValue().getProgressColor()
                    stateGetValueProgressColor = stateGetValue.getProgressColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setBackgroundColor(stateBackgroundColor);
            // The accent colour serves as both icon tint and text colour; the tint setter needs a
            // ColorStateList, so the int is converted first.
            this.button.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateGetValueAccentColor));
            this.button.setTextColor(stateGetValueAccentColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(stateBackgroundColor));
            // The indeterminate tint setter exists only from API level 21; on older devices the
            // bar keeps its own colour.
            if(getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateGetValueProgressColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
