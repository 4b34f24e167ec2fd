/*
 * Binds a badge layout to one ThemeColors variable: the title text takes the theme's primary text
 * color, and the top and bottom dividers take its accent color as background. Setting the theme
 * ORs dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the lock and reapplies all colors when either bit is set. Two more views,
 * a guideline and an image, are found by ID and handed to the parent class without being bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.state.ThemeColors;
import app.res.R2;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class ColorBadgeBinding extends ImageCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        // Maps view IDs to slots 4 and 5 of the bindings array; slots 0 to 3 are filled from the
        // views' binding tags instead.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(com.zennetec.mobilesky.R.id.vertical_divider, 4);
        sparseIntArray.put(R2.image, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1: screenTheme, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public ColorBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: the root, three tagged views and the two views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }

    private ColorBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (NowImageView) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags that marked views for lookup are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views get colors even before any theme is set.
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
        // Only ID 177 is handled here. Any other ID returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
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
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but bit 0x2 alone is enough because executeBindings
                // tests the mask 0x3.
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
            // Copying and clearing under the lock means a setter running meanwhile marks a fresh
            // bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors screenTheme = mScreenTheme;
        int screenThemeAccentColor = 0;
        int screenThemePrimaryTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null theme both colors stay 0, which is fully transparent, so the
                    // text and dividers get transparent colors.
                    if (screenTheme != null) {
                        screenThemeAccentColor = screenTheme.getAccentColor();
                        screenThemePrimaryTextColor = screenTheme.getPrimaryTextColor();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setTextColor(screenThemePrimaryTextColor);
            // Example: after setScreenTheme alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
            // all three views are recolored.
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(screenThemeAccentColor));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(screenThemeAccentColor));
        }
    }
}
