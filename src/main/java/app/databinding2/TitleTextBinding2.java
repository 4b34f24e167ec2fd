/*
 * Wraps a layout made of a single text view, with no binding variables and no observed fields.
 * Construction maps that one view, clears its tag and calls invalidateAll. executeBindings only
 * resets the dirty flag, so the binding never changes the view after inflation, and
 * hasPendingBindings reports true only between invalidateAll and that pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleTextBinding2 extends TextOnlyBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Only bit 0x1 is used, and it means a full refresh is pending.
     */
    private long mDirtyFlags;

    public TitleTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TitleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[0]
            );

        mDirtyFlags = -1L;

        textView
            .setTag(null);

        this.setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        return variableSet;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x1L;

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
    protected void executeBindings() {

        // Nothing is bound; clearing the flag makes hasPendingBindings report false after the
        // pass.
        synchronized (this) {

            mDirtyFlags = 0x0L;

        }

    }

}
