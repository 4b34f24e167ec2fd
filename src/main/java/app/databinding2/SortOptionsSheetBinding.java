/*
 * Uses the theme LiveData to colour the sheet's background and the empty text, and shows the empty
 * text according to a LiveData taken from the list view model. The theme is observed directly in
 * slot 0. The empty-state LiveData is pulled from the view model and registered in slot 1 only
 * when executeBindings runs. onFieldChange turns a change in either slot into its dirty bit, and
 * executeBindings reapplies only the parts whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.cell.TemplateViewModel;
import app.livedata.BooleanLiveData;
import app.state.ThemeColors;
import app.util.ViewUtils;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;
import res.ViewIds;

/**
 * Binds the favorites' sort sheet (sort_options_sheet): its root view, the LinearLayout the sheet's dialog shows, is the
 * binding's root field, and holds the empty text and the option list. The theme colours the sheet, the list view model
 * shows the empty text. Dirty bits: 0x1 theme, 0x2 empty state, 0x4 list items, 0x8 all.
 */
public class SortOptionsSheetBinding extends RecyclerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler is found by id, into slot 2. The root and the empty text fill slots 0
        // and 1 from their binding tags.
        sViewsWithIds.put(ViewIds.nested_recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    public SortOptionsSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SortOptionsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the theme LiveData, 1 for the empty-state LiveData.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (NestedRecyclerView) bindings[2], (TextView) bindings[1]);
        this.root.setTag(null);
        this.emptyView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (177 == variableId) {
            setDataSource((LiveData<ThemeColors>) variable);
        } else if (191 == variableId) {
            setListItems((TemplateViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDataSource(@Nullable LiveData<ThemeColors> DataSource) {
        updateLiveDataRegistration(0, DataSource);
        this.dataSource = DataSource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setListItems(@Nullable TemplateViewModel ListItems) {
        // The view model itself is not observed. Setting bit 0x4 makes executeBindings fetch its
        // empty-state LiveData and register that instead.
        this.listItems = ListItems;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only LiveData value changes (field id 0) in slots 0 or 1 count: slot 0 maps to 0x1, slot
        // 1 to 0x2.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ThemeColors colors = dataSource != null ? dataSource.getValue() : null;
            // With no LiveData or no value yet, colour 0 is used for both, which as an ARGB int is
            // fully transparent.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(colors != null ? colors.getBackgroundColor() : 0));
            this.emptyView.setTextColor(colors != null ? colors.getSecondaryTextColor() : 0);
        }
        // 0xe is 0x2 | 0x4 | 0x8: the empty flag changed, the view model changed, or a full
        // rebind. Registering again here moves slot 1 to the current view model's LiveData, and a
        // null view model unregisters it.
        if ((dirtyFlags & 0xeL) != 0) {
            BooleanLiveData empty = listItems != null ? listItems.getEmptyStateVisible() : null;
            updateLiveDataRegistration(1, empty);
            // safeUnbox turns a null Boolean into false, so a missing view model or value passes
            // false.
            ViewUtils.setVisible(this.emptyView, ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null));
        }
    }
}
