/*
 * Binds one row of a selectable list. A ThemeColors value colors the icon, divider, row background
 * and label, and a FloorSwitcherItem supplies the label text and, through its selected state, the
 * icon's visibility. Theme changes mark bit 0x1 and item changes bit 0x2, while invalidateAll
 * marks 0x4, which both masks in executeBindings include. The label text is read through a
 * null-checked chain from the item to its reference list item, that item's SGVItem and its display
 * value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.barcode.sync.ReferenceListItem;
import app.binding.BindingAdapters;
import app.zalbebex.FloorSwitcherItem;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

public class SgvItemBinding2 extends SimpleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // 0x1: screenTheme, 0x2: item, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public SgvItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all filled from binding tags because there is no ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }

    private SgvItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // ID 177 carries the theme and is passed to setViewModel; ID 133 carries the
        // FloorSwitcherItem. Other IDs return false, and wrong types throw ClassCastException.
        if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        } else if (133 == variableId) {
            setItemData((FloorSwitcherItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ThemeColors ScreenTheme) {
        // The theme is kept in mViewModel, which executeBindings reads as the screen theme.
        this.mViewModel = ScreenTheme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setItemData(@Nullable FloorSwitcherItem Item) {
        this.mItemData = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which both the theme mask 0x5 and the item mask 0x6
            // include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.referenceListItem.item
        SGVItem itemReferenceListItemItem = null;
        // item.referenceListItem
        ReferenceListItem itemReferenceListItem = null;
        // item.referenceListItem.item.displayValue
        String referenceListItemItemDisplayValue = null;
        ThemeColors screenTheme = mViewModel;
        FloorSwitcherItem item = mItemData;
        boolean itemIsSelected = false;
        int screenThemePrimaryTextColor = 0;
        int screenThemeBackgroundColor = 0;
        int screenThemeDividerColor = 0;

        // 0x5 is the theme or invalidate bit; with a null theme all three colors stay 0, which is
        // transparent.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (screenTheme != null) {
                        screenThemeDividerColor = screenTheme.getDividerColor();
                        screenThemeBackgroundColor = screenTheme.getBackgroundColor();
                        screenThemePrimaryTextColor = screenTheme.getPrimaryTextColor();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                    // Each step reads only if the previous value is non-null, so any missing link
                    // leaves the text null and itemIsSelected false.
                    if (item != null) {
                        // read item.referenceListItem
                        itemReferenceListItem = item.getReferenceListItem();
                        // read item.isSelected()
                        itemIsSelected = item.isSelected();
                    }


                    if (itemReferenceListItem != null) {
                        // read item.referenceListItem.item
                        itemReferenceListItemItem = itemReferenceListItem.getItem();
                    }


                    if (itemReferenceListItemItem != null) {
                        // read item.referenceListItem.item.displayValue
                        referenceListItemItemDisplayValue = itemReferenceListItemItem.getDisplayValue();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // bindImageTheme receives the theme object itself, even when it is null.
            BindingAdapters.bindImageTheme(this.icon, screenTheme);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(screenThemeDividerColor));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(screenThemeBackgroundColor));
            this.label.setTextColor(screenThemePrimaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setItemData alone gives 0x2. 0x2 & 0x5 is 0, so the colors are untouched,
            // while 0x2 & 0x6 is nonzero, so the icon visibility and label text are updated.
            ViewUtils.setVisible(this.icon, itemIsSelected);
            TextViewBindingAdapter.setText(this.label, referenceListItemItemDisplayValue);
        }
    }
}
