/*
 * Applies the theme's primary text color to the text view of a web page layout. setTheme stores
 * the theme, sets bit 0x1, notifies id 177 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings reads and clears the flags under the lock and sets the color when either bit is
 * present. The WebView is found by id and the LinearLayout root from slot 0 is kept privately;
 * neither is written by a binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.R;

public class WebPageBinding2 extends WebPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the WebView at slot 2 is found by id; slots 0 and 1 are the bound views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.webView, 2);
    }

    /**
     * The LinearLayout at slot 0, held so its tag can be cleared; executeBindings does not write
     * to it.
     */
    private final LinearLayout rootLayout;
    private long pendingFlags = -1L;

    public WebPageBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the bindings array for slots 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.WebView) bindings[2]
        );
        this.textView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the full-rebind bit, replacing any pending theme bit; both bits
                // fall under the 0x3 mask in executeBindings.
                pendingFlags = 0x2L;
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
        // 177 is the theme id; any other id returns false, and a non-ThemeColors value fails the
        // cast with ClassCastException.
        if (177 == variableId) {
            setTheme((app.state.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(app.state.ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // The lock guards pendingFlags against executeBindings, which reads and clears it
            // under the same monitor.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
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
            // Clearing within the lock means a setTheme call made during this pass leaves its bit
            // for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        app.state.ThemeColors themeTheme = theme;
        int themeMajorContent = 0;

        // 0x3 is the theme bit plus the full-rebind bit; with a null theme the color stays 0,
        // which as an ARGB int makes the text fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                if (themeTheme != null) {
                    themeMajorContent = themeTheme.getPrimaryTextColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setTextColor(themeMajorContent);
        }
    }
}
