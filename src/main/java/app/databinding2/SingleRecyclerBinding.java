/*
 * Binds a layout whose only view is a RecyclerView at the root and which has no variables.
 * mapBindings fills one slot, the constructor casts index 0 to the list field, and a single flag
 * records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SingleRecyclerBinding extends RecyclerBinding2 {

    private static final IncludedLayouts includes = null;
    /**
     * Both lookup tables are null, and the slot count of 1 below covers only the root
     * RecyclerView.
     */
    private static final SparseIntArray viewIds = null;

    // Dirty flag: 0x1 invalidate all
    private  long dirtyFlags = -1L;

    public SingleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private SingleRecyclerBinding(final  DataBindingComponent bindingComponent,
                                  final  View root0,
                                  final Object[] bindings) {
        super(bindingComponent, root0,0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // initialize views
        this.list.setTag(null);

        // initialize root
        setRootTag(root0);
        // Sets the flag so the first executeBindings pass clears it. No view is touched in that
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id without storing it. onFieldChange always returns false,
        // matching the 0 observed fields passed to the super constructor.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
