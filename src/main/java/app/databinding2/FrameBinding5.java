/*
 * Binds a layout whose root ConstraintLayout holds one FrameLayout fragment container, with no
 * variables and no observed fields. The binding only locates the views and clears their tags. It
 * keeps a single dirty bit, so hasPendingBindings reports true until the first executeBindings
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class FrameBinding5 extends FrameBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludesFrame = null;
    private static final SparseIntArray sViewsFrame;

    private long mDirtyFlags;
    private final ConstraintLayout mContentLayout;

    static {
        sViewsFrame = new SparseIntArray();
        // fragment_container has no binding expression, so this entry is how mapBindings places it
        // in slot 1; slot 0 holds the root.
        sViewsFrame.put(ViewIds.fragment_container, 1);
    }

    public FrameBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludesFrame, sViewsFrame));
    }

    private FrameBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so there is nothing for onFieldChange to react to, and it
        // returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);

        // Set to all bits first; invalidateAll then narrows it to bit 0.
        this.mDirtyFlags = -1L;
        this.mContentLayout = (ConstraintLayout) bindings[0];
        this.mContentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no expression needs applying.
            this.mDirtyFlags = 0;
        }
    }
}
