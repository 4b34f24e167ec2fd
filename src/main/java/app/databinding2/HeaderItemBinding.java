/*
 * Binds a header row to a ThemeColors item: a ConstraintLayout with an image, a divider, a title
 * and a subtitle. setItem stores the item, sets bit 0x1 and requests a rebind. executeBindings
 * reads four colors from the item and applies a ripple to the root, a background to the divider
 * and text colors to the two text views. No observable field is registered, so changes inside the
 * item show up only when setItem is called again.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;
import app.res.R2;
import app.state.ThemeColors;

public class HeaderItemBinding extends ActionItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The image and the text layout are looked up by id into slots 4 and 5; slots 0 to 3 are found
     * through tags.
     */
    private static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();
    static {
        idIndexMap.put(R2.ViewIds.headerImage, 4);
        idIndexMap.put(R2.ViewIds.headerTextLayout, 5);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;

    public HeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root, title, subtitle, divider, image and text layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, idIndexMap));
    }

    private HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]),
              ((com.zennetec.sdk.ui.views.NowImageView) bindings[4]),
              ((android.view.View) bindings[3]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[1]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[2]),
              ((android.widget.LinearLayout) bindings[5])
        );
        // Only the views found by tag have their tags cleared; the two id-mapped views keep
        // theirs.
        this.root.setTag(null);
        this.divider.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Id 177 carries the ThemeColors item; other ids return false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ThemeColors Item) {
        // The item is stored directly and not registered for observation, unlike a LiveData.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets a setItem call during the rebind set new
            // bits and queue another pass.
            this.dirtyFlags = 0;
        }
        ThemeColors item = mItem;

        int itemDividerColor = 0;
        int itemRippleColor = 0;
        int itemSecondaryTextColor = 0;
        int itemPrimaryTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all four colors at 0. The text then turns transparent and the
                // divider gets a transparent drawable, rather than keeping the old colors.
                if (item != null) {
                    // read item.getDividerColor()
                    itemDividerColor = item.getDividerColor();
                    // read item.getRippleColor()
                    itemRippleColor = item.getRippleColor();
                    // read item.getSecondaryTextColor()
                    itemSecondaryTextColor = item.getSecondaryTextColor();
                    // read item.getPrimaryTextColor()
                    itemPrimaryTextColor = item.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one mask, so a new item or a full invalidation rewrites every
            // one of them.
            BindingAdapters.bindRipple(this.root, itemRippleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));
            this.subtitle.setTextColor(itemSecondaryTextColor);
            this.title.setTextColor(itemPrimaryTextColor);
        }
    }
}
