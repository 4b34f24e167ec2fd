/*
 * Binds a list item row whose only binding sets the title text color from a ThemeColors value.
 * mapBindings fills five slots: slots 0 and 1 come from tagged views (content frame, title), and
 * slots 2 to 4 are found by view id. The value is set through setVariable or setItem and is held
 * as a plain field with no observation, so the title only changes when a new value is set. Each
 * setter ORs a bit into mDirtyFlags and requests a rebind, and executeBindings consumes the bits.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OfflineItemBinding extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new android.util.SparseIntArray();
        // These three views have no binding expressions, so they are located by id rather than by
        // tag.
        viewIdIndex.put(resources.ViewIds.offlineCloud, 2);
        viewIdIndex.put(resources.ViewIds.itemContent, 3);
        viewIdIndex.put(resources.ViewIds.itemDetails, 4);
    }

    public OfflineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndex));
    }
    private OfflineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.contentFrame.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which the 0x3 mask in executeBindings still
                // matches.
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
            // The cast throws ClassCastException if a value of another type is passed for id 177;
            // null passes through.
            setItem((app.state.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.state.ThemeColors Item) {
        // Stored as a plain reference with no registration, so changes made inside the same object
        // trigger nothing until setItem is called again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed slots exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors item = mItem;
        int itemItemTextColor = 0;

        // Mask 0x3 covers the item bit and the full-rebind bit. With a null item the title color
        // falls back to 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemItemTextColor = item.getItemTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(itemItemTextColor);
        }
    }
    // 0x1: item, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
