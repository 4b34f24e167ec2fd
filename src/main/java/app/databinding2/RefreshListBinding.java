/*
 * Binds a swipe-to-refresh list screen to a DocumentViewModel. setViewModel marks bit 0x4.
 * executeBindings then fetches and observes the view model's network-unavailable LiveData and its
 * loadingState. The first enables or disables swipe refresh, and the second shows or hides the
 * refreshing indicator. Emissions from those LiveData come back through onFieldChange and re-run
 * only the matching step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.BindingAdapters;
import app.docviewer.DocumentViewModel;
import app.livedata.BooleanLiveData;
import res.ViewIds;

public class RefreshListBinding extends ListScreenBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The RecyclerView is found by id in slot 2. The root and refresh layout are found by
        // binding tags in slots 0 and 1.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.refreshList, 2);
    }

    /**
     * 0x1 network-unavailable LiveData, 0x2 loadingState, 0x4 view model, 0x8 full rebind. All
     * bits are set until invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per LiveData.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);

        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the network LiveData and field 1 is loadingState, matching the slots
        // executeBindings registers them under.
        switch (localFieldId) {
            case 0:
                return onChangeRefreshing((MediatorLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSelection((BooleanLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRefreshing(MediatorLiveData<Boolean> liveData, int fieldId) {
        // Only field id 0 marks the bit. Returning true asks the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeSelection(BooleanLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    public void setViewModel(DocumentViewModel ViewModel) {
        // The view model itself is not observed. Its LiveData are registered in executeBindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during the pass are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DocumentViewModel viewModel = this.viewModel;
        boolean isRefreshing = false;
        boolean selectionEnabled = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the network bit, a new view model or a full rebind. For example, a new
            // view model sets 0x4, which matches both 0xd and 0xe, so both LiveData are fetched
            // again and the old model's are unregistered.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelNetworkUnavailableLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getNetworkUnavailableLiveData()
                    viewModelNetworkUnavailableLiveData = viewModel.getNetworkUnavailableLiveData();
                }
                // A null LiveData unregisters field 0, and safeUnbox turns a null value into
                // false.
                updateLiveDataRegistration(0, viewModelNetworkUnavailableLiveData);

                // read viewModel.getNetworkUnavailableLiveData().getValue()
                isRefreshing = ViewDataBinding.safeUnbox(viewModelNetworkUnavailableLiveData != null
                        ? viewModelNetworkUnavailableLiveData.getValue() : null);
            }
            // 0xe covers loadingState, a new view model or a full rebind. A loadingState emission
            // sets only 0x2, so only setRefreshing runs.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                updateLiveDataRegistration(1, viewModelLoadingState);

                // read viewModel.loadingState.getValue()
                selectionEnabled = ViewDataBinding.safeUnbox(viewModelLoadingState != null
                        ? viewModelLoadingState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindRefreshEnabled(this.refreshLayout, isRefreshing);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The refreshing indicator follows loadingState, not isRefreshing.
            this.refreshLayout.setRefreshing(selectionEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only these flags count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches every mask in executeBindings.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids other than the view model's return false.
        if (191 == variableId) {
            setViewModel((DocumentViewModel) value);
            return true;
        } else {
            return false;
        }
    }
}
