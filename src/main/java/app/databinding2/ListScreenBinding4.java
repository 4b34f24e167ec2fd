/*
 * Binds a themed list screen whose root holds a title view, a RecyclerView and an included toolbar
 * layout. The public constructor has mapBindings collect the views into a four-slot array, and the
 * private one hands them to RecyclerListBinding5. setState registers the ThemeColors LiveData in
 * observed slot 0 and sets a dirty bit. executeBindings then snapshots the bits, reads the current
 * colors, applies them to the title and root background, and passes the LiveData down to the
 * included binding before running that binding's own pass. The included binding shares this
 * binding's lifecycle owner and is counted in hasPendingBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListScreenBinding4 extends RecyclerListBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        // Four slots in all. Slot 0, the root, includes the toolbar_simple layout, whose binding
        // lands in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
            new String[] {"toolbar_simple"},
            new int[] {2},
            new int[] {resources.LayoutIds.toolbarSimple});
        viewIdIndex = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so mapBindings finds it by view id and
        // stores it in slot 3.
        viewIdIndex.put(resources.ViewIds.recyclerView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListScreenBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex));
    }
    private ListScreenBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives two observed slots: 0 for the state LiveData and 1 for the
        // included toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ThemedToolbarBinding3) bindings[2]
            );
        // mapBindings found these views through their tags; the tags are cleared once the views
        // are mapped.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.emptyView);
        setRootTag(root);
        // Runs last, so the first scheduled pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with only the full-rebind
                // bit; bit 0x4 is inside the 0x5 mask in executeBindings, so every state-driven
                // view is refreshed.
                mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also counts, because executeBindings finishes by
        // running it.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 177 is handled; any other id returns false, telling the caller this binding has
        // no such variable.
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> State) {
        // Observes the new LiveData in slot 0 and drops any earlier registration there, so later
        // emissions reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside the included binding follows the same lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that a change needs a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> state, int fieldId) {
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
    private boolean onToolbarChanged(ThemedToolbarBinding3 Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is outside the 0x5 mask used below, so a toolbar change alone
                        // updates none of this binding's own views.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors stateValue = null;
        androidx.lifecycle.LiveData<app.state.ThemeColors> state = mState;
        int stateValueBackgroundColor = 0;
        int stateValueSecondaryTextColor = 0;

        // Example: right after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the colors
        // are read. A null LiveData or a null current value leaves both colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (state != null) {
                    stateValue = state.getValue();
                }

                if (stateValue != null) {
                    stateValueBackgroundColor = stateValue.getBackgroundColor();
                    stateValueSecondaryTextColor = stateValue.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setTextColor(stateValueSecondaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(stateValueBackgroundColor));
            // The included binding gets the LiveData itself rather than the unwrapped colors.
            this.emptyView.setData(state);
        }
        // Runs the included binding's pending pass after the parent has passed it the new data.
        executeBindingsOn(emptyView);
    }
    // 0x1: state, 0x2: toolbar, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
