/*
 * Binds theme colors, passed through setScreenState, to a page section. The root ConstraintLayout,
 * title and subtitle all get the theme's primary background as a drawable, and the two text views
 * get its primary text color. setScreenState sets bit 0x1, notifies id 177 and requests a rebind;
 * invalidateAll sets 0x4; executeBindings reads and clears the flags under the lock and applies
 * the colors when either bit is set. setPage only stores its argument. The constructor maps six
 * views, clears the tags of the four bound ones and invalidates all.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.R;

public class PageSectionBinding extends PageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and recycler views in slots 4 and 5 are found by id; slots 0 to 3 are the bound
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.iconView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * The LinearLayout at slot 0, separate from the inherited rootLayout, which is the
     * ConstraintLayout at slot 1; no binding writes to it after its tag is cleared.
     */
    private final LinearLayout rootLayout1;
    private long pendingFlags = -1L;

    public PageSectionBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes the bindings array for slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PageSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (com.zennetec.sdk.ui.views.IconView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout1 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full rebind; the 0x5 mask in executeBindings pairs it with the theme
                // bit 0x1.
                pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 177 carries a ThemeColors to setScreenState and 128 carries a Page to setPage; any other
        // id returns false.
        if (177 == variableId) {
            setScreenState((app.state.ThemeColors) variable);
        }
        else if (128 == variableId) {
            setPage((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenState(app.state.ThemeColors ScreenState) {
        this.screenState = ScreenState;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setPage(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page Page) {
        // Only stores the value: no flag is set, no property change is notified and no rebind is
        // requested.
        this.page = Page;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the same lock that setScreenState uses means a change made
            // during this pass sets a bit again for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        app.state.ThemeColors screenStateScreenState = screenState;
        int screenStatePrimaryBackground = 0;
        int screenStatePrimaryText = 0;

        // 0x5 is the theme bit plus the full-rebind bit; a null theme leaves both colors at 0,
        // which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x5L) != 0) {
                if (screenStateScreenState != null) {
                    screenStatePrimaryBackground = screenStateScreenState.getPrimaryBackgroundColor();
                    screenStatePrimaryText = screenStateScreenState.getPrimaryTextColor();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The same background color goes to the root, title and subtitle, so the text views'
            // backgrounds are the page color.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(screenStatePrimaryBackground));
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(screenStatePrimaryBackground));
            this.titleView.setTextColor(screenStatePrimaryText);
            ViewBindingAdapter.setBackground(this.subtitleView, Converters.convertColorToDrawable(screenStatePrimaryBackground));
            this.subtitleView.setTextColor(screenStatePrimaryText);
        }
    }
}
