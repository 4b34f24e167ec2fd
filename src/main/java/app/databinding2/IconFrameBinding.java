/*
 * Binds a FrameLayout that wraps an icon and its background view. It has no variables, so a rebind
 * only clears the dirty flag. The public constructor gathers the views into three slots. The
 * private one hands the icon and background to the base class and keeps the frame itself.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.R2;

public class IconFrameBinding extends IconBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();
    static {
        // The icon and its background are found by id into slots 1 and 2; slot 0 is the root
        // frame, found through its tag.
        idIndexMap.put(R2.ViewIds.frameIcon, 1);
        idIndexMap.put(R2.ViewIds.frameIconBackground, 2);
    }

    /**
     * The root frame, kept here because the base class has no field for it.
     */
    private final android.widget.FrameLayout mboundView0;

    private long dirtyFlags = -1;

    public IconFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, idIndexMap));
    }

    private IconFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((android.view.View) bindings[2]),
              ((com.zennetec.sdk.ui.views.IconView) bindings[1])
        );
        this.mboundView0 = ((android.widget.FrameLayout) bindings[0]);
        // Cleared because the frame was found through its tag; the id-mapped views keep their
        // tags.
        this.mboundView0.setTag(null);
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
        // Nothing is pushed to views. Clearing the flags makes hasPendingBindings return false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
