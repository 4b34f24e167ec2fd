/*
 * Binds a screen holding a RecyclerView and an included layout to one LiveData of ThemeColors. The
 * value colours the root background, and the same LiveData is passed on to the included binding
 * through setScreenState. The setter and the LiveData callback OR bits into dirtyFlags and request
 * a rebind, and executeBindings consumes them under a lock. Because the included binding is
 * contained, its invalidation, lifecycle owner and pending checks are forwarded, and its bindings
 * run at the end of each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;

public class ReservationListBindingImpl extends RecyclerBinding3 {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout rootLayout;
    // Bits of the bindings that have to be re-evaluated on the next pass
    private long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(3);
        final String[] footerTags = new String[]{"include_reservation_selected_poi_header"};
        final int[] footerIncludeIds = new int[]{LayoutIds.include_reservation_selected_poi_header};
        // The root in slot 0 holds one include, with the tag shown, whose binding goes in slot 1;
        // the RecyclerView is found by id in slot 2, for 3 slots in all.
        includedLayouts.setIncludes(0, footerTags, new int[]{1}, footerIncludeIds);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.recycler_view, 2);
    }

    public ReservationListBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ReservationListBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // localFieldCount 2: slot 0 observes the LiveData and slot 1 is the included binding,
        // matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2], (HeaderTextBinding) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Registers the included binding as a child so its rebinds are driven by this binding.
        this.setContainedBinding((ViewDataBinding) this.footer);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit and is set only here.
            this.dirtyFlags = 4L;
        }
        this.footer.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 177 is accepted; any other id returns false.
        if (177 == variableId) {
            this.setItem((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onReservationChanged((LiveData<ThemeColors>) object, fieldId);
            }
            case 1: {
                return this.onPoiHeaderChanged((HeaderTextBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onReservationChanged(final LiveData<ThemeColors> reservation, final int fieldId) {
        // Only field id 0, the whole-object notification that LiveData changes use, marks the
        // binding; returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onPoiHeaderChanged(final HeaderTextBinding poiHeader, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps changes made during the pass for the next
            // one.
            this.dirtyFlags = 0L;
        }
        int backgroundColor = 0;
        LiveData<ThemeColors> reservation = this.mItem;

        ThemeColors item = null;
        // 0x5 is 0x1 | 0x4, so this runs when the LiveData was replaced or changed, or on a full
        // pass; a bare 0x2 from the included binding skips it. A null LiveData or value leaves
        // backgroundColor at 0, so the root gets a transparent ColorDrawable.
        if ((dirtyFlags & 0x5L) != 0L) {
            if (reservation != null) item = reservation.getValue();
            if (item != null) {
                backgroundColor = item.getBackgroundColor();
            }
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            // The included binding gets the LiveData itself, not the unwrapped value.
            this.footer.setScreenState(reservation);
        }
        // The child's pending bindings run on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.footer);
    }

    @Override
    public void setItem(@Nullable final LiveData<ThemeColors> reservation) {
        // Slot 0 registration routes later value changes to onReservationChanged, which sets the
        // same 0x1 bit; passing null drops the previous observer.
        this.updateLiveDataRegistration(0, reservation);
        this.mItem = reservation;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }
}
