/*
 * Binds a progress row to one ThemeColors value. The title text color, the ProgressView's theme
 * and the icon tint all follow it. setThemeColors sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings acts when either bit is set and rewrites all three views
 * together.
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

import app.state.ThemeColors;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ProgressIndicatorBinding extends ProgressItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // state
    private long dirtyFlags = -1L;

    public ProgressIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots with none found by id: the root layout at 0, the icon at 1, the title at
        // 2 and the progress view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ProgressIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: no observable is registered, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ProgressView) bindings[3]
            , (AppCompatImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.progressView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the first pass writes all three views.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 177 is accepted and goes to setThemeColors; any other id returns false and
            // stores nothing.
            if (177 == variableId) {
                setThemeColors((ThemeColors) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a theme set during this pass triggers
        // another.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors beanThemeColors = this.themeColors;
        int beanThemeColorsProgressIconColor = 0;
        int beanThemeColorsSecondaryTextColor = 0;

        // A null theme leaves both colors at 0, the fully transparent ARGB value, and the null
        // theme itself is still passed to ProgressView.setThemeColors below.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read beanThemeColors.progressIconColor
                    if (beanThemeColors != null) {
                        beanThemeColorsProgressIconColor = beanThemeColors.getProgressIconColor();
                    }
                    // read beanThemeColors.secondaryTextColor
                    if (beanThemeColors != null) {
                        beanThemeColorsSecondaryTextColor = beanThemeColors.secondaryTextColor();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setTextColor(beanThemeColorsSecondaryTextColor);
            ProgressView.setThemeColors(this.progressView, beanThemeColors);
            // setImageTintList needs API 21, so on older releases the icon tint is skipped while
            // the text color and the progress view are still updated.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(beanThemeColorsProgressIconColor));
            }
        }
    }
}
