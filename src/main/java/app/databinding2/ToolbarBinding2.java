/*
 * Binds a toolbar to a plain ThemeColors object, painting the app bar background and the header
 * text color from it. No field is observed, so colors change only when setItem or invalidateAll
 * runs. Only a full rebind marks the header as an accessibility heading.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import app.util.ViewUtils;
import app.res.ViewIds;

public class ToolbarBinding2 extends ToolbarBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 2, the toolbar content, is found by its view id. Slots 0 and 1 come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbarContent, 2);
    }

    // bit 0x1: item changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the bindings array, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the ThemeColors item is a plain object and is not observed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ThemedToolbar) bindings[0]
                , (TextView) bindings[1]
        );
        this.appbar.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 reapplies the colors and also sets the accessibility flag, which setItem
            // alone never does.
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
            // Id 177 is cast straight to ThemeColors, so a value of any other type throws
            // ClassCastException.
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ThemeColors Item) {
        // The reference is stored as it is. Changes made later inside the same ThemeColors reach
        // the views only when setItem is called again.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setItem during binding schedules another
            // pass.
            mDirtyFlags = 0;
        }
        int dataItemScreenHeaderTextColor = 0;
        int dataItemScreenHeaderBackgroundColor = 0;
        ThemeColors Item = mItem;

        // A null item leaves both colors at 0, so the app bar and the header text become
        // transparent.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                // read Item.getScreenHeaderTextColor()
                dataItemScreenHeaderTextColor = Item.getScreenHeaderTextColor();
                // read Item.getScreenHeaderBackgroundColor()
                dataItemScreenHeaderBackgroundColor = Item.getScreenHeaderBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.appbar, Converters.convertColorToDrawable(dataItemScreenHeaderBackgroundColor));
            this.header.setTextColor(dataItemScreenHeaderTextColor);
        }
        // The accessibility-heading flag never changes, so it is set only on a full rebind (0x2)
        // and not after each setItem (0x1).
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.setAccessibilityHeader(this.header, true);
        }
    }
}
