/*
 * Applies a ThemeColors object and a box filter to a layout with min and max inputs. Theme colors
 * go to the labels, to the divider and separator backgrounds, and to the two EditText inputs'
 * text, cursor and background tint; the filter's title is written into minLabel. The theme is a
 * plain object rather than LiveData, so nothing is observed and onFieldChange reports no changes.
 * Updates arrive only through setItem, setFilter or setVariable. Dirty bits are 1 for the theme, 2
 * for the filter and 4 for invalidateAll, and executeBindings refreshes each group only when its
 * bits are set.
 */
package app.databinding2;

import android.os.Build;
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

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

/**
 * Binding implementation for a box filter with minimum and maximum inputs.
 */
public class FilterBoxBinding extends BoxFilterBinding {
    // region Variables
    // views
    @Nullable
    private final static ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private final static SparseIntArray viewIdMap = new SparseIntArray();

    // data
    private long dirtyFlags = -1;
    // endregion

    static {
        // The caption and note views carry no binding tag, so mapBindings finds them by id and
        // stores them in slots 10 and 11.
        viewIdMap.put(ViewIds.box_filter_caption, 10);
        viewIdMap.put(ViewIds.box_filter_note, 11);
    }

    public FilterBoxBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The 12 slots hold tagged views in 0 to 9 and the id-mapped views in 10 and 11.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includedLayouts, viewIdMap));
    }

    private FilterBoxBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in index order. Slots 10 and
        // 11 were found by id and have no tag, so they are not cleared below.
        super(component, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        this.root.setTag(null);
        this.divider.setTag(null);
        this.endLabel.setTag(null);
        this.maxInput.setTag(null);
        this.maxLabel.setTag(null);
        this.minInput.setTag(null);
        this.minLabel.setTag(null);
        this.separator.setTag(null);
        this.startLabel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // WARNING: Calling virtual method 'invalidateAll' within the constructor may lead to crash
        invalidateAll();
    }

    @Override
    public void setFilter(@Nullable BoxFilter filter) {
        this.mFilter = filter;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ThemeColors item = this.mItem;
        FiltersModel filter = this.mFilter;

        int itemTextColor = 0, itemDividerColor = 0, itemInputTintColor = 0, accent = 0;
        String title = null;

        // Mask 5 covers the theme bit (1) and invalidateAll (4). A null theme leaves all four
        // colors at 0, which is fully transparent, and the views below are still updated with
        // those values.
        if ((dirtyFlags & 5) != 0) {
            // read item != null
            final boolean isNull = item == null;
            if (!isNull) {
                // read item.textColor
                itemTextColor = item.getTextColor();

                // read item.dividerColor
                itemDividerColor = item.getDividerColor();

                // read item.inputTintColor
                itemInputTintColor = item.getInputTintColor();

                // read item.accentColor
                accent = item.getAccentColor();
            }
        }

        // Mask 6 covers the filter bit (2) and invalidateAll (4). For example, setFilter alone
        // gives flags of 2, so only the title is rebound and 2 & 5 = 0 leaves the colors alone.
        if ((dirtyFlags & 6) != 0) {
            // read filter != null
            final boolean notNull = filter != null;
            if (notNull) {
                // read filter.title
                title = filter.getTitle();
            }
        }

        // --- Target views with ALL variables modified
        // --- This will be the lower frequency changed ---
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(itemDividerColor));
            titleText.setTextColor(itemTextColor);
            // The separator background takes the text color, not the divider color.
            ViewBindingAdapter.setBackground(separator, Converters.convertColorToDrawable(itemTextColor));
            startLabel.setTextColor(itemTextColor);
            endLabel.setTextColor(itemTextColor);
            this.minInput.setTextColor(accent);
            // The theme object itself is passed along, and it is null when no theme has been set.
            ViewUtils.applyCursorTheme(this.minInput, item);
            this.maxInput.setTextColor(accent);
            ViewUtils.applyCursorTheme(this.maxInput, item);
            this.minLabel.setTextColor(itemTextColor);
            this.maxLabel.setTextColor(itemTextColor);

            // setBackgroundTintList exists only from API 21, so on older devices the inputs keep
            // their default background tint.
            if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.minInput.setBackgroundTintList(Converters.convertColorToColorStateList(itemInputTintColor));
                this.maxInput.setBackgroundTintList(Converters.convertColorToColorStateList(itemInputTintColor));
            }
        }

        // --- Target views with SOME variables modified
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.minLabel, title);
        }
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 matches both masks, so the next pass rebinds the colors and the title.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int sdkInt) {
        // No observable fields are registered, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 177 goes to setItem and id 19 to setFilter; any other id returns false.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else if (19 == variableId) {
            setFilter((BoxFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
