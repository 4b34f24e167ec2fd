/*
 * Binds a sort option row: a sorting filter, a title string and a theme-color object drive a
 * label, a value text, an icon tint and a divider color inside a constraint layout. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then reads the
 * bits and updates only the views whose inputs changed. The value text shows the sorting's
 * selected-items string when the sorting is selected, and the plain title otherwise. All five
 * slots are bound views found by tag, so no id table is needed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import app.state.ThemeColors;

public class ItemSortingBinding extends SortingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bits are 0x1 item colors, 0x2 title, 0x4 sorting and 0x8 full rebind. executeBindings adds
     * 0x10 and 0x20 to its local copy to record which branch of the selected test was taken.
     */
    private long mDirtyFlags = -1L;

    public ItemSortingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSortingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        this.container.setTag(null);
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Returns false for any id other than 99, 120 and 177, which tells the caller this layout
        // has no such variable.
        if (99 == variableId) {
            setSorting((com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting) variable);
        } else if (120 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSorting(@Nullable ItemSorting Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting sorting = mSorting;
        ThemeColors item = mItem;
        boolean sortingIsSelected = false;
        int itemDividerColor = 0;
        java.lang.String viewItemSortingValueTitleSortingGetSelectedItemsString = null;
        java.lang.String viewItemSortingValueTitle = null;
        int itemIconTint = 0;
        int itemTextColor = 0;
        int itemLabelColor = 0;

        // 0xe combines title, sorting and full rebind, because the value text depends on both the
        // title and the sorting.
        if ((dirtyFlags & 0xeL) != 0) {



                // A null sorting counts as not selected, so the row falls back to showing the
                // title.
                if (sorting != null) {
                    // read sorting.isSelected
                    sortingIsSelected = sorting.isSelected();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(sortingIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // After the branch above, one of 0x10 or 0x20 is always set here. Only 0x20 leads to
            // getSelectedItemsString, so that call runs only for a selected sorting.
            if ((dirtyFlags & 0x30L) != 0) {
                if ((dirtyFlags & 0x20L) != 0) {

                        // read sorting.getSelectedItemsString(title)
                        if (sorting != null) {
                            // For example, with title "Date" and a selected sorting, the value
                            // shows what getSelectedItemsString("Date") returns. An unselected
                            // sorting shows "Date" itself.
                            viewItemSortingValueTitleSortingGetSelectedItemsString = sorting.getSelectedItemsString(title);
                        } else {
                            viewItemSortingValueTitleSortingGetSelectedItemsString = null;
                        }
                }
            }


                // read sorting.isSelected() ? sorting.getSelectedItemsString(title) : title
                viewItemSortingValueTitle = ((sortingIsSelected) ? (viewItemSortingValueTitleSortingGetSelectedItemsString) : (title));
        }
        // 0x9 is item colors or full rebind. A title or sorting change alone skips every color
        // read.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves all four colors at 0, which is transparent.
                if (item != null) {
                    // read item.dividerColor
                    itemDividerColor = item.getDividerColor();
                    // read item.labelColor
                    itemLabelColor = item.getLabelColor();
                    // read item.iconTint
                    itemIconTint = item.getIconTint();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The divider color becomes a ColorDrawable background through the library converter.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));
            this.label.setTextColor(itemLabelColor);
            this.value.setTextColor(itemTextColor);
            // setImageTintList needs API 21. Below that, the icon keeps its own colors.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemIconTint));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on a title change, a sorting change or a full rebind, with the text chosen in
            // the first block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewItemSortingValueTitle);
        }
    }
}
