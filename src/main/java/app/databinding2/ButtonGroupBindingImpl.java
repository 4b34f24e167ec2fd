/*
 * Binds a layout of MaterialButtons inside a ConstraintLayout that has no variables or
 * expressions. The static id map gives each view a slot in the array that mapBindings fills, and
 * the constructor casts those slots into the base class's fields. The dirty-flag cycle only
 * records that the initial pass has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import res.ViewIds;

public class ButtonGroupBindingImpl extends ButtonGroupBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout rootLayout;
    // Bits of the bindings that have to be re-evaluated on the next pass
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // Slot 0 is taken by the root, so the ids use slots 1 to 7 and mapBindings is asked for 8
        // entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.first_button, 1);
        viewIdMap.put(ViewIds.second_button, 2);
        viewIdMap.put(ViewIds.third_button, 3);
        viewIdMap.put(ViewIds.fourth_button, 4);
        viewIdMap.put(ViewIds.button_container, 5);
        viewIdMap.put(ViewIds.fifth_button, 6);
        viewIdMap.put(ViewIds.sixth_button, 7);
    }

    public ButtonGroupBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ButtonGroupBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Arguments are picked by slot, not by their order in the map: slot 5 is the container and
        // slots 1 to 4, 6 and 7 are buttons, so the map and this list must change together.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (MaterialButton) bindings[6], (MaterialButton) bindings[4], (MaterialButton) bindings[1], (MaterialButton) bindings[7], (MaterialButton) bindings[3], (MaterialButton) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Sets the single flag bit and requests a rebind, so one executeBindings pass follows
        // construction.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    /**
     * With nothing to bind, the pass only clears the flag, after which hasPendingBindings reports
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
