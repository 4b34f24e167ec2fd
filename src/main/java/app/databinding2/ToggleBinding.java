/*
 * Concrete binding that resolves a toggle row layout, icon, label and toggle button from a
 * five-slot binding array, and binds no variables. The dirty flag records only whether the single
 * full pass has run. The constructor requests that pass through invalidateAll, and executeBindings
 * clears the flag without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

import resources.ViewIds;

public class ToggleBinding extends ToggleRowBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the four view ids to slots 1 to 4; slot 0 is the root, passed as the first
     * LinearLayout.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(ViewIds.toggle_row, 1);
        VIEW_IDS.put(ViewIds.toggle_icon, 2);
        VIEW_IDS.put(ViewIds.toggle_label, 3);
        VIEW_IDS.put(ViewIds.toggle_button, 4);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ToggleBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        5,
                        INCLUDES,
                        VIEW_IDS));
    }

    private ToggleBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[1],
                (ToggleButton) bindings[4],
                (IconView) bindings[2],
                (TextView) bindings[3]);
        // Only the root has its tag cleared; the other four views are found through the id table.
        this.leftButtonRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run once after the last invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
