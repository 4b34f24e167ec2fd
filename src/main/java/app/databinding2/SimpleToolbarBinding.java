/*
 * Binds a layout whose root includes a toolbar_simple layout (slot 1) and which holds a
 * recycler_view found by id (slot 2), theming it from a LiveData of ThemeColors. setData registers
 * the LiveData as observed field 0, stores it and marks bit 0x1. executeBindings then paints the
 * container background from the current value and passes the same LiveData to the toolbar binding,
 * which runs on every pass. invalidateAll and setLifecycleOwner cascade to the toolbar, so both
 * bindings rebind and observe with the same owner.
 */
package app.databinding2;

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

import app.res.R;
import app.state.ThemeColors;

public class SimpleToolbarBinding extends PanelListBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Bit 0x1 is the data LiveData, 0x2 the toolbar binding and 0x4 a full invalidate; starting at
     * -1 makes the first pass treat all of them as changed.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{1}, new int[]{R.layout.toolbar_simple});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler_view, 2);
    }

    public SimpleToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private SimpleToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slot 0 to the LiveData and slot 1 to the toolbar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (ThemedToolbarBinding3) bindings[1],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2]
        );
        setContainedBinding(toolbar);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onListChanged(ThemedToolbarBinding3 list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(LiveData<ThemeColors> state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData = this.data;
        ThemeColors state = null;
        int backgroundColor = 0;
        // 0x5 means data changed or a full invalidate; a missing LiveData or null value leaves the
        // color at 0, which convertColorToDrawable turns into a transparent ColorDrawable.
        if ((localDirtyFlags & 0x5L) != 0) {
            state = liveData != null ? liveData.getValue() : null;
            if(state != null) backgroundColor = state.getBackgroundColor();
        }

        // A change reported only by the toolbar binding (0x2) skips this block and is handled by
        // the toolbar's own pass below.
        if ((localDirtyFlags & 0x5L) != 0) {
            toolbar.setData(liveData);
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(backgroundColor));
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and drops any other bits, because every mask in executeBindings includes
            // 0x4 and so recomputes everything.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onListChanged((ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setData(LiveData<ThemeColors> data) {
        // Registering first moves observation to the new LiveData; its later value changes come
        // back as local field 0 and set 0x1.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
