/*
 * Applies a theme to a row that holds two images, using a ThemeColors item. Only the right image
 * is themed, through the close-button adapter. The constructor maps three views, clears their tags
 * and forces a first pass. setItem sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * reads and clears both bits under one lock, then runs the adapter if either bit was set.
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

import app.R;
import app.binding.BindingAdapters;
import app.state.ThemeColors;

public class ImagePairBinding extends ItemRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so a pass is pending from the start; the constructor's
     * invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the second thumbnail is found by id; it lands at index 2 of the bindings array,
        // which the constructor casts to ImageView.
        sViewsWithIds.put(R.id.thumbnailImageView1, 2);
    }

    public ImagePairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImagePairBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(
                bindingComponent,
                root,
                0x0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[2]
        );

        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so an earlier 0x1 is dropped; 0x2 alone still passes
            // the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 177 is the only id this binding accepts; any other id returns false so the caller knows
        // the value was ignored.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable fields, so no change can arrive here and nothing
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setItem that races with
            // this pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.item;

        // The 0x3 mask covers setItem (0x1) and invalidateAll (0x2); a null item is passed to the
        // adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindCloseButtonTheme(this.rightIcon, item);
        }
    }
}
