/*
 * Binds a themed, refreshable list screen to two inputs: a LiveData of ThemeColors and an
 * AlpViewModel whose LiveData fields drive the title, the empty state, the refresh spinner,
 * pull-to-refresh enablement, the user and the document shown by the two included bindings.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads only the values whose bits are set, and pushes them to
 * the views. Each LiveData it reads is registered under a local field id, so a later emission
 * returns through onFieldChange and marks only its own bit.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.barcode.sync.DocumentUpdateResult;
import app.binding.BindingAdapters;
import app.homepage.AlpViewModel;
import app.res.R2;
import app.state.ThemeColors;
import app.util.ViewUtils;
import com.zennetec.sdk.rest.models.general.UserModel;

public class AlpFragmentBinding extends RefreshListBinding2  {

    /**
     * The include table has 13 slots: slot 1 holds homepage_header_collapse as slot 8 and slot 4
     * holds layout_new_update_message as slot 9. sViewsWithIds puts three id-only views in slots
     * 10 to 12.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
            private static final android.util.SparseIntArray sViewsWithIds;
            static {
        // The size 13 must match the slot count passed to mapBindings, because the constructor
        // reads bindings[0] through bindings[12].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"homepage_header_collapse"},
            new int[] {8},
            new int[] {R2.LayoutIds.homepage_header_collapse});
        sIncludes.setIncludes(4, 
            new String[] {"layout_new_update_message"},
            new int[] {9},
            new int[] {R2.LayoutIds.layout_new_update_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.coordinator_layout, 10);
        sViewsWithIds.put(R2.ViewIds.list_container, 11);
        sViewsWithIds.put(R2.ViewIds.fab, 12);
    }

// views
private final android.widget.FrameLayout firstFrame;
/**
 * Slot 4 is the frame that holds the second include. firstFrame, slot 0, gets its background from
 * the theme's background color.
 */
