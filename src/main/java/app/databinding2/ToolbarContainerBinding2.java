/*
 * Binds a LiveData<ThemeColors> to a layout with a nested toolbar binding. The accent color tints
 * an image view, and the same LiveData is handed to the toolbar through setData. The nested
 * binding is linked as a contained binding, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to it. mDirtyFlags, guarded by
 * synchronized(this), uses 0x1 for the theme LiveData, 0x2 for a change reported by the toolbar
 * binding, and 0x4 for a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;

public class ToolbarContainerBinding2 extends StatusItemBinding  {

    /**
     * Five binding slots, one of which holds an included layout, as set up in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View slot 0 includes the toolbar_simple layout, whose binding lands in slot 2; the
        // constructor then casts bindings[2] to ThemedToolbarBinding3.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {2}
            , new int[] {LayoutIds.toolbar_simple});
        sViewsWithIds = new android.util.SparseIntArray()
        {{
            // These ids map to slots 3 and 4, which the constructor passes as the content layout
            // and the text view.
            put(ViewIds.contentLayout, 3);
            put(ViewIds.spacerView, 4);
        }};
    }
    @NonNull
    private final ConstraintLayout rootLayout9;
    private long mDirtyFlags = -1L;

    public ToolbarContainerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarContainerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the theme LiveData and slot 1 the nested toolbar
        // binding, matching the two onFieldChange cases.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ThemedToolbarBinding3) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        // Links the nested toolbar binding to this one, so its rebind requests pass through this
        // binding.
        setContainedBinding(this.toolbarSimpleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so a full rebind refreshes the toolbar too.
        toolbarSimpleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbarSimpleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setScreenState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenState(@Nullable LiveData<ThemeColors> ScreenState) {
        updateLiveDataRegistration(0, ScreenState);
        this.state = ScreenState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so LiveData observed by the toolbar follows the same lifecycle as
        // this binding.
        this.toolbarSimpleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onScreenStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarSimple((ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onScreenStateChanged(LiveData<ThemeColors> ScreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarSimple(ThemedToolbarBinding3 ToolbarSimple, int fieldId) {
        // Sets 0x2, which the 0x5 masks in executeBindings do not include. A toolbar change
        // therefore only causes a pass whose effect is the executeBindingsOn call at its end.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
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
        LiveData<ThemeColors> screenState = state;
        int screenStateAccentColor = 0;
        ThemeColors screenStateValue = null;

        // 0x5 is 0x1|0x4: the value is reread on a theme change or a full invalidation. A null
        // LiveData or a null value leaves the accent color at 0.
        if ((dirtyFlags & 0x5L) != 0) {


                if (screenState != null) {
                    // read screenState.value
                    screenStateValue = screenState.getValue();
                }


                if (screenStateValue != null) {
                    // read screenState.value.getAccentColor()
                    screenStateAccentColor = screenStateValue.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setImageTintList needs API 21, so older builds get no icon tint, though the toolbar
            // still receives its data.
            if (getBuildSdkInt() >= 21) {

                    this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(screenStateAccentColor));
            }
            // Passes the LiveData itself, not the value read above, and only when 0x1 or 0x4 is
            // set.
            this.toolbarSimpleBinding.setData(screenState);
        }
        // Sits outside every mask check, so each pass of this binding also lets the nested toolbar
        // run its own pending bindings.
        ViewDataBinding.executeBindingsOn(toolbarSimpleBinding);
    }
}
