/*
 * Binds a filter row. A ThemeColors object sets the colors of the divider, title, subtitle and
 * icon, while a FiltersModel and a header string choose the title and subtitle text. Each setter
 * ORs its own bit into dirtyFlags (colors 1, header text 2, filters 4, with 8 for a full refresh)
 * and requests a rebind. executeBindings copies and clears the bits, then recomputes and writes
 * only the views whose inputs changed, so a change to the header text alone leaves the colors and
 * the title untouched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

import app.state.ThemeColors;

public class FilterItemBinding extends FiltersBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    /**
     * Besides the four input bits, executeBindings adds 16 or 32 to its local copy to record
     * whether the filter is unselected or selected.
     */
    private long dirtyFlags = -1L;

    public FilterItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Tagged views arrive by index: 0 root, 1 title, 2 subtitle, 3 icon and 4 divider; there
        // are no observable slots.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[4], (AppCompatImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.root.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.title.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 177, 120 and 47 go to the colors, header-text and filters setters; any other id
        // returns false.
        if (177 == variableId) {
            this.setColors((ThemeColors) variable);
        } else if (120 == variableId) {
            this.setHeaderText((String) variable);
        } else if (47 == variableId) {
            this.setFilters((FiltersModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setColors(@Nullable ThemeColors colors) {
        this.colors = colors;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setFilters(@Nullable FiltersModel filters) {
        this.filters = filters;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setHeaderText(@Nullable String headerText) {
        this.headerText = headerText;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ThemeColors colors = this.colors;
        String headerText = this.headerText;
        FiltersModel filters = this.filters;
        int colorsDividerColor = 0;
        int colorsTitleTextColor = 0;
        int colorsFilterIconColor = 0;
        int colorsSubtitleTextColor = 0;
        String filtersTitle = null;
        boolean filtersIsSelected = false;
        String selectedItemsText = null;
        String subtitleText = null;
        // Mask 9 means colors or full refresh; a null colors object leaves all four colors at 0.
        if ((dirtyFlags & 9L) != 0L && colors != null) {
            colorsDividerColor = colors.getDividerColor();
            colorsTitleTextColor = colors.getTitleTextColor();
            colorsFilterIconColor = colors.getFilterIconColor();
            colorsSubtitleTextColor = colors.getSubtitleTextColor();
        }

        // Mask 14 covers every input of the subtitle (header text, filters, refresh); the title
        // depends only on filters or refresh, mask 12.
        if ((dirtyFlags & 14L) != 0L) {
            if ((dirtyFlags & 12L) != 0L && filters != null) {
                filtersTitle = filters.getTitle();
            }

            if (filters != null) {
                filtersIsSelected = filters.isSelected();
            }

            // Records the chosen branch as a bit so the reads below fetch only the text that
            // branch will show: 32 for the selected-items text, 16 for the plain title.
            if ((dirtyFlags & 14L) != 0L) {
                if (filtersIsSelected) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        String titleText = filtersTitle;
        // When only the header text changed, the title was not read above, so an unselected filter
        // reads it here for the subtitle.
        if ((dirtyFlags & 16L) != 0L && filters != null) {
            titleText = filters.getTitle();
        }

        if ((dirtyFlags & 32L) != 0L && filters != null) {
            selectedItemsText = filters.getSelectedItemsString(headerText);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // Example: a header-text change on a selected filter gives dirty 2, which passes mask
            // 14 and adds 32. The subtitle becomes getSelectedItemsString(headerText) and the
            // title is not written. With null filters the subtitle becomes null.
            subtitleText = filtersIsSelected ? selectedItemsText : titleText;
        }

        if ((dirtyFlags & 9L) != 0L) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorsDividerColor));
            this.title.setTextColor(colorsTitleTextColor);
            this.subtitle.setTextColor(colorsSubtitleTextColor);
            // Image tint lists need API 21, so on older builds the icon tint is not set.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(colorsFilterIconColor));
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }

    }

    static {
        includedLayouts = null;
        viewIdMap = null;
    }
}
