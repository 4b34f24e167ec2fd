/*
 * Paints a fragment container's background from a ThemeColors LiveData supplied through
 * setViewModel, or through setVariable with id 177. The LiveData is observed as local field 0, and
 * both its changes and full invalidation only set bits in mDirtyFlags before a rebind is
 * requested. Bit 0x1 means the LiveData or its value changed, and 0x2 means rebind everything.
 * executeBindings copies the bits and zeroes them under the object lock before reading, so a
 * change arriving mid-pass sets a fresh bit for the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public class ContainerBinding3 extends BaseContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ContainerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContainerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[0]
        );
        // mapBindings finds bound views through their tags, so the tag is cleared once the view
        // has been captured.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setViewModel((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LiveData<ThemeColors> SearchState) {
        // Replaces the observer on local field 0 with one on the new LiveData, so its later value
        // changes come back through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, SearchState);
        this.mViewModel = SearchState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchState(LiveData<ThemeColors> SearchState, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false, reporting the
        // change as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> searchState = this.mViewModel;
        int searchStateBackgroundColor = 0;
        ThemeColors searchStateValue = null;

        // Mask 0x3 covers both the LiveData bit and the full-invalidation bit. A null LiveData or
        // a null value leaves the color at 0, which convertColorToDrawable turns into a fully
        // transparent drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            searchStateValue = (searchState != null) ? searchState.getValue() : null;

            if (searchStateValue != null) {
                searchStateBackgroundColor = searchStateValue.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.fragmentContainer, Converters.convertColorToDrawable(searchStateBackgroundColor));
        }
    }
}
