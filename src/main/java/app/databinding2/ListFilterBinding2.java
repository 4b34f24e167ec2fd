/*
 * Shows a filter row with a title, subtitle, icon and divider, colored by a ThemeColors object and
 * titled from the filter variable. setThemeState sets bit 0x1, setFilter sets 0x2 and
 * invalidateAll sets 0x4. executeBindings applies the colors under mask 0x5 and the title text
 * under 0x6, so changing one variable leaves the other's views alone. Nothing is observed, so
 * edits inside either object appear only after a setter call or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import util.ViewAdapters;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;

public class ListFilterBinding2 extends ListFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ListFilterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observer slots, matching onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setThemeState((ThemeColors) variable);
        }
        else if (103 == variableId) {
            setFilter((ListFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeState(ThemeColors State) {
        mThemeState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setFilter(ListFilter Filter) {
        mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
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
        ThemeColors state = mThemeState;
        FiltersModel filter = mFilter;
        int stateDividerColor = 0;
        int stateTitleColor = 0;
        int stateAccentColor = 0;
        int stateTextColor = 0;
        String filterGetTitle = null;

        // A null theme leaves the four colors 0, which makes the divider, the icon tint and both
        // texts transparent.
        if ((dirtyFlags & 0x5L) != 0 && state != null) {
            stateDividerColor = state.getDividerColor();
            stateTitleColor = state.getTitleColor();
            stateAccentColor = state.getAccentColor();
            stateTextColor = state.getTextColor();
        }
        // A null filter leaves the title null, which clears the title text.
        if ((dirtyFlags & 0x6L) != 0 && filter != null) {
            filterGetTitle = filter.getTitle();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateDividerColor));
            // Only the icon tint uses the accent color. The title and subtitle take the title and
            // text colors.
            ViewAdapters.setImageTint(this.iconView, stateAccentColor);
            this.titleView.setTextColor(stateTitleColor);
            this.subtitleView.setTextColor(stateTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the title receives text here; this binding sets only the subtitle's color.
            TextViewBindingAdapter.setText(this.titleView, filterGetTitle);
        }
    }
}
