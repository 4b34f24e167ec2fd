/*
 * Binds a list screen made of an included toolbar and a RecyclerView, painting the list background
 * from a ThemeColors LiveData and passing that LiveData on to a contained binding. setData and the
 * LiveData observer set bits in dirtyFlags. executeBindings clears those bits and reapplies the
 * background when bit 0 or the full-invalidation bit 2 is set. The constructor ends in
 * invalidateAll, so the first pass always applies the colors.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R2;
import app.state.ThemeColors;

public class RecyclerScreenBinding extends RecyclerListBinding4 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_BY_ID;

    // bit 0: data, bit 1: toolbar include, bit 2: full invalidation
    private long dirtyFlags = -1L;

    static {
        // 3 slots: slot 0 is the root, slot 1 holds the included toolbar binding and slot 2 holds
        // the RecyclerView found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{1}, new int[]{R2.LayoutIds.toolbar_simple});

        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R2.ViewIds.recycler_view, 2);
    }

    public RecyclerScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 2 is the number of local observable fields, matching ids 0 and 1 in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (ThemedToolbarBinding3) bindings[1]);
        this.list.setTag(null);
        // Marks the contained binding as owned by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeData(LiveData<ThemeColors> data, int fieldId) {
        switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Raises bit 1 (value 2); hasPendingBindings then reports true until the next pass clears the
     * flags.
     */
    private boolean onChangeToolbar(ThemedToolbarBinding3 toolbar, int fieldId) {
        switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(LiveData<ThemeColors> data) {
        // Moves the observer under local id 0 to the new LiveData before storing it, so later
        // value changes come back through onChangeData.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so changes during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> data = this.data;

        int colorsBackgroundColor = 0;

        // Mask 0x5 covers bit 0 (data changed) and bit 2 (invalidateAll); a null LiveData or value
        // leaves the color at 0, which paints a transparent background.
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors colorsValue = data != null ? data.getValue() : null;
            if (colorsValue != null) {
                colorsBackgroundColor = colorsValue.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            {
                Drawable background = Converters.convertColorToDrawable(colorsBackgroundColor);
                ViewBindingAdapter.setBackground(this.list, background);
            }
            this.emptyState.setData(data);
        }
        // Runs the contained binding after it has been handed the LiveData.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns only bit 2, which mask 0x5 includes, so the next pass repaints the background
        // whatever bits were set before.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            case 0 -> onChangeData((LiveData<ThemeColors>) object, fieldId);
            case 1 -> onChangeToolbar((ThemedToolbarBinding3) object, fieldId);
            default -> false;
        };
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 177 is accepted; any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