private final android.widget.FrameLayout secondFrame;

    public AlpFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The view tree is walked once into a 13-slot array, and the private constructor then
        // casts each slot to the type the layout puts there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }private AlpFragmentBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // 8 is the local field count, matching onFieldChange cases 0 to 7, and each id n maps to
        // dirty bit 1 << n.
        super(bindingComponent, root0, 8
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (ProfileHeaderBinding) bindings[8]
            , (TextItemBinding2) bindings[9]
            , (com.zennetec.nowviews.ProgressView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.container.setTag(null);
        this.bannerView.setTag(null);
        // This registers the included layout as a child binding, so this binding drives its
        // rebinds.
        setContainedBinding(this.emptyView);
        this.firstFrame = (android.widget.FrameLayout) bindings[0];
        this.firstFrame.setTag(null);
        this.secondFrame = (android.widget.FrameLayout) bindings[4];
        this.secondFrame.setTag(null);
        setContainedBinding(this.listHeader);
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        // invalidateAll is called last, after every view field is assigned, because it queues the
        // first full bind that touches them.
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, which is part of every mask in executeBindings (0x201, 0x3f2,
                // 0x300, 0x302, 0x310, 0x320, 0x340, 0x380), so the next pass recomputes and
                // pushes every value.
                mDirtyFlags = 0x200L;
        }
        // The includes are invalidated too, so a full rebind reaches their views as well.
        emptyView.invalidateAll();
        listHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when this binding has dirty bits or when either include reports its own
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 177 is the theme LiveData and 191 the view model. Any other id returns false so
            // that the caller knows the variable does not belong to this layout.
            if (177 == variableId) {
                setState((androidx.lifecycle.LiveData<ThemeColors>) variable);
            }
            else if (191 == variableId) {
                setHeader((AlpViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setState(androidx.lifecycle.LiveData<ThemeColors> State) {
        // Registering under local id 0 observes the new LiveData in place of the old one, so its
        // later emissions reach onViewModelChanged and set the same 0x1 bit this setter sets.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setHeader(AlpViewModel Header) {
        // The view model itself is not observed; only the LiveData it returns is registered during
        // executeBindings. Bit 0x100 falls inside every header mask but not inside 0x201, so a new
        // header recomputes all header values and leaves the theme colors alone.
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 4 to 7 are the LiveData registered by setState and executeBindings. Each
        // handler reacts only to fieldId 0, the whole-value change, and returns false for anything
        // else.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onPageItemChanged((app.livedata.BooleanLiveData) object, fieldId);
            case 2 :
                return onHeaderChanged((ProfileHeaderBinding) object, fieldId);
            case 3 :
                return onUpdateMessageChanged((TextItemBinding2) object, fieldId);
            case 4 :
                return onFooterItemChanged((app.livedata.BooleanLiveData) object, fieldId);
            case 5 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onUserChanged((androidx.lifecycle.MediatorLiveData<com.zennetec.sdk.rest.models.general.UserModel>) object, fieldId);
            case 7 :
                return onPageStateChanged((androidx.lifecycle.LiveData<app.barcode.sync.DocumentUpdateResult>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(androidx.lifecycle.LiveData<ThemeColors> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageItemChanged(app.livedata.BooleanLiveData PageItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(ProfileHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUpdateMessageChanged(TextItemBinding2 UpdateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterItemChanged(app.livedata.BooleanLiveData FooterItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserChanged(androidx.lifecycle.MediatorLiveData<com.zennetec.sdk.rest.models.general.UserModel> User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageStateChanged(androidx.lifecycle.LiveData<app.barcode.sync.DocumentUpdateResult> PageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that the included bindings can observe LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.listHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one state and one header, even if a setter runs on
        // another thread meanwhile.
        LiveData<ThemeColors> state = mState;
        AlpViewModel header = mHeader;
        ThemeColors stateValue = null;
        int stateValueGetPrimaryColor = 0;
        int stateValueGetBackgroundColor = 0;
        int stateValueGetAccentColor = 0;
        java.lang.String alpViewModelTextName = null;
        LiveData headerEmptyStateVisible = null;
        boolean viewModelIsEmptyStateVisibleBooleanValue = false;
        boolean viewModelIsEmptyStateVisibleBooleanValueInverse = false;
        LiveData headerLoadingStatus = null;
        boolean viewModelUpdateOfflineValueBooleanValue = false;
        LiveData<Boolean> headerOfflineLiveData = null;
        boolean viewModelIsPageStateInProgressValueViewBooleanValueInverse = false;
        LiveData headerUserLiveData = null;
        UserModel alpViewModelUserValue = null;
        LiveData<DocumentUpdateResult> headerDocumentLiveData = null;
        DocumentUpdateResult pageStateValue = null;

        // A null LiveData or a null value leaves all three colors at 0.
        if ((dirtyFlags & 0x201L) != 0) {

                if (state != null) {
                    stateValue = state.getValue();
                }


                if (stateValue != null) {
                    stateValueGetPrimaryColor = stateValue.getPrimaryColor();
                    stateValueGetBackgroundColor = stateValue.getBackgroundColor();
                    stateValueGetAccentColor = stateValue.getAccentColor();
                }
        }
        // 0x3f2 covers bits 1, 4 to 7, 8 and 9, so every header read below is skipped unless one
        // of them is set.
        if ((dirtyFlags & 0x3f2L) != 0) {

            if ((dirtyFlags & 0x300L) != 0) {

                if (header != null) {
                    // The title field is not registered here, so only a new header or a full
                    // invalidation refreshes the title.
                    alpViewModelTextName = header.getTitleField().get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (header != null) {
                        headerEmptyStateVisible = header.getEmptyStateVisible();
                    }
                    // This runs even when header is null, so slot 1 always tracks the LiveData of
                    // the current header, or none.
                    updateLiveDataRegistration(1, headerEmptyStateVisible);

                    // safeUnbox turns null into false. With no header or no value, the empty state
                    // counts as hidden and the recycler view is shown.
                    viewModelIsEmptyStateVisibleBooleanValue = safeUnbox(headerEmptyStateVisible != null ? (Boolean) headerEmptyStateVisible.getValue() : null);
                    viewModelIsEmptyStateVisibleBooleanValueInverse = safeUnbox(Boolean.valueOf(!viewModelIsEmptyStateVisibleBooleanValue));
            }
            // Example: if only the loading status emits, the flags are 0x10. Only masks 0x3f2 and
            // 0x310 match, so setRefreshing is the only view update.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (header != null) {
                        headerLoadingStatus = header.getLoadingStatus();
                    }
                    updateLiveDataRegistration(4, headerLoadingStatus);

                    viewModelUpdateOfflineValueBooleanValue = safeUnbox(headerLoadingStatus != null ? (Boolean) headerLoadingStatus.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (header != null) {
                        headerOfflineLiveData = header.getOfflineLiveData();
                    }
                    updateLiveDataRegistration(5, headerOfflineLiveData);

                    // The offline value is inverted for refresh enablement. For example, offline
                    // true disables pull-to-refresh, while a null value unboxes to false and
                    // leaves it enabled.
                    viewModelIsPageStateInProgressValueViewBooleanValueInverse = safeUnbox(Boolean.valueOf(!safeUnbox(headerOfflineLiveData != null ? headerOfflineLiveData.getValue() : null)));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (header != null) {
                        headerUserLiveData = header.getUserLiveData();
                    }
                    updateLiveDataRegistration(6, headerUserLiveData);


                    if (headerUserLiveData != null) {
                        // The cast is needed because the LiveData is held as a raw type.
                        alpViewModelUserValue = (UserModel) headerUserLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (header != null) {
                        headerDocumentLiveData = header.getDocumentLiveData();
                    }
                    updateLiveDataRegistration(7, headerDocumentLiveData);


                    if (headerDocumentLiveData != null) {
                        pageStateValue = headerDocumentLiveData.getValue();
                    }
            }
        }
        // The includes receive the theme LiveData itself, while this layout's own views receive
        // the unwrapped colors.
        if ((dirtyFlags & 0x201L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(stateValueGetPrimaryColor));
            BindingAdapters.bindBannerTheme(this.bannerView, stateValue);
            this.emptyView.setData(state);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(stateValueGetBackgroundColor));
            this.listHeader.setScreenData(state);
            com.zennetec.nowviews.ProgressView.setThemeColors(this.progressView, stateValue);
            this.titleText.setTextColor(stateValueGetAccentColor);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.emptyView.setUser(alpViewModelUserValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.emptyView.setViewModel(header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, alpViewModelTextName);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.listHeader.setItem(pageStateValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The two visibilities are always opposite. When the empty state is visible, the title
            // text shows and the list hides.
            ViewUtils.setVisible(this.recyclerView, viewModelIsEmptyStateVisibleBooleanValueInverse);
            ViewUtils.setVisible(this.titleText, viewModelIsEmptyStateVisibleBooleanValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdapters.bindRefreshEnabled(this.refreshLayout, viewModelIsPageStateInProgressValueViewBooleanValueInverse);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.refreshLayout.setRefreshing(viewModelUpdateOfflineValueBooleanValue);
        }
        // The includes run their bindings after this pass has set their variables, so they bind
        // with values from the same pass.
        executeBindingsOn(emptyView);
        executeBindingsOn(listHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): header.getEmptyStateVisible()
        flag 2 (0x4L): emptyView
        flag 3 (0x8L): listHeader
        flag 4 (0x10L): header.getLoadingStatus()
        flag 5 (0x20L): header.getOfflineLiveData()
        flag 6 (0x40L): header.getUser
        flag 7 (0x80L): header.getDocumentLiveData()
        flag 8 (0x100L): header
        flag 9 (0x200L): null
    flag mapping end*/

}
