/*
 * Binds a titled header. A theme LiveData colours the separator and both texts, while a title
 * string fills the secondary text, shows or hides a view group and builds the container's content
 * description. The LiveData sits in observable slot 0, so both its updates and setDataLiveData set
 * bit 0x1; setTitle sets 0x2, and invalidateAll sets 0x4, which both masks in executeBindings
 * contain. executeBindings takes a snapshot of the bits under the lock, clears them, and then runs
 * only the colour section (0x5) or the title section (0x6) whose bits are set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.StringIds;

public class ResultHeaderBindingImpl extends TitleGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view here is reached through binding tags, so no id map is needed and mapBindings gets
     * null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ResultHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4, matching the five casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot the theme LiveData is registered under.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.separator.setTag(null);
        this.groupView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first pass runs both sections, because 0x4 is in both 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setDataLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (158 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataLiveData(androidx.lifecycle.LiveData<app.state.ThemeColors> DataLiveData) {
        // Replaces any earlier observation in slot 0 with the new LiveData before storing it; a
        // null LiveData just removes the registration.
        updateLiveDataRegistration(0, DataLiveData);
        this.dataLiveData = DataLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 selects only the title section; for example, flags of 0x2 give 0x5 & 0x2 =
            // 0, so the colours are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> LiveData, int fieldId) {
        switch (fieldId) {
            // A LiveData value change arrives as fieldId 0; returning true makes the binding
            // schedule a rebind of the colour section.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> dataLiveData = this.dataLiveData;
        java.lang.String title = this.title;
        int reportItemFlagDividerColor = 0;
        int colorPrimary = 0;
        int colorSecondary = 0;
        java.lang.String stringValueAction1 = null;
        app.state.ThemeColors reportItemFlag = null;
        boolean titleNotEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {
                if (dataLiveData != null) {
                    // Before the LiveData has a value, getValue returns null and all three colours
                    // stay 0, which is a fully transparent ARGB value.
                    reportItemFlag = dataLiveData.getValue();
                }

                if (reportItemFlag != null) {
                    reportItemFlagDividerColor = reportItemFlag.getDividerColor();
                    colorPrimary = reportItemFlag.getPrimaryTextColor();
                    colorSecondary = reportItemFlag.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // isEmpty treats null and "" alike, so either one hides the group.
                titleNotEmpty = !android.text.TextUtils.isEmpty(title);

                // The description comes from a format resource that takes the header label string
                // and the title, and it is rebuilt whenever the title changes.
                stringValueAction1 = container.getResources().getString(StringIds.label_result_header_content_description, container.getResources().getString(StringIds.label_result_header), title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(reportItemFlagDividerColor));
            this.primaryText.setTextColor(colorPrimary);
            this.secondaryText.setTextColor(colorSecondary);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.util.ViewUtils.setVisible(this.groupView, titleNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, title);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.container.setContentDescription(stringValueAction1);
            }
        }
    }
    // one bit per variable; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
