/*
 * Binds a ThemeColors value to an image tint inside a constraint layout. The constructor finds the
 * views once through mapBindings over five slots. setTheme, directly or through setVariable,
 * stores the theme, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under a lock and applies the tint color. Zero observed fields are passed to the base
 * class, so only setTheme and invalidateAll trigger a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

public class ImageTintBinding2 extends IconTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 2 to 4, while slots 0 and 1 are found by tag, which is why
     * the constructor clears those two tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.icon, 2);
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.subtitle, 4);
    }

    /**
     * Bit 0x1 marks a changed theme and bit 0x2 a full refresh; it is read and written only inside
     * synchronized blocks.
     */
    private long mDirtyFlags = -1L;

    public ImageTintBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 through 4 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageTintBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-refresh bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 177 is the same id passed to notifyPropertyChanged in setTheme; any other id returns
        // false and stores nothing.
        if (177 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(ThemeColors Theme) {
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
        ThemeColors Theme = this.theme;
        int themeTintColor = 0;
        // Masking with 0x3 means either a new theme or a full refresh reapplies the tint; with a
        // null theme the tint stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Theme != null) {
                    // read Theme.getTintColor()
                    themeTintColor = Theme.getTintColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // image tinting needs API 21
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(themeTintColor));
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
