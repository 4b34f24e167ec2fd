/*
 * Binds a single text label, which is also the layout root, to a theme-color object that sets its
 * background and text color. setItem stores the colors and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings applies the colors when either bit is present and then clears the bits.
 * mapBindings gets no id table, because the root is the only view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public class SimpleTextBinding extends HeaderBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public SimpleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the label itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[0]
        );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means full rebind, and it alone passes the 0x3 test. The first pass after
            // construction therefore applies the colors even if setItem was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 is the only accepted id. Anything else returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during the view updates schedules
            // another pass and is not lost.
            mDirtyFlags = 0;
        }
        ThemeColors item = mItem;
        int itemTitleColor = 0;
        int itemBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, a null item leaves both values at 0, so the label gets a
                // transparent background and transparent text.
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.titleColor
                    itemTitleColor = item.getTitleColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background goes on the label itself, which is the whole layout.
            this.label.setBackgroundColor(itemBackgroundColor);
            this.label.setTextColor(itemTitleColor);
        }
    }
}
