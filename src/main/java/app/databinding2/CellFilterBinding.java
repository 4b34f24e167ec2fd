/*
 * Binds a filter row: a divider, an icon and two text lines are filled from a ThemeColors
 * LiveData, a CellFilter and a label string. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. A change inside the observed LiveData sets the same bit
 * through onFieldChange. executeBindings then takes and clears the bits under the lock and writes
 * only the views whose inputs are marked.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellFilterBinding extends ResultHeaderBinding  {

    /**
     * Both are null, so mapBindings collects only the tagged views and no included layouts or
     * id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to bit 8.
     */
    private  long mDirtyFlags = -1L;

    public CellFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root view; the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot: slot 0 holds the theme LiveData registered in setLiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        // The mapped views have their tags cleared once each has been placed in its field.
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.primaryText.setTag(null);
        this.root.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 8 alone matches every mask used in executeBindings
                // (0x9, 0xe, 0xa), so all views are rebound.
                mDirtyFlags = 8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not hold. Each id matches the one its setter
        // passes to notifyPropertyChanged, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (22 == variableId) {
            setCellFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter) variable);
        }
        else if (120 == variableId) {
            setLabelText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> LiveData) {
        // Registers the new LiveData in observer slot 0 before storing it, so later value changes
        // reach onFieldChange and set bit 0x1 again.
        updateLiveDataRegistration(0, LiveData);
        this.mLiveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setCellFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter CellFilter) {
        this.mCellFilter = CellFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setLabelText(@Nullable java.lang.String LabelText) {
        // The label reaches the views only as the argument of getSelectedItemsString, so it
        // matters only while the filter is selected.
        this.mLabel = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme LiveData; any other slot returns false and causes no rebind.
                return onTicketChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onTicketChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> Ticket, int fieldId) {
        // fieldId 0 marks a change of the LiveData value; returning true tells the caller a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under one lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> liveData = this.mLiveData;
        com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter cellFilter = this.mCellFilter;
        java.lang.String labelText = this.mLabel;
        int dividerColor = 0;
        int primaryTextColor = 0;
        int iconTintColor = 0;
        int secondaryTextColor = 0;
        boolean cellFilterIsSelected = false;
        boolean cellFilterNotSelected = false;
        java.lang.String cellFilterTitle = null;
        java.lang.String primaryTextValue = null;
        java.lang.String secondaryTextValue = null;

        // 0x9 is liveData or invalidate-all. A null LiveData or a null value leaves all four
        // colors at 0, and they are still applied below.
        if ((dirtyFlags & 0x9L) != 0) {
            app.state.ThemeColors ticketVar = null;
            if (liveData != null) {
                ticketVar = liveData.getValue();
            }
            if (ticketVar != null) {
                dividerColor = ticketVar.getDividerColor();
                primaryTextColor = ticketVar.getPrimaryTextColor();
                iconTintColor = ticketVar.getIconTintColor();
                secondaryTextColor = ticketVar.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (cellFilter != null) {
                cellFilterIsSelected = cellFilter.isSelected();
            }
            // Bits 0x20 (selected) and 0x10 (not selected, including a null filter) exist only in
            // the local copy and choose which branch fills the texts below.
            if (cellFilterIsSelected) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            // 0xa is filter or invalidate-all. A label-only change skips this block, so
            // cellFilterTitle stays null and primaryText is not written.
            if ((dirtyFlags & 0xaL) != 0) {
                cellFilterNotSelected = !cellFilterIsSelected;
                if (cellFilter != null) {
                    cellFilterTitle = cellFilter.getTitle();
                }
            }
        }
        // Example: a changed, unselected filter gives 0x2|0x10 = 0x12. The title is read here,
        // primaryText is hidden, and secondaryText receives the title.
        primaryTextValue = cellFilterTitle;
        if ((dirtyFlags & 0x10L) != 0 && cellFilter != null) {
            primaryTextValue = cellFilter.getTitle();
        }
        // Example: a label-only change on a selected filter gives 0x4|0x20 = 0x24. Only
        // secondaryText is rewritten, with the items string built from the new label.
        if ((dirtyFlags & 0x20L) != 0 && cellFilter != null) {
            secondaryTextValue = cellFilter.getSelectedItemsString(labelText);
        }
        // the secondary line shows the selected items when selected, the title otherwise
        if ((dirtyFlags & 0xeL) != 0) {
            if (!cellFilterIsSelected) {
                secondaryTextValue = primaryTextValue;
            }
        }
        else {
            // With no filter, label or full change, this null is never applied, because the 0xe
            // block below is skipped.
            secondaryTextValue = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.primaryText.setTextColor(primaryTextColor);
            this.secondaryText.setTextColor(secondaryTextColor);
            // setImageTintList exists only from API 21, so on older devices the icon keeps its
            // current tint.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The primary line is visible only while the filter is selected; it then shows the
            // title above the selected items.
            util.ViewAdapters.setVisible(this.primaryText, !cellFilterNotSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTextValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): cellFilter
        flag 2 (0x4L): label
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): cellFilter not selected
        flag 5 (0x20L): cellFilter selected
    flag mapping end*/
}
