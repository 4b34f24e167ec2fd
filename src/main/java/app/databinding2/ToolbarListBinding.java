/*
 * Binds a list screen with a button, a zoomable list, a message view and an included toolbar
 * layout. A theme LiveData is observed as field 0 and the included binding as field 1. Bit 0x1
 * marks the data, 0x2 the included binding and 0x4 a full refresh. Each pass clears the bits under
 * the lock, tints the button with the current accent colour, hands the same LiveData to the
 * included binding, then runs that binding's pending work.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ToolbarListBinding extends ZoomableListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout sits under the root at slot 0, and its binding fills slot 2 of the
        // five-slot array, cast to the type stored as emptyState.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {2},
            new int[] {LayoutIds.toolbarSimple});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.zoomableList, 3);
        sViewsWithIds.put(ViewIds.listMessage, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ToolbarListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for the LiveData and 1 for the included binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.zennetec.mobilesky.ui.core.views.ZoomableRecyclerView) bindings[3]
            , (ThemedToolbarBinding3) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full refresh also invalidates the included binding, so both redraw on the next pass.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding keeps this one pending as well.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            // Only this one id is accepted; others return false.
            setData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> Data) {
        // Registering at field 0 swaps the observed LiveData, so updates then come only from the
        // new one.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, since setData hands it the same
        // LiveData.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeData(androidx.lifecycle.LiveData<app.state.ThemeColors> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyState(ThemedToolbarBinding3 emptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 is outside the 0x5 mask, so a change in the included binding skips
                    // this binding's blocks and only leads to executeBindingsOn(emptyState).
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeEmptyState((ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> data = this.data;
        app.state.ThemeColors dataGetValue = null;
        int dataGetValueAccentColor = 0;

        // 0x5 means data or full refresh; a null LiveData, or one holding null, leaves the accent
        // at 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    dataGetValue = data.getValue();
                }

                if (dataGetValue != null) {
                    dataGetValueAccentColor = dataGetValue.accentColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // One accent colour drives the text, icon tint and stroke; for example, accent A sets
            // all three to A.
            this.button.setTextColor(dataGetValueAccentColor);
            this.button.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataGetValueAccentColor));
            this.button.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataGetValueAccentColor));
            // The included binding receives the LiveData itself, not its current value, so it
            // reads the value on its own pass.
            this.emptyState.setData(data);
        }
        // This runs after setData above, so the included binding sees the new LiveData in the same
        // pass.
        executeBindingsOn(emptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
