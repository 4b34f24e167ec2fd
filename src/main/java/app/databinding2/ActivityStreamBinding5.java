/*
 * Data-binding implementation for a layout whose root is an ActivityStreamLayout and which
 * declares no variables or observed fields. The constructor maps the view tree into a one-slot
 * array and passes slot 0 to the base class, then marks everything dirty. Because executeBindings
 * only clears the flag, hasPendingBindings reports true from construction until the first binding
 * pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;

public class ActivityStreamBinding5 extends ActivityStreamBinding4 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includes = null;
        viewIdToIndex = null;
    }

    /**
     * Starts at -1 so the binding counts as dirty even before invalidateAll runs; any nonzero
     * value means a binding pass is pending.
     */
    private long dirtyFlags = -1L;

    public ActivityStreamBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdToIndex));
    }

    private ActivityStreamBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ActivityStreamLayout) bindings[0]);
        this.activityStream.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything, since the layout binds no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
