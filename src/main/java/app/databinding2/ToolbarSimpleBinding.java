/*
 * Wraps a linear layout whose only bound content is an included toolbar_simple binding, and hands
 * it a ThemeColors LiveData. setData registers the LiveData as local field 0 and sets dirty bit
 * 0x1; invalidateAll sets 0x4 and also invalidates the toolbar. executeBindings passes the
 * LiveData to toolbar.setData whenever 0x1 or 0x4 is set, then runs the toolbar's own bindings.
 * Lifecycle owner and pending-binding checks are forwarded to the toolbar.
 */
package app.databinding2;

import android.view.View;

import app.res.R;
import app.state.ThemeColors;

public class ToolbarSimpleBinding extends BaseContentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The included layout toolbar_simple sits inside view 0 and gets slot 1, which becomes the
        // toolbar binding.
        sIncludes.setIncludes(0, new String[] {"toolbar_simple"},
            new int[] {1}, new int[] {R.layout.toolbar_simple});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public ToolbarSimpleBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the colors LiveData at id 0 and the toolbar binding at
        // id 1.
        super(bindingComponent, root, 2
            , (ThemedToolbarBinding3) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x5, so a full invalidation hands the LiveData to the
                // toolbar again.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<ThemeColors> data) {
        // Registering as local field 0 means a new value sets 0x1 through onChangeScreenState, and
        // the next pass reruns the 0x5 step.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScreenState((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbar((ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenState(androidx.lifecycle.LiveData<ThemeColors> ScreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ThemedToolbarBinding3 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, because the LiveData passed to it by toolbar.setData
        // needs an owner to be observed.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive mid-pass set fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> data = this.data;
        ThemedToolbarBinding3 toolbar = this.toolbar;
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.getValue()
                    data.getValue();
                }
        }
        // The toolbar receives the LiveData itself, which may be null, rather than its current
        // value, and reads it in its own bindings.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setData(data);
        }
        // Runs on every pass, so the toolbar's pending changes, including the setData call above,
        // are applied in the same frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

}
