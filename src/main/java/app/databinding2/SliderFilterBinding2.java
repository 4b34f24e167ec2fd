/*
 * Themes a slider filter row and shows the filter's title on one label. The theme and the filter
 * are plain values, not LiveData, and the local field count is 0, so nothing is observed. The
 * views change only when setViewModel or setFilter is called again (bits 0x1 and 0x2) or when
 * invalidateAll sets 0x8. executeBindings applies the colors under mask 0x9 and the title under
 * mask 0xA.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;

public class SliderFilterBinding2 extends SliderFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The container and the range seek bar carry no binding expressions, so they are found by
        // id into slots 4 and 5; they are handed to the superclass and never updated here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res.R2.ViewIds.sliderContainer, 4);
        sViewsWithIds.put(app.res.R2.ViewIds.rangeSeekBar, 5);
    }

    private long mDirtyFlags;

    public SliderFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps 6 views: four tagged ones in slots 0 to 3, plus the two found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SliderFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.jaygoo.widget.RangeSeekBar) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );

        mDirtyFlags = -1L;

        rootLayout
            .setTag(null);

        indicator
            .setTag(null);

        minLabel
            .setTag(null);

        maxLabel
            .setTag(null);

        this.setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // The value for each id must match the setter's parameter type; a mismatch throws
        // ClassCastException at the cast.
        if (177 == variableId) {

            this.setViewModel((ThemeColors) variable);

        } else if (167 == variableId) {

            this.setFilter((SliderFilter) variable);

        } else if (120 == variableId) {

            this.setTitleText((String) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public void setFilter(SliderFilter filter) {

        this.mFilter = filter;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(167);

        super.requestRebind();

    }

    @Override
    public void setViewModel(ThemeColors viewModel) {

        this.mViewModel = viewModel;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(177);

        super.requestRebind();

    }

    public void setTitleText(String titleText) {

        this.mTitle = titleText;

    }

    /**
     * No observed slots exist, so there is nothing to route and every callback reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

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

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0x0L;

        }

        app.state.ThemeColors screenState = mViewModel;

        int viewBackgroundInt = 0;

        int screenStateTextColor = 0;

        int textColorInt = 0;

        com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel sliderFilter = mFilter;

        java.lang.String sliderFilterTitle = null;

        // Without a theme, all three colors stay 0 and are still applied in the 0x9 block below.
        if ((dirtyFlags & 0x9L) != 0) {

            if (screenState != null) {
                // read screenState.getBackgroundColor()
                viewBackgroundInt = screenState.getBackgroundColor();
                // read screenState.getTextColor()
                screenStateTextColor = screenState.getTextColor();
                // read screenState.getSecondaryTextColor()
                textColorInt = screenState.getSecondaryTextColor();

            }

        }

        if ((dirtyFlags & 0xAL) != 0) {

            if (sliderFilter != null) {
                // read sliderFilter.getTitle()
                sliderFilterTitle = sliderFilter.getTitle();

            }

        }

        if ((dirtyFlags & 0x9L) != 0) {

            // The indicator takes the background color, minLabel the secondary text color and
            // maxLabel the primary text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicator, androidx.databinding.adapters.Converters.convertColorToDrawable(viewBackgroundInt));
            this.minLabel.setTextColor(textColorInt);
            this.maxLabel.setTextColor(screenStateTextColor);

        }

        if ((dirtyFlags & 0xAL) != 0) {

            // A null filter or null title sets null text, which clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxLabel, sliderFilterTitle);

        }

    }

}
