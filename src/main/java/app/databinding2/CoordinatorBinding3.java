/*
 * Paints the background of a frame container inside a coordinator layout with the container color
 * of a ThemeColors model. setModel and invalidateAll each set a bit in dirtyFlags and request a
 * rebind. executeBindings then copies and clears those bits under the lock and applies only the
 * work they cover, so calls that come before a rebind merge into one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.state.ThemeColors;

public class CoordinatorBinding3 extends FooterBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;


    private static final SparseIntArray viewIdMap;

    /**
     * Bit 1 marks a model change and bit 2 a full refresh; the constructor's invalidateAll
     * replaces the all-ones start value with 2.
     */
    private long dirtyFlags = -1L;


    public CoordinatorBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two tagged views; with null included layouts and a null id map, no view is
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private CoordinatorBinding3(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[0] is the coordinator and bindings[1] the container; zero observable slots,
        // since the model is read on each rebind and never observed.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (CoordinatorLayout) bindings[0]);
        this.container.setTag((Object) null);
        this.coordinator.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
        boolean variableSet = true;
        // Accepts only variable id 177; any other id returns false so the caller knows it was not
        // handled.
        if (177 == variableId) {
            this.setModel((ThemeColors) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void setModel(@Nullable ThemeColors model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together means a setter that runs after this block marks a
            // fresh bit and causes another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ThemeColors model = this.model;
        int modelContainerColor = 0;
        // Mask 3 covers the model bit and the refresh bit. With a null model the color stays 0, so
        // the container gets a fully transparent color drawable.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            modelContainerColor = model.getContainerColor();
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(modelContainerColor));
        }

    }

    static {
        includedLayouts = null;
        viewIdMap = null;
    }
}
