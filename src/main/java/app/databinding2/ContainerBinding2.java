/*
 * Binds a LiveData<ThemeColors> to the background of a single FrameLayout. setScreenState
 * registers the LiveData in local slot 0, so later value changes arrive through onFieldChange,
 * which sets dirty bit 0x1. executeBindings then reads the current value and applies its
 * background color. mDirtyFlags is shared by the setter, the change callback and executeBindings
 * under synchronized(this), and 0x2 marks a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public class ContainerBinding2 extends FragmentHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ContainerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one binding slot is used: index 0 is the root FrameLayout itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContainerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the local field count, matching the single LiveData slot that
        // updateLiveDataRegistration(0, ...) uses.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Replaces any earlier observation in slot 0, so only the new LiveData can trigger
        // onScreenStateChanged.
        updateLiveDataRegistration(0, ScreenState);
        this.state = ScreenState;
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
                // Slot 0 is the screen-state LiveData, so its changes go to the handler that sets
                // bit 0x1.
                return onScreenStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onScreenStateChanged(LiveData<ThemeColors> ScreenState, int fieldId) {
        // Only fieldId 0, a change of the whole value, dirties the binding; any other id returns
        // false, and then no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        int backgroundColor = 0;
        ThemeColors screenStateValue = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null LiveData or a null value leaves backgroundColor at 0, so the container
                // still gets a drawable made from color 0.
                if (screenState != null) {
                    // read screenState.value
                    screenStateValue = screenState.getValue();
                }


                if (screenStateValue != null) {
                    // read screenState.value.getBackgroundColor()
                    backgroundColor = screenStateValue.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when the LiveData was replaced, its value changed (0x1) or everything was
            // invalidated (0x2).
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
