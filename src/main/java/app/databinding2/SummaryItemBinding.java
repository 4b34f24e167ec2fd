/*
 * Applies a ThemeColors item to a summary row. The root gets the root colour as its background and
 * the divider a drawable of the divider colour. The icon tint and the label text both take the
 * label colour, and the value text takes the value colour. setItem sets bit 1 and invalidateAll
 * sets bit 2, and either one repaints all five properties. The item itself is not observed, so a
 * changed palette shows only after setItem or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.state.ThemeColors;
import util.ViewAdapters;

public class SummaryItemBinding extends ItemStatusBinding2  {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // With no id map, mapBindings fills the five slots from the layout's binding tags alone.
        viewIds = null;
    }

    /**
     * Bit 1 means a new item and bit 2 a full rebind. The field starts with every bit set until
     * the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent 绑定使用的组件
     * @param root              视图的布局视图
     */
    public SummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    /**
     * @param bindingComponent 绑定使用的组件
     * @param root              视图的布局视图
     */
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[4], (NowImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);

        // this.root is the inherited row layout field, distinct from the root parameter passed to
        // setRootTag.
        this.root.setTag(null);
        divider.setTag(null);
        icon.setTag(null);
        label.setTag(null);
        value.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param item the item to set to its variable
     */
    @Override
    public void setItem(ThemeColors item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a setItem during this pass keeps its bit for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int itemValueColor = 0;
        int itemDividerColor = 0;
        int itemLabelColor = 0;
        int itemRootColor = 0;
        final ThemeColors item = this.item;
        if ((dirtyFlags & 0x3) != 0) {
            // A null item leaves every colour at 0, and those zeros are still written to the
            // views.
            if (item != null) {
                itemDividerColor = item.getDividerColor();
                itemValueColor = item.getValueColor();
                itemRootColor = item.getRootColor();
                itemLabelColor = item.getLabelColor();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.root.setBackgroundColor(itemRootColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemDividerColor));
            ViewAdapters.setTint(this.icon, itemLabelColor);
            this.label.setTextColor(itemLabelColor);
            this.value.setTextColor(itemValueColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A non-ThemeColors argument fails the cast, and any id other than 177 returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
