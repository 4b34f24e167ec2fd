/*
 * Binds one action cell in a bottom sheet. The label shows the ParameterAction label, takes the
 * button text color from ThemeColors, and switches its background between the normal and highlight
 * color as a LiveData loading flag changes. Setters and the loading LiveData set dirty bits (1
 * loading, 2 item, 4 action, 8 full refresh) and request a rebind. executeBindings clears the bits
 * under the lock and updates only what they cover.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction;

import app.state.ThemeColors;

public class ViewBottomSheetInputActionCellBinding extends ParameterActionBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map, the only view is the label, which sits in slot 0 of the one-slot array
        // mapBindings returns.
        viewIdMap = null;
    }

    private long dirtyFlags;

    public ViewBottomSheetInputActionCellBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private ViewBottomSheetInputActionCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the loading LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[0]);
        dirtyFlags = -1L;
        this.label.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with bit 8, so the first pass refreshes everything.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored and no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
    }

    private boolean onLiveDataChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        int itemButtonTextColor = 0;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeColors item = this.mItem;
        LiveData<Boolean> loading = this.mLoading;
        ParameterAction action = this.mAction;
        int colorBg = 0;
        String label = null;
        // Mask 10 is full refresh (8) plus item (2); a null item leaves the text color 0.
        if ((currentDirtyFlags & 10) != 0 && item != null) {
            itemButtonTextColor = item.getButtonTextColor();
        }
        boolean isLoading = false;
        // Mask 11 adds the loading bit 1, because the background depends on both the loading value
        // and the item's colors; a null LiveData or value counts as not loading.
        if ((currentDirtyFlags & 11) != 0) {
            boolean isLoading2 = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if ((currentDirtyFlags & 11) != 0) {
                // Bit 32 records loading and 16 not loading, so only the color needed below is
                // read from the item.
                currentDirtyFlags = isLoading2 ? currentDirtyFlags | 32 : currentDirtyFlags | 16;
            }
            isLoading = isLoading2;
        }
        // Mask 12 is full refresh plus action; a null action gives a null label.
        if ((currentDirtyFlags & 12) != 0 && action != null) {
            label = action.getLabel();
        }
        int itemBackgroundColor = 0;
        int itemHighlightBackgroundColor = 0;
        if ((currentDirtyFlags & 48) != 0) {
            if ((currentDirtyFlags & 32) != 0 && item != null) {
                itemHighlightBackgroundColor = item.getHighlightBackgroundColor();
            }
            if ((currentDirtyFlags & 16) != 0 && item != null) {
                itemBackgroundColor = item.getBackgroundColor();
            }
        }
        if ((currentDirtyFlags & 11) != 0) {
            // For example, when loading emits true, bit 1 hits mask 11, bit 32 is set and the
            // highlight color is drawn; a later false sets bit 16 and the plain background color
            // returns.
            colorBg = isLoading ? itemHighlightBackgroundColor : itemBackgroundColor;
        }
        if ((currentDirtyFlags & 11) != 0) {
            ViewBindingAdapter.setBackground(this.label, Converters.convertColorToDrawable(colorBg));
        }
        if ((currentDirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.label, label);
        }
        if ((currentDirtyFlags & 10) != 0) {
            this.label.setTextColor(itemButtonTextColor);
        }
    }

    @Override
    public void setLoading(LiveData<Boolean> liveData) {
        // The LiveData is registered as local field 0 before it is stored, so its later emissions
        // reach onLiveDataChanged.
        updateLiveDataRegistration(0, liveData);
        this.mLoading = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setAction(@Nullable ParameterAction action) {
        this.mAction = action;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Ids 177, 66 and 131 route to setItem, setLoading and setAction; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (177 == variableId) {
            setItem((ThemeColors) value);
            return true;
        }
        if (66 == variableId) {
            setLoading((LiveData) value);
            return true;
        }
        if (131 != variableId) {
            return false;
        }
        setAction((ParameterAction) value);
        return true;
    }
}
