/*
 * Binds a layout made of an image button and an included zoom-controls layout to a LiveData of
 * ThemeColors. setState registers the LiveData as observed field 0 and sets bit 1, and later value
 * changes come back through onFieldChange to the same bit. executeBindings clears the bits, tints
 * the button from the current value, passes the same LiveData to the included binding and then
 * runs that binding's pending work. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the included binding, so the two act as one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import app.state.ThemeColors;

/**
 * Binds an image button and an included zoom-controls layout to a LiveData of ThemeColors, tinting
 * the button from the state's background tint color.
 */
public class MapZoomControlsBinding extends ImageButtonBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = state, 2 = included zoom controls, 4 = invalidate all.
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        // The view at index 0 contains the include; its binding goes into bound slot 2 and is
        // inflated from LayoutIds.map_accessibility_zoom_controls_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"map_accessibility_zoom_controls_layout"}, new int[]{2}, new int[]{LayoutIds.map_accessibility_zoom_controls_layout});
        sViewsWithIds = null;
    }

    public MapZoomControlsBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root layout, the button and the included binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MapZoomControlsBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Two observed fields: field 0 is the LiveData and field 1 is the included binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, view, 2, (AppCompatImageButton) boundViews[1], (ImageButtonCardBinding) boundViews[2]);

        this.mDirtyFlags = -1L;

        this.button.setTag(null);
        this.mRoot = (ConstraintLayout) boundViews[0];
        this.mRoot.setTag(null);
        // Attaches the included binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.contentBinding);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeLiveData(LiveData<ThemeColors> liveData, int field) {
        // Only property id 0 is acted on. Returning true asks for a rebind, and any other id
        // returns false.
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Sets bit 2, which no mask in executeBindings tests, so the rebind this triggers only reaches
     * executeBindingsOn for the included binding.
     */
    private boolean onChangeZoomControls(ImageButtonCardBinding component, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setState(LiveData<ThemeColors> state) {
        // Stops observing any previous LiveData and observes the new one as field 0; its values
        // are observed only once a lifecycle owner is set.
        updateLiveDataRegistration(0, state);
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int tint;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> activeSupportLiveData = this.state;
        // Mask 5 is state bit 1 plus invalidate-all bit 4; bit 2 is deliberately not part of it.
        long stateDirtyFlags = dirtyFlags & 5;
        if (stateDirtyFlags != 0) {
            // For example, a null LiveData or a null current value both give tint 0.
            ThemeColors itemState = activeSupportLiveData != null ? activeSupportLiveData.getValue() : null;
            if (itemState != null) {
                tint = itemState.getBackgroundTintColor();
            } else {
                tint = 0;
            }
        } else {
            tint = 0;
        }
        if (stateDirtyFlags != 0) {
            // setBackgroundTintList exists only from API 21 onward.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(tint));
            }
            // The included binding receives the same LiveData instance, so it reads the same
            // ThemeColors.
            this.contentBinding.setItem(activeSupportLiveData);
        }
        // This runs outside the dirty check, so the included binding's own pending changes are
        // applied on every pass.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has unconsumed bits.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4 and also invalidates the included binding, so both are
            // fully rebound on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingComponent) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData) object, bindingComponent);
            case 1:
                return onChangeZoomControls((ImageButtonCardBinding) object, bindingComponent);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe its LiveData under the same
        // lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 177 is accepted; a value that is not a LiveData makes the cast throw
        // ClassCastException.
        if (177 != variableId) {
            return false;
        }
        setState((LiveData) variable);
        return true;
    }
}
