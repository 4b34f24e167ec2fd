/*
 * Applies the icon color of a plain ThemeColors object as the image tint of iconView. setTheme
 * stores the theme, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings clears both bits under the lock and retints when either was set. The theme is
 * not observed, so a change inside the same ThemeColors object shows only after setTheme or
 * invalidateAll is called again.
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

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

import app.R;
import app.state.ThemeColors;

public class IconTintBinding extends IconTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // There are no included layouts. Slots 2 to 4 are found by id, and slots 0 and 1 through
        // their layout tags.
        includedLayouts = null;
        viewIds.put(R.id.icon_view, 2);
        viewIds.put(R.id.primary_text, 3);
        viewIds.put(R.id.secondary_text, 4);
    }
    private long pendingFlags = -1L;

    public IconTintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private IconTintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (IconView) bindings[2]
                , (TextView) bindings[3]);
        this.iconView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        ThemeColors theme = this.theme;
        int iconViewColor = 0;
        // Mask 0x3 covers a new theme (0x1) or a full invalidate (0x2). A null theme leaves the
        // color at 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    iconViewColor = theme.getIconColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageTintList exists only from API 21, so older devices get no tint at all.
            if (getBuildSdkInt() >= 21) {
                iconView.setImageTintList(Converters.convertColorToColorStateList(iconViewColor));
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them; 0x2 alone passes the 0x3 mask.
            pendingFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed and so no callback can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            pendingFlags |= 0x1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 177 is accepted. A value that is not a ThemeColors fails the cast with a
        // ClassCastException.
        if (177 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
