/*
 * Binds a text row to a ThemeColors variable: the label gets the theme's secondary text color and
 * the root gets its surface color as background. The setter ORs bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes the bits under the lock and applies both colors
 * when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.state.ThemeColors;
import app.res.R2;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ColorTextBinding extends ItemRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        sparseIntArray = new SparseIntArray();
        // Only the icon slot (2) is found by ID; the label (1) and root (0) come from binding
        // tags.
        sparseIntArray.put(R2.divider, 2);
    }
    // 0x1: screenTheme, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public ColorTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, label and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    private ColorTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Runs a first pass so the row gets colors even when no theme has been set.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 is the ID this layout accepts for the screen theme. Other IDs return false, and a
        // non-ThemeColors value throws ClassCastException.
        if (177 == variableId) {
            setScreenTheme((ThemeColors) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenTheme(@Nullable ThemeColors ScreenTheme) {
        this.mScreenTheme = ScreenTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 177 are told before the rebind runs.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; nothing is lost, because the pass reapplies
                // everything when 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a concurrent setScreenTheme from being
            // lost; its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors screenTheme = mScreenTheme;
        int screenThemeSurfaceColor = 0;
        int screenThemeSecondaryTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null theme leaves both colors at 0, so the label text and the background
                    // become transparent.
                    if (screenTheme != null) {
                        screenThemeSurfaceColor = screenTheme.getSurfaceColor();
                        screenThemeSecondaryTextColor = screenTheme.getSecondaryTextColor();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.labelView.setTextColor(screenThemeSecondaryTextColor);
            // getRoot() is the same ConstraintLayout passed to the parent from slot 0.
            ViewBindingAdapter.setBackground(getRoot(), Converters.convertColorToDrawable(screenThemeSurfaceColor));
        }
    }
}
