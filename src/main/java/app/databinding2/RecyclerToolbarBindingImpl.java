/*
 * Binds a layout whose root LinearLayout includes a toolbar layout and holds a RecyclerView. The
 * flags track only an invalidate-all bit and the included toolbar binding. That binding is
 * observed under local field 0, shares the lifecycle owner, and is executed from each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;

/**
 * Wraps a RecyclerView and an included toolbar layout. The only data work is forwarding
 * rebinds to the included binding.
 */
public class RecyclerToolbarBindingImpl extends RecyclerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at slot 0 includes the toolbar layout into slot 1, and
        // the recycler view, found by id, goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.zennetec.mobilesky.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recycler_view, 2);
    }
    private final LinearLayout rootLayout;

    public RecyclerToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, used only for the toolbar binding. rootLayout is kept here
        // because the base type has no field for it.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ToolbarBinding2) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Making this the containing binding routes the toolbar's rebind requests up to this one.
        setContainedBinding(this.includedItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating also resets the included toolbar, so both rebuild on the next pass.
                mDirtyFlags = 0x2L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist, yet every id reports true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedItem((ToolbarBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the included bit; other property ids return false.
     */
    private boolean onChangeIncludedItem(ToolbarBinding2 IncludedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here depends on the flags, so the pass just clears them and runs the toolbar's
        // bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedItem
        flag 1 (0x2L): null
    flag mapping end*/
}
