/*
 * Binds a duration filter row to a ThemeColors view model and a DurationFilter through one
 * dirty-flag word. Each setter sets its bit and requests a rebind, and executeBindings then
 * applies the theme colours to the text and divider views and the filter title to the start text.
 * Neither input is observed: the local field count is zero and onFieldChange always reports no
 * change. Views therefore update only after a setter or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

import res.ViewIds;
import app.state.ThemeColors;

public class DurationFilterBinding2 extends DurationFilterBinding {
    // Included Layouts

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the filter content layout is mapped by id, into slot 8.
        viewIdMap.put(ViewIds.filterContent, 8);
    }

    // Data Binding Fields
    // 0x1: view model, 0x2: filter, 0x4: full rebind
    private long dirtyFlags = -1L;

    public DurationFilterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, are mapped; the private constructor casts each to the view type the
        // base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private DurationFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                               , (ConstraintLayout) bindings[0]
                               , (View) bindings[7]
                               , (ConstraintLayout) bindings[8]
                               , (TextView) bindings[4]
                               , (TextView) bindings[2]
                               , (View) bindings[5]
                               , (TextView) bindings[1]
                               , (TextView) bindings[6]
                               , (TextView) bindings[3]
                   );
        this.rootLayout.setTag(null);
        this.separator.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.iconDivider.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass applies both colours and title.
        invalidateAll();
    }

    @Override
    public void setFilter(@Nullable DurationFilter filter) {
        // Stores the filter and sets bit 0x2; property id 40 is the same id setVariable accepts
        // for the filter.
        this.mFilter = filter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors viewModel = this.mViewModel;
        FiltersModel filter = this.mFilter;
        int viewModelNavRailColor = 0;
        int viewModelCombinedTextColor = 0;
        int viewModelSecondaryFixedDim = 0;
        String filterTitle = null;

        // Mask 0x5 is the view-model bit or full rebind. A null view model leaves all three
        // colours 0, so the texts become transparent and the separator and divider backgrounds
        // transparent.
        if ((dirtyFlags & 0x5L) != 0) {
        
            if (viewModel != null) {
                viewModelNavRailColor = viewModel.getNavRailColor();
                viewModelSecondaryFixedDim = viewModel.getSecondaryFixedDim();
                viewModelCombinedTextColor = viewModel.getCombinedTextColor();
            }
        }
        // A null filter, or one with a null title, leaves filterTitle null, and the start text is
        // then cleared.
        if ((dirtyFlags & 0x6L) != 0) {
        
            if (filter != null) {
                filterTitle = filter.getTitle();
            }
        }
        // Title and end text take the combined text colour, while value, start and hint texts and
        // the icon divider share the secondary fixed dim colour.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(viewModelNavRailColor));
            this.titleText.setTextColor(viewModelCombinedTextColor);
            this.valueText.setTextColor(viewModelSecondaryFixedDim);
            ViewBindingAdapter.setBackground(this.iconDivider, Converters.convertColorToDrawable(viewModelSecondaryFixedDim));
            this.startText.setTextColor(viewModelSecondaryFixedDim);
            this.endText.setTextColor(viewModelCombinedTextColor);
            this.hintText.setTextColor(viewModelSecondaryFixedDim);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The filter title is written into the start text view; the title view gets only a
            // colour in this pass.
            TextViewBindingAdapter.setText(this.startText, filterTitle);
        }
    }

    @Override
    public void setViewModel(@Nullable ThemeColors viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with the full-rebind bit, which both masks include.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 and 40 match the property ids the two setters notify; other ids return false.
        if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        }
        else if (40 == variableId) {
            setFilter((DurationFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
