/*
 * Applies theme colours to a form screen with a close button, title and subtitle. The theme is the
 * only variable: setting it raises bit 0x1, and a full refresh uses bit 0x2. executeBindings reads
 * and clears both bits under the lock, then recolours every themed view when either is set. No
 * fields are observed, so onFieldChange always reports no change.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ViewIds;

public class ImageButtonBinding extends ScrollFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included; the form content and scroll view are captured only by id, at
        // slots 4 and 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.formContent, 4);
        sViewsWithIds.put(ViewIds.formScrollView, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImageButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local-field count of zero means nothing is observed; the theme changes only through
        // setTheme.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (LinearLayout) bindings[4]
            , (ScrollView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.closeButton.setTag(null);
        // The root frame has no public field, so it is kept here to receive the background colour.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to recolour everything.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the theme id is accepted; other ids return false.
        if (177 == variableId) {
            setTheme((app.state.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable app.state.ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors theme = this.theme;
        int themeSurfaceColor = 0;
        int themeBackgroundColor = 0;
        int themeOnSurfaceColor = 0;
        int themeAccentColor = 0;

        // With a null theme all four colours stay 0, so every background and text colour below is
        // set from 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    themeSurfaceColor = theme.surfaceColor();
                    themeBackgroundColor = theme.backgroundColor();
                    themeOnSurfaceColor = theme.onSurfaceColor();
                    themeAccentColor = theme.accentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList exists only from API level 21, so older devices keep the button's
            // default tint.
            if (getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeAccentColor));
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColor));
            // The subtitle takes the accent colour as background and the surface colour as text,
            // while the title takes the background and on-surface colours.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitle, androidx.databinding.adapters.Converters.convertColorToDrawable(themeAccentColor));
            this.subtitle.setTextColor(themeSurfaceColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.title, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColor));
            this.title.setTextColor(themeOnSurfaceColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
