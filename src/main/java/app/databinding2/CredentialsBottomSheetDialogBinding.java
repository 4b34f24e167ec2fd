/*
 * Binds a credentials bottom sheet to a LiveData of ThemeColors, whose divider color becomes the
 * divider's background. The title, progress bar, input layout and input are only found by id and
 * are never bound. setState registers the LiveData under local id 0 and sets bit 0x1, and later
 * emissions return through onFieldChange with that same bit. executeBindings takes and clears the
 * bits and recomputes the color when bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.R2;
import app.state.ThemeColors;

public class CredentialsBottomSheetDialogBinding extends InputFieldBinding  {

    /**
     * There are no included layouts. Four views are found by id in slots 2 to 5, slot 0 is the
     * root and slot 1 the divider.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
            private static final android.util.SparseIntArray sViewsWithIds;
            static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.credentials_title, 2);
        sViewsWithIds.put(R2.ViewIds.progress_bar, 3);
        sViewsWithIds.put(R2.ViewIds.credentials_input_layout, 4);
        sViewsWithIds.put(R2.ViewIds.credentials_input, 5);
    }

// views
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CredentialsBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }private CredentialsBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The local field count of 1 matches the single LiveData slot used by setState.
        super(bindingComponent, root0, 1
            , (com.zennetec.sdk.mam.ui.views.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside mask 0x3, so a full invalidation repaints the divider even when no
                // state has been set.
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
            if (177 == variableId) {
                setState((androidx.lifecycle.LiveData<ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setState(androidx.lifecycle.LiveData<ThemeColors> State) {
        // Registering before storing makes slot 0 observe the new LiveData and stop observing the
        // previous one, so later emissions mark bit 0x1.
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
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<ThemeColors> Data, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> state = mState;

        ThemeColors stateValue = null;
        int stateValueDividerColor = 0;

        // For example, after invalidateAll with no state, 0x2 & 0x3 is non-zero, stateValue stays
        // null and the divider gets color 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    stateValue = state.getValue();
                }


                if (stateValue != null) {
                    stateValueDividerColor = stateValue.getDividerColor();
                }
        }
        // The same mask guards both the read and the write, so the divider is set only when a
        // fresh color was just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(stateValueDividerColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

}
