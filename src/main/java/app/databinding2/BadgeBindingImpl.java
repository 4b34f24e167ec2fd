/*
 * Binds one ThemeColors item to a small card with a button. setItem stores the item and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2; both then call requestRebind, and the later
 * executeBindings pass copies the item's colors onto three views. Nothing is observed, so
 * onFieldChange always returns false, and only setItem or invalidateAll start a new pass.
 * mDirtyFlags is read and written under the instance lock because a setter may run while a bind
 * pass is taking the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public class BadgeBindingImpl extends ButtonCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the layout's views by position, and the
        // private constructor casts each slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Each tag is cleared once its view has been captured, so later getTag calls on these
        // views return null rather than the marker mapBindings used to find them.
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces a first bind even if setItem is never called; in that case the item is
        // null and every color binds as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced; both bits fall
                // inside mask 0x3, so the next pass still binds everything.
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
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 177 is the generated id of the item variable
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting item does not observe it; changes inside the same ThemeColors are not seen
            // without another setItem call.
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
            // The flags are copied and cleared in one locked step, so a setItem that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemHighlightColor = 0;
        int itemSurfaceColor = 0;
        app.state.ThemeColors item = mItem;
        int itemButtonTextColor = 0;
        int itemAccentColor = 0;

        // Mask 0x3 covers both bits this class uses, so any pending change re-reads all four
        // colors together.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item != null
                boolean itemJavaLangObjectNull = (item) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all four colors stay 0, which is fully transparent ARGB, so the
                // backgrounds clear and the button text becomes invisible.
                if(itemJavaLangObjectNull) {
                        // read item.getHighlightColor()
                        itemHighlightColor = item.getHighlightColor();
                        // read item.getSurfaceColor()
                        itemSurfaceColor = item.getSurfaceColor();
                        // read item.getButtonTextColor()
                        itemButtonTextColor = item.getButtonTextColor();
                        // read item.getAccentColor()
                        itemAccentColor = item.getAccentColor();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The highlight color paints container, the button text color goes to actionButton's
            // text, the accent color is passed to bindButtonDrawableTint, and the surface color
            // paints both actionButton and content.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(itemHighlightColor));
            this.actionButton.setTextColor(itemButtonTextColor);
            app.binding.BindingAdapters.bindButtonDrawableTint(this.actionButton, itemAccentColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, androidx.databinding.adapters.Converters.convertColorToDrawable(itemSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.content, androidx.databinding.adapters.Converters.convertColorToDrawable(itemSurfaceColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
