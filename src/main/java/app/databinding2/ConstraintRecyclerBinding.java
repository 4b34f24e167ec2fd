/*
 * Concrete binding for a detail list layout with a title, a list and a divider inside a
 * ConstraintLayout root. It locates the views and keeps the dirty-flag bookkeeping ViewDataBinding
 * expects, but executeBindings only clears the flags, so no view receives a value from this class.
 * A ThemeColors given through setVariable or setViewModel is stored in the inherited item field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ConstraintRecyclerBinding extends DetailListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // Slots 1 to 3 come from view ids; slot 0, the root layout, is located through its tag,
        // which the constructor then clears.
        viewIdsMap.put(R2.ViewIds.detailTitle, 1);
        viewIdsMap.put(R2.ViewIds.detailRecycler, 2);
        viewIdsMap.put(R2.ViewIds.detailDivider, 3);
    }

    private long dirtyFlags;

    public ConstraintRecyclerBinding(DataBindingComponent component, View root) {
        // 4 is the slot count: the root plus the three mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIdsMap));
    }

    private ConstraintRecyclerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        // Set to all bits, then replaced by 0x2 in invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable ThemeColors viewModel) {
        // Stores the colours in the inherited item field without setting a dirty bit or requesting
        // a rebind.
        this.item = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits makes hasPendingBindings report false after each pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 177 is the variable id this class also uses for ThemeColors elsewhere; any other id is
        // reported as not handled.
        if (177 == variableId) {
            setViewModel((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
