/*
 * Binds a swipe-refresh layout that wraps a RecyclerView, with no variables and no observed
 * fields. Its dirty flag exists only so that hasPendingBindings reports true between invalidateAll
 * and the next executeBindings, which just clears the flag without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;

public class RefreshableListBinding extends RecyclerRefreshBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps the recycler view's id to slot 1; slot 0 is the root SwipeRefreshLayout.
        viewsWithIds.put(ViewIds.recyclerView, 1);
    }

    /**
     * Starts as all ones and is set to 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;


    public RefreshableListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            2,
            includedLayouts,
            viewsWithIds));
    }

    private RefreshableListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Zero local fields are registered, and onFieldChange returns false regardless of its
        // input.
        super(bindingComponent,
            root,
            0,
            (RecyclerView) bindings[1],
            (SwipeRefreshLayout) bindings[0]);
        // Initialize.
        this.refreshLayout.setTag(null);
        // The mapping tag is cleared first, then setRootTag marks the root view as belonging to
        // this binding.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // Setup.
        synchronized (this) {
            // No view depends on data here, so a pass only clears the pending bit.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
