/*
 * Binds a ThemeColors value to a card layout, giving the card its background color and the
 * checkbox its tint. setTheme stores the theme, sets bit 0x1 in pendingFlags and requests a
 * rebind, while invalidateAll sets bit 0x2 to mean "rebind everything". executeBindings reads and
 * clears the flags under the lock and applies both colors when either bit is present. The
 * constructor maps four views, clears the tags of the two bound ones and invalidates all, so the
 * first pass applies every binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.R;

public class CheckCardBinding extends CheckableCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bindings are found through their ids: the constraint layout goes to slot 2 and
     * the frame layout to slot 3 of the array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long pendingFlags = -1L;

    public CheckCardBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the bindings array for slots 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
        );
        // The card and checkbox in slots 0 and 1 were located through their layout tags, which are
        // reset to null once mapping is done.
        this.card.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier setter bits are replaced by the single
                // full-rebind bit, which the 0x3 mask in executeBindings covers.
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
        // 177 is the id used here for the theme; any other id is not handled and is reported with
        // false, and a non-ThemeColors value fails the cast with ClassCastException.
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the rebind sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        app.state.ThemeColors themeTheme = theme;
        int themeCardBackground = 0;
        int themeThemeCheckboxTintColor = 0;

        // Mask 0x3 is the theme bit plus the full-rebind bit; with a null theme both colors stay
        // 0, so the card gets a drawable from color 0 and the checkbox a tint of 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (themeTheme != null) {
                    themeCardBackground = themeTheme.getCardBackgroundColor();
                    themeThemeCheckboxTintColor = themeTheme.getCheckboxTintColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.card, Converters.convertColorToDrawable(themeCardBackground));
            // setButtonTintList exists only from API 21, so builds below that leave the checkbox
            // tint untouched.
            if(getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(themeThemeCheckboxTintColor));
            }
        }
    }
}
