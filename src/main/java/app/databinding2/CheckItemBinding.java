/*
 * Binds a checkbox row to a plain ThemeColors, setting the row background, the divider background
 * and the checkbox button tint from it. setItem stores the value and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits. When either bit is set,
 * it rereads all three colors and writes them together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.ViewIds;
import app.state.ThemeColors;

/**
 * Binds a checkbox row whose background, divider and checkbox tint all come from one ThemeColors.
 */
public class CheckItemBinding extends CheckableRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container layout is found by view id, into slot 3 of the four. Slots 0 to 2 are
        // found by their binding tags.
        sViewsWithIds.put(ViewIds.containerLayout, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1;

    public CheckItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes,
                sViewsWithIds));
    }

    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (AppCompatCheckBox) bindings[1],
                (View) bindings[2],
                (FrameLayout) bindings[3]);

        // Clears the layout's binding tags once mapBindings has located the views.
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.divider.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests the
            // mask 0x3, which already covers any earlier 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            // Example: after setItem on a bound row the flags are 0x1, and 0x1 & 0x3 is nonzero,
            // so the next pass rewrites all three colors.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item here is a plain ThemeColors, not LiveData, so no field is observed and its later
        // changes need a new setItem call.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter racing with this pass sets bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors state = this.mItem;
        int stateBackgroundColor = 0;

        int tintColor = 0;

        int rowSaturation = 0;


        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the three colors stay 0 and are still written, so both backgrounds
            // and the tint get color 0.
            if (state != null) {
                // read data.getRowSaturation()
                rowSaturation = state.getRowSaturation();
                // read data.getBackgroundColor()
                stateBackgroundColor = state.getBackgroundColor();
                tintColor = state.getTintColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(stateBackgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(rowSaturation));
            // setButtonTintList exists on compound buttons only from API 21, so older builds keep
            // their default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(tintColor));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 177 is accepted, and any other id returns false with nothing changed. A value
        // that is not a ThemeColors fails the cast.
        if (177 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
