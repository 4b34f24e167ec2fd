/*
 * Binds a date-filter row. Setters store four values: a ThemeColors palette, a checked flag, a
 * DateFilter and a visible flag. Each setter sets its own bit in mDirtyFlags and schedules a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and re-applies only
 * the groups of views whose bits are set: palette colours and tints, enabled state, visibility,
 * and the filter title in one label. The layout registers no observable fields (local field count
 * 0), so only the setters and invalidateAll can trigger a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class DateFilterBindingImpl extends FilterBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; mapBindings locates the other slots through the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 11);
        sViewsWithIds.put(ViewIds.label, 12);
        sViewsWithIds.put(ViewIds.separator, 13);
    }

    public DateFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns a 14-slot array (indices 0 to
        // 13), which the private constructor casts into the base class's typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DateFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding registers no observable, unlike the
        // LiveData-backed bindings.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Once mapBindings has used the layout's tags to find these views, the tags are cleared;
        // setRootTag then ties this binding to the root view.
        this.innerContainer.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.separator.setTag(null);
        this.iconView.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.valueLabel.setTag(null);
        this.unitLabel.setTag(null);
        this.hintLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get their
        // initial values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is in every mask that executeBindings checks, so after this call each section runs
        // once; the assignment replaces any pending bits rather than OR-ing with them.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the flags, and again after
        // any setter or invalidateAll.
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
        // Each number is a generated variable id, and an id not listed returns false so the caller
        // knows this layout does not declare it. The boolean branches unbox their argument, so a
        // null there throws a NullPointerException.
        if (177 == variableId) {
            setReportItem((app.state.ThemeColors) variable);
        }
        else if (89 == variableId) {
            setCheckedFlag((boolean) variable);
        }
        else if (32 == variableId) {
            setDateFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter) variable);
        }
        else if (120 == variableId) {
            setSearchText((java.lang.String) variable);
        }
        else if (96 == variableId) {
            setVisibleFlag((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportItem(app.state.ThemeColors ReportItem) {
        this.reportItem = ReportItem;
        synchronized(this) {
            // Bit 0x1 selects only the colour section (mask 0x21) in executeBindings;
            // notifyPropertyChanged informs observers before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setDateFilter(com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter DateFilter) {
        this.dateFilter = DateFilter;
        synchronized(this) {
            // Bit 0x4 drives only the title label (mask 0x24).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setCheckedFlag(boolean CheckedFlag) {
        this.checkedFlag = CheckedFlag;
        synchronized(this) {
            // Bit 0x2 drives only the visibility section (mask 0x22). For example, dirty flags of
            // 0x2 match none of 0x21, 0x24 or 0x30, so colours, title and enabled state are left
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(boolean VisibleFlag) {
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            // Bit 0x10 drives only the enabled-state section (mask 0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setSearchText(java.lang.String SearchText) {
        this.searchText = SearchText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the same lock the setters use, so a bit set by
        // another thread after this point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every section of this pass uses the same values
        // even if a setter runs in the meantime.
        app.state.ThemeColors reportItem = this.reportItem;
        boolean checkedFlag = this.checkedFlag;
        com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel dateFilter = this.dateFilter;
        java.lang.String dateFilterTitle = null;
        int reportItemDividerColor = 0;
        int reportItemBackgroundTintColor = 0;
        int reportItemSecondaryTextColor = 0;
        int colorAccent = 0;
        int reportItemPrimaryTextColor = 0;
        boolean visibleFlag = this.visibleFlag;

        if ((dirtyFlags & 0x21L) != 0) {
                // With a null palette every colour stays 0, which as an ARGB int is fully
                // transparent, so the views are painted transparent rather than left unchanged.
                if (reportItem != null) {
                    reportItemDividerColor = reportItem.getDividerColor();
                    reportItemBackgroundTintColor = reportItem.getBackgroundTintColor();
                    reportItemSecondaryTextColor = reportItem.getSecondaryTextColor();
                    colorAccent = reportItem.getAccentColor();
                    reportItemPrimaryTextColor = reportItem.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // A null filter leaves the title null, which setText shows as empty text.
                if (dateFilter != null) {
                    dateFilterTitle = dateFilter.getTitle();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(reportItemDividerColor));
            app.util.ViewUtils.tintTextDrawable(this.titleView, colorAccent);
            this.titleView.setTextColor(reportItemSecondaryTextColor);
            this.subtitleView.setTextColor(reportItemPrimaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(reportItemPrimaryTextColor));
            this.startLabel.setTextColor(reportItemPrimaryTextColor);
            this.endLabel.setTextColor(reportItemPrimaryTextColor);
            app.util.ViewUtils.tintTextDrawable(this.valueLabel, colorAccent);
            this.valueLabel.setTextColor(reportItemSecondaryTextColor);
            this.unitLabel.setTextColor(reportItemPrimaryTextColor);
            this.hintLabel.setTextColor(reportItemSecondaryTextColor);
            // Background and image tint lists exist only from API 21, so older builds get only the
            // text colours and drawable tints set above.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(reportItemBackgroundTintColor));
                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorAccent));
                this.valueLabel.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(reportItemBackgroundTintColor));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            app.binding.BindingAdapters.bindEnabledState(this.titleView, visibleFlag);
            app.binding.BindingAdapters.bindEnabledState(this.valueLabel, visibleFlag);
        }
        // checkedFlag shows or hides four views together; for example, false hides the subtitle,
        // separator, value and unit labels in one pass.
        if ((dirtyFlags & 0x22L) != 0) {
            app.util.ViewUtils.setVisible(this.subtitleView, checkedFlag);
            app.util.ViewUtils.setVisible(this.separator, checkedFlag);
            app.util.ViewUtils.setVisible(this.valueLabel, checkedFlag);
            app.util.ViewUtils.setVisible(this.unitLabel, checkedFlag);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startLabel, dateFilterTitle);
        }
    }
    // one bit per variable; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
