/*
 * Binds an indoor-map screen in which six included layouts, two optional cards, a frame container
 * and a progress bar sit under one root, all driven by a single LiveData<ThemeColors> state.
 * setState registers the LiveData as observed local field 1, stores it and marks bit 0x2.
 * executeBindings hands that LiveData to each child binding, tints the progress bar with the
 * current background colour, then runs every child's pending bindings. The child bindings are
 * observed as local fields 0 and 2 to 6, and invalidateAll and setLifecycleOwner fan out to them
 * in the same way.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;

public class IndoorMapBinding extends LoadingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView2;
    private long mDirtyFlags = -1L;

    static {
        // The 12 slots hold the root at 0, four layouts included under it at slots 5, 6, 7 and 10,
        // and two more included under the coordinator at index 2, at slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        IndoorMapBinding.sIncludes.setIncludes(0, new String[] { "include_indoor_map_banner", "include_fentelin_header", "include_more_actions_button", "include_error_state" }, new int[] { 5, 6, 7, 10 }, new int[] { LayoutIds.include_indoor_map_banner, LayoutIds.include_fentelin_header, LayoutIds.include_more_actions_button, LayoutIds.include_error_state });
        IndoorMapBinding.sIncludes.setIncludes(2, new String[] { "include_map_buttons", "include_floor_indicator_selector" }, new int[] { 8, 9 }, new int[] { LayoutIds.include_map_buttons, LayoutIds.include_floor_indicator_selector });
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.item_card, 3);
        IndoorMapBinding.sViewsWithIds.put(ViewIds.content_card, 4);
        IndoorMapBinding.sViewsWithIds.put(ViewIds.frame_container, 11);
    }

    public IndoorMapBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, IndoorMapBinding.sIncludes, IndoorMapBinding.sViewsWithIds));
    }

    private IndoorMapBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Each card is wrapped with its own bind call only when its view is present in the
        // inflated layout; otherwise null is passed.
        super(bindingComponent, root, 7, (bindings[4] != null) ? ContentCardBinding.bind((View) bindings[4]) : null, (ToolbarActionsBinding2) bindings[9], (ImageButtonBinding3) bindings[8], (AbstractGuidedBinding) bindings[10], (FrameLayout) bindings[11], (ActionBindingBase) bindings[6], (ButtonBinding3) bindings[5], (CardButtonBinding) bindings[7], (ProgressBar) bindings[1], (bindings[3] != null) ? ItemCardBinding.bind((View) bindings[3]) : null);
        this.mDirtyFlags = -1L;
        // Each included binding is registered as contained by this one, so a rebind requested by a
        // child is routed through this binding.
        this.setContainedBinding((ViewDataBinding) this.emptyView);
        this.setContainedBinding((ViewDataBinding) this.contentView);
        this.setContainedBinding((ViewDataBinding) this.footerView);
        this.setContainedBinding((ViewDataBinding) this.header);
        this.setContainedBinding((ViewDataBinding) this.footer);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.mboundView2 = (CoordinatorLayout) bindings[2]).setTag((Object) null);
        this.setContainedBinding((ViewDataBinding) this.banner);
        this.progressBar.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Each onChange handler sets the dirty bit of one observed field for field id 0 and ignores
     * other ids: local field 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, 4 sets 0x10, 5 sets
     * 0x20 and 6 sets 0x40.
     */
    private boolean onChangeMoreActions(final ToolbarActionsBinding2 binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMapButtons(final ImageButtonBinding3 binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorState(final AbstractGuidedBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeader(final ActionBindingBase binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBanner(final ButtonBinding3 binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFloorIndicator(final CardButtonBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * A value change in the observed LiveData marks the same bit as replacing the LiveData through
     * setState.
     */
    private boolean onChangeData(final LiveData<ThemeColors> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(@Nullable final LiveData<ThemeColors> liveState) {
        // Moves the observer on local field 1 from any previous LiveData to this one; null leaves
        // no source observed.
        this.updateLiveDataRegistration(1, (LiveData) liveState);
        this.liveState = liveState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LiveData<ThemeColors> liveState = this.liveState;
        // 0x82 is the state bit or a full refresh. Bits from child changes fall outside this mask,
        // so a pass caused only by a child runs just the child bindings below.
        final long stateFlags = dirtyFlags & 0x82L;
        int backgroundColor = 0;
        if (stateFlags != 0L) {
            ThemeColors value;
            if (liveState != null) {
                value = liveState.getValue();
            }
            else {
                value = null;
            }
            // With no LiveData or no current value, the colour stays 0.
            if (value != null) {
                backgroundColor = value.getBackgroundColor();
            }
        }
        if (stateFlags != 0L) {
            // Each child receives the LiveData itself, not its value, so the child can observe it
            // on its own.
            this.emptyView.setItems(liveState);
            this.contentView.setState(liveState);
            this.footerView.setLiveData(liveState);
            this.header.setState(liveState);
            this.footer.setItem(liveState);
            this.banner.setState(liveState);
            // The tint-list setter exists only from API 21, so older devices keep the default
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
        }
        // These calls run on every pass, whatever bits were set here, so each child's own dirty
        // state is flushed along with the parent.
        executeBindingsOn((ViewDataBinding) this.footer);
        executeBindingsOn((ViewDataBinding) this.header);
        executeBindingsOn((ViewDataBinding) this.banner);
        executeBindingsOn((ViewDataBinding) this.contentView);
        executeBindingsOn((ViewDataBinding) this.emptyView);
        executeBindingsOn((ViewDataBinding) this.footerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True when this binding or any of its six children still owes a pass; the first
            // pending child ends the check.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.banner.hasPendingBindings()) {
            return true;
        }
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is the full-refresh bit and falls inside 0x82, so the next pass rewrites every
            // state-driven view; each child is invalidated as well.
            this.mDirtyFlags = 128L;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.banner.invalidateAll();
        this.contentView.invalidateAll();
        this.emptyView.invalidateAll();
        this.footerView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by local field id to the handler that owns the matching dirty bit; ids above
        // 6 report no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 6: {
                return this.onChangeMoreActions((ToolbarActionsBinding2) object, fieldId);
            }
            case 5: {
                return this.onChangeErrorState((AbstractGuidedBinding) object, fieldId);
            }
            case 4: {
                return this.onChangeFloorIndicator((CardButtonBinding) object, fieldId);
            }
            case 3: {
                return this.onChangeMapButtons((ImageButtonBinding3) object, fieldId);
            }
            case 2: {
                return this.onChangeHeader((ActionBindingBase) object, fieldId);
            }
            case 1: {
                return this.onChangeData((LiveData<ThemeColors>) object, fieldId);
            }
            case 0: {
                return this.onChangeBanner((ButtonBinding3) object, fieldId);
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passing the owner down makes LiveData that the children observe follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only id 177 is handled; any other id returns false.
        boolean b = true;
        if (177 == variableId) {
            this.setState((LiveData<ThemeColors>) variable);
        }
        else {
            b = false;
        }
        return b;
    }
}
