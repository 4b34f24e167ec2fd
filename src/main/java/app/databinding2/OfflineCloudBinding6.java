/*
 * Binds a fixed cloud-status layout that has no variables. Four child views are found by id, the
 * root frame sits in slot 0, and no view is written after construction. The only tracked state is
 * a single full-refresh bit, which executeBindings clears without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.R2;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class OfflineCloudBinding6 extends CloudStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 4 come from these ids; slot 0 is the root frame.
        viewIds.put(R2.ViewIds.offlineCloud, 1);
        viewIds.put(R2.ViewIds.cloudContent, 2);
        viewIds.put(R2.ViewIds.cloudMessage, 3);
        viewIds.put(R2.ViewIds.cloudImage, 4);
    }
    // state
    private long dirtyFlags = -1L;

    public OfflineCloudBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the frame at 0 and the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private OfflineCloudBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is ever registered.
        super(bindingComponent, root, 0
            , (CornerOfflineCloudView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (NowImageView) bindings[4]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables. Every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after the first pass; no view
        // is changed.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
