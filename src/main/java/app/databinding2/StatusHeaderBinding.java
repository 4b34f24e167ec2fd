/*
 * Observes one LiveData in slot 0 and rebinds on each of its emissions. setData registers the
 * holder and marks bit 0x1, and later emissions reach onFieldChange, which marks the same bit and
 * asks for a rebind. executeBindings clears the flags under the lock and, when bit 0x1 or the
 * all-values bit 0x2 is set, reads the current value and applies it to the two texts and the root.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.R;
import app.state.ThemeColors;

/**
 * Binds the status header: text colours and the root background follow the ThemeColors held in the
 * observed LiveData.
 */
public class StatusHeaderBinding extends StatusBinding  {

    /**
     * There are no included layouts. header_image and header_guideline are found by id into slots
     * 3 and 4, after slots 0 to 2 for the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 3);
        sViewsWithIds.put(R.id.header_guideline, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public StatusHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: the root at 0, the two texts at 1 and 2, and the id-mapped views at
        // 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private StatusHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // The root layout is kept in a private field because its background is bound here. In
        // setRootTag below, root is the constructor parameter, not this field.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass, because executeBindings tests the mask 0x3.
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
        // Only id 177 is known, and any other id returns false. A value that is not a LiveData
        // fails the cast with ClassCastException.
        if (177 == variableId) {
            setData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<ThemeColors> Data) {
        // Registers the new LiveData before storing it, so observation moves from any previous
        // holder to this one. Updates arrive only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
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
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<ThemeColors> Data, int fieldId) {
        // fieldId 0 is a change of the LiveData value. Marking 0x1 and returning true makes the
        // base class schedule executeBindings.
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
        androidx.lifecycle.LiveData<ThemeColors> Data = mData;
        ThemeColors dataGetValue = null;
        int dataGetValueBackgroundColor = 0;
        int dataGetValueOnBackgroundColor = 0;

        // A null LiveData or a null value leaves both colours at 0, giving transparent text and a
        // transparent background.
        if ((dirtyFlags & 0x3L) != 0) {


                // read data.getValue()
                dataGetValue = ((Data != null) ? Data.getValue() : null);


                if (dataGetValue != null) {
                    // read data.getValue().getBackgroundColor()
                    dataGetValueBackgroundColor = dataGetValue.getBackgroundColor();
                    // read data.getValue().getOnBackgroundColor()
                    dataGetValueOnBackgroundColor = dataGetValue.getOnBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Title and subtitle both take getOnBackgroundColor, while the root below takes
            // getBackgroundColor.
            this.titleText.setTextColor(dataGetValueOnBackgroundColor);
            this.subtitleText.setTextColor(dataGetValueOnBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetValueBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
