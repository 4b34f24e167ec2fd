/*
 * Binds a screen made of a fragment container and an included toolbar layout, and forwards a
 * LiveData of ThemeColors to the included toolbar binding. The LiveData is observed through slot
 * 0, and the included binding reports through slot 1; each raises its own dirty bit in
 * onFieldChange. executeBindings hands the LiveData itself to the child with setData and then runs
 * the child's pending bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.res.R;
import app.state.ThemeColors;

public class FragmentContainerBinding extends FragmentHostBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(3) matches the 3 binding slots. The include under root index 0 puts the
        // toolbar_simple binding in slot 1, and the container view takes slot 2 by id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which onFieldChange maps to
        // the LiveData and the included binding.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (app.databinding2.ThemedToolbarBinding3) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the child's container, so rebind requests raised in the child are
        // sent up to this binding.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
            }
        // The child is invalidated as well, so the first pass also rebinds the included toolbar
        // fully.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setTicket((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable androidx.lifecycle.LiveData<ThemeColors> Ticket) {
        // Registering slot 0 moves the observer from any earlier LiveData to the new one. LiveData
        // emissions are only observed once a lifecycle owner has been set.
        updateLiveDataRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner to observe the LiveData it receives through setData.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeContentBinding((app.databinding2.ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicket(androidx.lifecycle.LiveData<ThemeColors> TicketLiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's id for the whole object changing; any other field id is
            // ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContentBinding(app.databinding2.ThemedToolbarBinding3 ContentBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        // localize variables for thread safety
        // ticket
        androidx.lifecycle.LiveData<ThemeColors> ticket = mTicket;

        if ((dirtyFlags & 0x5L) != 0) {
            if (ticket != null) {
                // read ticket.getValue()
                ThemeColors ticketValue = ticket.getValue();
            }
        }
        // The child receives the LiveData, not its value, so it can observe later emissions
        // itself. A new LiveData raises 0x1, and invalidation raises 0x4; both pass the 0x5 mask.
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentBinding.setData(ticket);
        }
        // Runs on every pass, so the child's own dirty bits are flushed whenever this binding
        // executes.
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): contentBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
