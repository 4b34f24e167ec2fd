/*
 * Binds an offline notice layout that declares no variables. The static table maps six view ids to
 * slots in the array that mapBindings fills, and the private constructor hands those slots to the
 * base class. Change tracking is a single flag: invalidateAll sets it, and executeBindings clears
 * it without touching any view. A rebind therefore only clears the pending state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import res.ViewIds;

public class OfflineCloudBinding2 extends OfflineCloudBindingBase {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The listed views take slots 1 to 6. The constructor casts slot 0 to the root
        // FrameLayout, which matches the slot count of 7 passed below.
        viewIds.put(ViewIds.offlineCloudView, 1);
        viewIds.put(ViewIds.offlineContent, 2);
        viewIds.put(ViewIds.offlineIcon, 3);
        viewIds.put(ViewIds.offlineTitle, 4);
        viewIds.put(ViewIds.offlineFrame, 5);
        viewIds.put(ViewIds.offlineMessage, 6);
    }

    // Dirty flag: 0x1 invalidate all
    private  long dirtyFlags = -1L;

    public OfflineCloudBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private OfflineCloudBinding2(final  DataBindingComponent bindingComponent,
                                 final  View root0,
                                 final Object[] bindings) {
        super(bindingComponent, root0,0
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        // initialize views
        this.rootFrame.setTag(null);

        // initialize root
        setRootTag(root0);
        // Sets the single flag so that the first executeBindings pass runs and clears it.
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
        // The field starts at -1, which is also nonzero, so the binding reports pending work from
        // construction until the first executeBindings.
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

    /**
     * Returns true for any variable id without storing anything. onFieldChange likewise reports no
     * change, and the super call passes 0 observed fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
