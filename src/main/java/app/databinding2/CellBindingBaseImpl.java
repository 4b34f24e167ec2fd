/*
 * Concrete attachment cell binding. The public constructor maps the layout's tagged views into a
 * six-slot array and passes the views up to CellBindingBase. The tags are then cleared, and the
 * binding is recorded on the root view. The theme is stored by setTheme without marking anything
 * dirty; executeBindings only clears the dirty flags, so no view is coloured here.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of the attachment_cell layout. The views come from their binding tags; the theme is
 * only held for the view holder, which colours the views itself.
 */
public class CellBindingBaseImpl extends CellBindingBase {

    // bit 0: theme, bit 1: full invalidation
    private long dirtyFlags = -1L;

    public CellBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 5 the tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    /**
     * The slot order must match the casts: 0 root, 1 container, 2 header, 3 recycler view, 4
     * spacer, 5 title; a different mapping fails with a ClassCastException.
     */
    private CellBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ProgressView) bindings[2],
                (RecyclerView) bindings[3], (Space) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Binding tags are cleared from the root and from each mapped view, and setRootTag then
        // records this binding on the root, where DataBindingUtil.getBinding reads it back.
        this.container.setTag(null);
        this.header.setTag(null);
        this.recyclerView.setTag(null);
        this.spacer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value (-1L) with 2 and schedules a rebind, so the first
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any other bit is dropped; setTheme sets no bit, so
            // nothing is lost in practice.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always false: the theme is reachable only through setTheme, not through a variable id.
        return false;
    }

    @Override
    public void setTheme(@Nullable ThemeColors theme) {
        // Only stores the theme: no dirty bit and no requestRebind, so hasPendingBindings stays
        // unchanged.
        this.theme = theme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag and binds nothing, so hasPendingBindings is false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
