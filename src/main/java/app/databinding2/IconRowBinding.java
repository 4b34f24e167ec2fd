/*
 * Binds a ConstraintLayout row that holds an image and a text view. It has no variables, so a
 * rebind only resets the dirty flag. The views are collected into three slots and passed to the
 * base class, and the constructor's invalidateAll schedules the single rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.R2;

public class IconRowBinding extends ImageTextBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();
    static {
        // The icon and the text are looked up by id into slots 1 and 2; slot 0 is the root layout,
        // found through its tag.
        idIndexMap.put(R2.ViewIds.rowIcon, 1);
        idIndexMap.put(R2.ViewIds.rowText, 2);
    }

    /**
     * Bit 0x1 means a full rebind is pending.
     */
    private long dirtyFlags = -1;

    public IconRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, idIndexMap));
    }

    private IconRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[1]),
              ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[2])
        );
        // Only the root was found through its tag, so only its tag is cleared.
        this.root.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings reports false after the pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
