/*
 * Wraps a layout whose only content is an included screen and forwards binding work to that child
 * binding. No variable is stored, so executeBindings just clears its flags and runs the child's
 * pending bindings. invalidateAll and setLifecycleOwner also pass through to the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.ResourceIds2;

public class NoSpacesBinding extends ScreenLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root ConstraintLayout, contains the include bound into slot 1.
        includedLayouts.setIncludes(0, new String[]{"include_no_available_spaces_screen"}, new int[]{1}, new int[]{ResourceIds2.include_no_available_spaces_screen});
        viewIdMap = null;
    }

    /**
     * 0x1 marks a change reported from the child binding and 0x2 a full rebind. All bits are set
     * until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout container;

    public NoSpacesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private NoSpacesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the included binding observed under field 0.
        super(bindingComponent, root, 1, (StatusBinding) bindings[1]);

        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Registers the included binding as a child so its rebinds route through this binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoSpacesState((StatusBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoSpacesState(StatusBinding liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, since no view here depends on them.
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or the child has dirty bits.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // The child's state is separate from these flags, so it is invalidated too.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
