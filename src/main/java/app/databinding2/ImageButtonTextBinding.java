/*
 * Concrete binding that only wires up views and has no binding expressions. It maps seven views of
 * a toolbar-actions layout, the root plus six found by id, into the ToolbarActionsBinding fields.
 * executeBindings just clears the dirty flag, so nothing is ever pushed into the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ImageButtonTextBinding extends ToolbarActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which gives the 7
     * slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title_text, 1);
        sViewsWithIds.put(ViewIds.subtitle_text, 2);
        sViewsWithIds.put(ViewIds.start_text, 3);
        sViewsWithIds.put(ViewIds.separator, 4);
        sViewsWithIds.put(ViewIds.end_text, 5);
        sViewsWithIds.put(ViewIds.action_button, 6);
    }

    private long mDirtyFlags;

    public ImageButtonTextBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImageButtonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameters, not the slot numbers: slot 6
        // (action_button) comes first and slot 4 (separator) last.
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (View) bindings[4]);
        mDirtyFlags = -1;
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object varValue) {
        // Accepts every variable id while storing nothing, so there is no state to refresh.
        return true;
    }

}
