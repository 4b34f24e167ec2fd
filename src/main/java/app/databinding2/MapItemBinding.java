/*
 * Binds a list row to a ThemeColors item with id 177 and a FloorSwitcherItem detail with id 48.
 * The two setters set separate dirty bits, so executeBindings recomputes only what changed. Item
 * colors restyle the icon, the divider, the container tint and the title color. The detail decides
 * the title text and whether the icon is visible. Neither input is observed, so changes inside
 * them appear only after the matching setter is called again.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class MapItemBinding extends DetailItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because all four views are found through their tags.
     */
    private static final android.util.SparseIntArray idIndexMap = null;

    /**
     * Bit 0x1 is the item, 0x2 the detail and 0x4 a full invalidation.
     */
    private long dirtyFlags = -1;

    public MapItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, idIndexMap));
    }

    private MapItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots: container, title, icon and divider.
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[2]),
              ((android.view.View) bindings[3]),
              ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[1])
        );
        // All four views were found by tag, so all four tags are cleared.
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 177 or 48 returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (48 == variableId) {
            setDetail((app.custommap.FloorSwitcherItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setDetail(app.custommap.FloorSwitcherItem Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
            dirtyFlags = this.dirtyFlags;
            // Copied and reset under the lock so that a setter called during the pass queues a new
            // one.
            this.dirtyFlags = 0;
        }
        ThemeColors item = mItem;
        app.custommap.FloorSwitcherItem detail = mDetail;

        boolean detailIsSelected = false;
        com.dalrorix.sdk.models.MPIMap detailGetMap = null;
        int itemDividerColor = 0;
        int itemBackgroundColor = 0;
        int itemPrimaryTextColor = 0;
        java.lang.String detailGetMapGetName = null;

        // Mask 0x5 means the item or everything changed. A null item leaves the three colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.getDividerColor()
                    itemDividerColor = item.getDividerColor();
                    // read item.getBackgroundColor()
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.getPrimaryTextColor()
                    itemPrimaryTextColor = item.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null detail leaves the icon hidden and the title text null.
                if (detail != null) {
                    // read detail.getMap()
                    detailGetMap = detail.getMpiMap();
                    // read detail.isSelected()
                    detailIsSelected = detail.isSelected();
                }


                // The name comes from the map returned by getMpiMap; a detail with no map also
                // gives a null title.
                if (detailGetMap != null) {
                    // read detail.getMap().getName()
                    detailGetMapGetName = detailGetMap.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The icon's theme is set from the whole item, not from a single color.
            BindingAdapters.bindImageTheme(this.icon, item);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));
            // View.setBackgroundTintList exists only from API 21, so older builds skip the tint.
            if (getBuildSdkInt() >= 21) {
                this.container.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBackgroundColor));
            }
            this.title.setTextColor(itemPrimaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon shows only when the detail is selected. Example: a detail with isSelected
            // true and a map whose getName returns a name shows the icon and puts that name in the
            // title.
            ViewUtils.setVisible(this.icon, detailIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, detailGetMapGetName);
        }
    }
}
