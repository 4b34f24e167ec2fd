/*
 * Binds one ThemeColors item to a text card. setItem stores the item and sets bit 0x1, and
 * invalidateAll sets bit 0x2; each then calls requestRebind, and executeBindings copies the item's
 * colors onto container, content and titleText. Nothing is observed, so onFieldChange always
 * returns false. The dirty flags are changed only under the instance lock, so a setter running
 * during a bind pass is not lost.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public class LabelBindingImpl extends TextCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots by position, and the private constructor casts each slot
        // to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.content.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run without a setItem call; the item is then null and every
        // color binds as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces a pending 0x1, which is harmless because both bits fall
                // inside mask 0x3.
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
        // Any other id returns false so the caller knows this layout does not declare that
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
            // Only the reference is stored, so changes to fields of the same ThemeColors stay unseen
            // until setItem is called again.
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
            // mid-pass schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int containerColor = 0;
        int itemSurfaceColor = 0;
        app.state.ThemeColors item = mItem;
        int itemAccentColor = 0;

        // Mask 0x3 covers both bits in use, so any change reads all three colors together.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item != null
                boolean itemJavaLangObjectNull = (item) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every color stays 0, which is transparent ARGB: all three
                // backgrounds clear and the title text becomes invisible.
                if(itemJavaLangObjectNull) {
                        // read item.getHighlightColor()
                        containerColor = item.getHighlightColor();
                        // read item.getSurfaceColor()
                        itemSurfaceColor = item.getSurfaceColor();
                        // read item.getAccentColor()
                        itemAccentColor = item.getAccentColor();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The item's highlight color, held in containerColor, paints the outer container.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(containerColor));
            // The surface color is used for content and rightText backgrounds.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.content, androidx.databinding.adapters.Converters.convertColorToDrawable(itemSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidx.databinding.adapters.Converters.convertColorToDrawable(itemSurfaceColor));
            // The accent color is used as the text color.
            this.titleText.setTextColor(itemAccentColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
