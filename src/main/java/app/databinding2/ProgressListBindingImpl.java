/*
 * Binds a list with a progress view and empty-state text to a DocumentViewModel and a LiveData of
 * ThemeColors. There are four observer slots: 0 the view model's title LiveData, 1 the theme
 * state, 2 the request queue and 3 the loading flag. Slot 1 is registered by setState, but slots
 * 0, 2 and 3 are registered inside executeBindings from the current view model, so setItems only
 * sets bit 0x10 and the next pass moves those observers. Loading switches between progress and
 * list, the title fills the empty text, the request queue controls its visibility, and the theme
 * colors the progress view and text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.docviewer.DocumentViewModel;
import app.livedata.BooleanLiveData;
import app.state.ThemeColors;

public class ProgressListBindingImpl extends ListProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ProgressListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 container, 1 list, 2 progress view, 3 empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.zennetec.nowviews.ProgressView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.list.setTag(null);
        this.progress.setTag(null);
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 191 sets the view model and 177 the theme state; any other id returns false.
            if (191 == variableId) {
                setItems((DocumentViewModel) variable);
            }
            else if (177 == variableId) {
                setState((LiveData<ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItems(DocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No observer is registered here; the 0x10 bit appears in the 0x31, 0x34 and 0x38
            // masks, so all three view-model sources are re-read and re-registered on the next
            // pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setState(LiveData<ThemeColors> State) {
        // The theme state uses slot 1, since slots 0, 2 and 3 belong to view-model fields.
        updateLiveDataRegistration(1, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the slot given to the registration call for that source.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeState((LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModelRequestQueue((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(LiveData<ThemeColors> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequestQueue(BooleanLiveData ViewModelRequestQueue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        androidx.lifecycle.LiveData<ThemeColors> state = mState;
        int stateCodeEditorHintColor = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        app.state.ThemeColors stateValue = null;
        androidx.lifecycle.LiveData viewModelRequestQueue = null;
        java.lang.String viewModelTitleLiveDataValue = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelLoadingGetInverse = false;
        app.docviewer.DocumentViewModel viewModel = mViewModel;
        boolean viewModelRequestQueueValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;

        // 0x22 is the state bit or a full pass.
        if ((dirtyFlags & 0x22L) != 0) {
            // read state.getValue()
            stateValue = ((state) != null) ? (state.getValue()) : (null);

            if (stateValue != null) {
                // read state.getValue().getCodeEditorHintColor()
                stateCodeEditorHintColor = stateValue.getCodeEditorHintColor();
            }
        }
        // 0x3d covers bits 0x1, 0x4, 0x8, 0x10 and 0x20, i.e. any change that needs the view model
        // read.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 means the title LiveData changed, the view model was replaced, or a full pass
            // is running.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.getTitleLiveData()
                    viewModelTitleLiveData = (viewModel != null) ? (viewModel.getTitleLiveData()) : (null);
                // Re-points slot 0 at the current title LiveData; with no view model null is
                // passed, so no title source is observed.
                updateLiveDataRegistration(0, viewModelTitleLiveData);


                // read viewModel.getTitleLiveData().getValue()
                viewModelTitleLiveDataValue = ((viewModelTitleLiveData) != null) ? (viewModelTitleLiveData.getValue()) : (null);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                // read viewModel.getRequestQueue()
                viewModelRequestQueue = (viewModel != null) ? (viewModel.getRequestQueue()) : (null);
                updateLiveDataRegistration(2, viewModelRequestQueue);


                // read viewModel.getRequestQueue().getValue()
                viewModelRequestQueueValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelRequestQueue) != null ? (java.lang.Boolean) viewModelRequestQueue.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {


                // read viewModel.loading
                viewModelLoading = (viewModel != null) ? (viewModel.loading) : (null);
                updateRegistration(3, viewModelLoading);


                // read viewModel.loading.get()
                viewModelLoadingGet = (viewModelLoading != null) ? (viewModelLoading.get()) : (false);


                // read !viewModel.loading.get()
                viewModelLoadingGetInverse = !viewModelLoadingGet;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Example: loading true passes true for the progress view and false for the list;
            // loading false does the reverse.
            util.ViewAdapters.setVisible(this.progress, viewModelLoadingGet);
            util.ViewAdapters.setVisible(this.list, viewModelLoadingGetInverse);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The progress view receives the raw ThemeColors value, which may be null.
            com.zennetec.nowviews.ProgressView.setThemeColors(this.progress, stateValue);
            this.emptyText.setTextColor(stateCodeEditorHintColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The view model's title is shown in the empty text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelTitleLiveDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The empty text's visibility follows the request queue alone, independent of the
            // loading flag.
            util.ViewAdapters.setVisible(this.emptyText, viewModelRequestQueueValueBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleLiveData
        flag 1 (0x2L): state
        flag 2 (0x4L): viewModel.requestQueue
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
