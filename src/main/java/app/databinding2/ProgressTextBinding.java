/*
 * Shows a title, a progress view and their theme for a list screen, driven by a ListViewModel and
 * a LiveData of ThemeColors. Three LiveData sources are observed in local field slots: 0 holds the
 * view model's error message, 1 the theme and 2 the view model's load state. Their callbacks OR
 * bits 0x1, 0x2 and 0x4; a new view model sets 0x8 and invalidateAll sets 0x10. executeBindings
 * reads the view model's LiveData again and registers them, so those observers are attached during
 * a bind pass, not in setViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.R;
import viewmodel2.ListViewModel;
import app.state.ThemeColors;
import util.ViewAdapters;

public class ProgressTextBinding extends ScreenBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only the content frame is found by id; the other slots come from layout tags.
        viewIds.put(R.id.content_frame, 3);
    }
    // views
    @NonNull
    private final ProgressView progressView;

    private long pendingFlags = -1L;

    public ProgressTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ProgressTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the number of observed LiveData slots that onFieldChange dispatches.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[3]
                , (TextView) bindings[2]
                , (CoordinatorLayout) bindings[0]
                ); 
        this.title.setTag(null);
        this.progressView = (ProgressView) bindings[1];
        this.progressView.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings, so all views are rebound.
                pendingFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's callback sets its own bit. A fieldId other than 0 returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onLoadStateChanged((LiveData<ListViewModel.LoadState>) object, fieldId);
            case 1 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(LiveData<String> liveDataInstance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadStateChanged(LiveData<ListViewModel.LoadState> liveDataInstance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 1L << 2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateChanged(LiveData<ThemeColors> liveDataInstance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 1L << 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLiveState(@Nullable LiveData<ThemeColors> LiveState) {
        // The slot 1 observer moves to the new LiveData before the field is stored; null stops
        // observing.
        updateLiveDataRegistration(1, LiveState);
        this.liveState = LiveState;
        synchronized(this) {
            pendingFlags |= 1L << 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ListViewModel ViewModel) {
        // Unlike setLiveState, this registers no observer; executeBindings does that on the next
        // pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            pendingFlags |= 1L << 3;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 sets the theme LiveData and 191 sets the view model; other ids return false.
        if (177 == variableId) {
            setLiveState((LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        LiveData<ThemeColors> liveState = this.liveState;
        ThemeColors oldValue = null;
        ListViewModel viewModel = this.viewModel;
        String titleGetValue = null;
        ListViewModel.LoadState viewModelGetLoadStateGetE = null;
        boolean viewModelGetLoadStateGetELOADING = false;
        LiveData<ListViewModel.LoadState> viewModelStateLiveData = null;
        LiveData<String> viewModelErrorMessage = null;
        boolean viewModelGetLoadStateGetEERROR = false;

        // Mask 0x12 means the theme changed (0x2) or a full invalidate (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

                if (liveState != null) {
                    oldValue = liveState.getValue();
                }
        }
        // Mask 0x1d is every bit except the theme bit, so a theme change alone skips all view
        // model work.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Registering on each pass moves the observer onto the current view model's
                    // LiveData. With a null view model, null is passed and slot 0 stops observing.
                    updateLiveDataRegistration(0, viewModelErrorMessage);


                // A null LiveData or value leaves the title text null.
                if (viewModelErrorMessage != null) {
                    titleGetValue = viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadState()
                        viewModelStateLiveData = viewModel.getStateLiveData();
                    }
                    // Slot 2 is handled the same way, using the load-state LiveData.
                    updateLiveDataRegistration(2, viewModelStateLiveData);


                if (viewModelStateLiveData != null) {
                    viewModelGetLoadStateGetE = viewModelStateLiveData.getValue();
                }


                    // A null state makes both flags false. For example, LOADING gives error false
                    // and loading true, so the title is hidden and the progress view shown; ERROR
                    // gives the reverse.
                    viewModelGetLoadStateGetEERROR =(viewModelGetLoadStateGetE) == (ListViewModel.LoadState.ERROR);
                    viewModelGetLoadStateGetELOADING =(viewModelGetLoadStateGetE) == (ListViewModel.LoadState.LOADING);
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // the title shows the error, the progress view shows loading
            ViewAdapters.setVisible(this.title, viewModelGetLoadStateGetEERROR);
            ViewAdapters.setVisible(this.progressView, viewModelGetLoadStateGetELOADING);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The theme passed here is null when the LiveData or its value is null.
            ProgressView.setThemeColors(this.progressView, oldValue);
        }
    }
 }
