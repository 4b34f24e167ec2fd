/*
 * Data-binding implementation for a summary card layout with no variables; it locates its views
 * once and afterwards keeps only a dirty flag. The static table maps four view ids to slots 1 to 4
 * of the array that mapBindings fills, and slot 0 comes from a tagged view. The private
 * constructor hands those slots to the base class in the order of its parameters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.R2;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class MaterialCardBinding extends SummaryCardBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includes = null;
        viewIdToIndex = new SparseIntArray();
        // Each slot number here must stay below the count of 5 passed to mapBindings, otherwise
        // the lookup array would be too small.
        viewIdToIndex.put(R2.ViewIds.summaryCard, 1);
        viewIdToIndex.put(R2.ViewIds.summaryCardContent, 2);
        viewIdToIndex.put(R2.ViewIds.summaryCardText, 3);
        viewIdToIndex.put(R2.ViewIds.summaryLabel, 4);
    }

    private long dirtyFlags = -1L;

    public MaterialCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdToIndex));
    }

    private MaterialCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order: slot 4 (summaryLabel) comes
        // first and slot 0, a LinearLayout, comes last.
        super(bindingComponent, root, 0, (TextView) bindings[4], (MaterialCardView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[0]);
        this.footerLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit in use, and executeBindings clears it without touching any
            // view.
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
