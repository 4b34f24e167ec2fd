/*
 * Concrete binding that resolves a label text view, a circular badge view and a linear root layout
 * from a three-slot binding array, and binds no variables. Its dirty flag only records whether the
 * single full pass has run. The public constructor maps the views, and the private one hands them
 * to the parent and requests that first pass. executeBindings only clears the flag and updates no
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.input.barcode.view.CircularTextView;
import com.zennetec.sdk.mam.ui.views.TextView;

import resources.ViewIds;

public class BarcodeLabelBinding extends BadgeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the two view ids to slots 1 and 2 of the array that mapBindings fills; slot 0 holds the
     * root layout.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(ViewIds.barcode_label, 1);
        VIEW_IDS.put(ViewIds.barcode_badge, 2);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BarcodeLabelBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        INCLUDES,
                        VIEW_IDS));
    }

    private BarcodeLabelBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (CircularTextView) bindings[2],
                (LinearLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here; executeBindings clears it, so hasPendingBindings
            // turns false after the first pass.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
