/*
 * Colors a title and subtitle with the foreground color of the current ThemeColors value in a
 * bound LiveData. setLiveData registers the LiveData as observed field 0, so each new value
 * reaches onLiveDataChanged, sets bit 0x1 and requests a rebind. executeBindings then reads the
 * value and applies one color to both texts. Bit 0x2 is the full-invalidation bit, and both bits
 * share the 0x3 mask, so either one reapplies the color.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;
import app.state.ThemeColors;

/**
 * Binding that colors a title and subtitle with the foreground color of the bound LiveData's
 * ThemeColors.
 */
public class StatusTextBinding2 extends AbstractGuidedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // mapBindings finds these two views by id and stores them in slots 3 and 4 of the
        // five-slot array; slots 0 to 2 hold the root and the two text views.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.left_guide, 3);
        VIEW_IDS.put(ViewIds.top_guide, 4);
    }

    public StatusTextBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private StatusTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the LiveData, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first pass applies the color
        // even if no LiveData is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 177 is accepted. Any object other than a LiveData makes the cast throw
        // ClassCastException.
        if (177 == variableId) {
            setLiveData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveData(@Nullable androidx.lifecycle.LiveData<ThemeColors> LiveData) {
        // Stops observing any LiveData previously held in slot 0 and observes the new one.
        updateLiveDataRegistration(0, LiveData);
        this.mLiveData = LiveData;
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
                return onLiveDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<ThemeColors> liveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty; any other id returns false and causes no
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> liveData = this.mLiveData;
        int itemStateForegroundColor = 0;
        ThemeColors itemState = null;

        // Example: a bound LiveData emits a new ThemeColors, onLiveDataChanged sets 0x1, and 0x1 &
        // 0x3 is nonzero. The value is read here and its foreground color goes to both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveData or a null current value leaves the color at 0, so both texts
                // become fully transparent.
                if (liveData != null) {
                    // read liveData.getValue()
                    itemState = liveData.getValue();
                }


                if (itemState != null) {
                    // read ThemeColors.getForegroundColor()
                    itemStateForegroundColor = itemState.getForegroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(itemStateForegroundColor);
            this.subtitleText.setTextColor(itemStateForegroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): null
    flag mapping end*/
}
