/*
 * Binds a swipeable list row whose divider background and icon tint follow a LiveData of
 * ThemeColors. setColors registers the LiveData in observable slot 0 and marks bit 1. Later
 * emissions reach onFieldChange, which marks the same bit. Each path requests a rebind, and
 * executeBindings reads the LiveData's current value and repaints when bit 1 or the full-refresh
 * bit 2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class SwipeRecyclerItemBinding extends SwipeListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Views without binding tags are found by id and stored at these indexes in the bindings
     * array; indexes 0 to 2 hold the tagged views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.contentFrame, 3);
        viewIdMap.put(ViewIds.messageText, 4);
        viewIdMap.put(ViewIds.backgroundView, 5);
        viewIdMap.put(ViewIds.recyclerView, 6);
    }

    public SwipeRecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views in all: three tagged and four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private SwipeRecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the colors LiveData.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.daimajia.swipe.SwipeLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // Clears the layout's binding tags on the tagged views once they have been mapped.
        this.divider.setTag(null);
        this.swipeLayout.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one part of the row still waits for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setColors((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; other slots return false, so they mark
                // nothing dirty.
                return onLiveDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> liveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData emitted a new value; other ids are ignored.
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
    public void setColors(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> liveData) {
        // Registering first moves the observer from the old LiveData to the new one, and a null
        // argument only drops the old observer; emissions are delivered only while a lifecycle
        // owner is set on the binding.
        updateLiveDataRegistration(0, liveData);
        this.colors = liveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> liveData = colors;
        app.state.ThemeColors liveDataValue = null;
        int liveDataValueDividerColor = 0;
        int liveDataValueIconTintColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null LiveData or a null current value leaves both colors at 0, which gives a
            // transparent divider and a zero icon tint.
            if (liveData != null) {
                // read colors.getValue()
                liveDataValue = liveData.getValue();
            }


            if (liveDataValue != null) {
                liveDataValueDividerColor = liveDataValue.getDividerColor();
                liveDataValueIconTintColor = liveDataValue.getIconTintColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(liveDataValueDividerColor));
            // Tint lists need API 21; older builds skip the icon tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(liveDataValueIconTintColor));
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): null
    flag mapping end*/
}
