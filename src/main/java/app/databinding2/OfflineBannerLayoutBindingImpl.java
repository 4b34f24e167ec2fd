/*
 * Binds a layout's views to a theme-colour LiveData, an enabled LiveData and an OfflineViewModel,
 * pushing colours, switch states, texts, alphas and visibility into the views and into eight
 * included sub-bindings. Setters and LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads only the values
 * whose bits are set, and writes only the views that depend on them. The view-model LiveData are
 * fetched and registered inside executeBindings itself, so they are observed only after the
 * offline state has been bound once. The included bindings receive the status LiveData and are
 * executed last.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.mobilesky.ui.offline.OfflineViewModel;

/**
 * The concrete binding for a layout with 38 binding slots; the private constructor fills the
 * superclass fields from the bindings array.
 */
public class OfflineBannerLayoutBindingImpl extends ParameterModalBinding  {

    /**
     * Describes where included layouts sit: the toolbar inside view 0, six divider layouts inside
     * view 2 and one inside view 8. Together they occupy binding slots 24 to 31.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped from resource id to slots 32 to 37
     * so that mapBindings can place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 is the total number of slots in the bindings array and must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {24},
            new int[] {R.layout.toolbar_simple});
        sIncludes.setIncludes(2, 
            new String[] {"offline_divider", "offline_divider", "offline_divider", "offline_divider", "offline_divider", "offline_divider"},
            new int[] {25, 27, 28, 29, 30, 31},
            new int[] {R.layout.offline_divider, R.layout.offline_divider, R.layout.offline_divider, R.layout.offline_divider, R.layout.offline_divider, R.layout.offline_divider});
        sIncludes.setIncludes(8, 
            new String[] {"offline_divider"},
            new int[] {26},
            new int[] {R.layout.offline_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 32);
        sViewsWithIds.put(R.id.description_text, 33);
        sViewsWithIds.put(R.id.info_row, 34);
        sViewsWithIds.put(R.id.empty_text, 35);
        sViewsWithIds.put(R.id.edit_text, 36);
        sViewsWithIds.put(R.id.hint_text, 37);
    }
    // views
    @NonNull
    private final com.zennetec.mobilesky.ui.offline.BannerMessageView mboundView1;
    // bits 0..15 follow the observed local fields, 0x10000 the offline state, 0x20000 a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills a 38-element array indexed by the slot numbers above;
     * the private constructor then unpacks that array.
     */
    public OfflineBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private OfflineBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 local fields are tracked, matching ids 0 to 15 in onFieldChange. Each array slot is
        // cast to the view or included-binding type that the superclass field at that position
        // expects, so slot order and argument order must stay in step.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[22]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[17]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (app.databinding2.LoadingIndicatorBinding) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (app.databinding2.LoadingIndicatorBinding) bindings[29]
            , (app.databinding2.LoadingIndicatorBinding) bindings[28]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ScrollView) bindings[32]
            , (app.databinding2.LoadingIndicatorBinding) bindings[26]
            , (app.databinding2.LoadingIndicatorBinding) bindings[31]
            , (app.databinding2.LoadingIndicatorBinding) bindings[30]
            , (app.databinding2.LoadingIndicatorBinding) bindings[27]
            , (app.databinding2.ThemedToolbarBinding3) bindings[24]
            );
        // Clears the tags that mapBindings used to locate each bound view once the view has been
        // captured in a field.
        this.contentLayout.setTag(null);
        this.allowToggle.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.hintText.setTag(null);
        // Registers the included binding as a child of this one; the same is done for every
        // included binding field.
        setContainedBinding(this.primaryButton);
        this.enableSwitch.setTag(null);
        this.emptyText.setTag(null);
        this.infoRow.setTag(null);
        setContainedBinding(this.cancelButton);
        setContainedBinding(this.confirmButton);
        // mboundView1 is the only bound view held by this class rather than the superclass; it
        // receives the background and banner theme.
        this.mboundView1 = (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1];
        this.mboundView1.setTag(null);
        this.errorText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.showAllSwitch.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.listRow.setTag(null);
        this.summaryText.setTag(null);
        this.innerLayout.setTag(null);
        this.iconView.setTag(null);
        this.footerText.setTag(null);
        this.helperText.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.resetButton);
        setContainedBinding(this.applyButton);
        setContainedBinding(this.clearButton);
        setContainedBinding(this.saveButton);
        setContainedBinding(this.listViewModel);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind. Without it, no view would receive a value until a setter
        // or an observed LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20000 is part of every block mask in
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 0x20000L;
        }
        // Included bindings are invalidated as well, so they fully rebind when this binding
        // executes them at the end of its own pass.
        listViewModel.invalidateAll();
        primaryButton.invalidateAll();
        resetButton.invalidateAll();
        saveButton.invalidateAll();
        confirmButton.invalidateAll();
        cancelButton.invalidateAll();
        clearButton.invalidateAll();
        applyButton.invalidateAll();
        // Schedules the pending bind instead of running it immediately, so several invalidations
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first; otherwise the result is true as soon as any
            // included binding has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listViewModel.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (resetButton.hasPendingBindings()) {
            return true;
        }
        if (saveButton.hasPendingBindings()) {
            return true;
        }
        if (confirmButton.hasPendingBindings()) {
            return true;
        }
        if (cancelButton.hasPendingBindings()) {
            return true;
        }
        if (clearButton.hasPendingBindings()) {
            return true;
        }
        if (applyButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id onto its typed setter; the ids match the ones each setter passes to
        // notifyPropertyChanged. An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (177 == variableId) {
            setInputParameter((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (191 == variableId) {
            setOfflineState((OfflineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputParameter(@Nullable androidx.lifecycle.LiveData<ThemeColors> Status) {
        // Swaps the observer on local field 0 to the new LiveData before storing it, so that later
        // value changes reach onStatusChanged; passing null just stops observing.
        updateLiveDataRegistration(0, Status);
        this.mInputParameter = Status;
        synchronized(this) {
            // Bit 0x1 selects the colour extraction and the recolouring block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEnabled) {
        // Local field 2 and bit 0x4 are shared with onConnectedChanged, so a new value in this
        // LiveData re-runs the switch theming.
        updateLiveDataRegistration(2, IsEnabled);
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setOfflineState(@Nullable OfflineViewModel OfflineState) {
        // No observer is registered for the view model itself. Its LiveData are registered one by
        // one during executeBindings, under local ids 1, 5, 6, 7, 12 and 14.
        this.mOfflineState = OfflineState;
        synchronized(this) {
            // 0x10000 is contained in every view-model mask, so each block that reads the offline
            // state reruns on the next bind.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData are only observed while a lifecycle owner is set, so the owner is passed on to
        // every included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        listViewModel.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        resetButton.setLifecycleOwner(lifecycleOwner);
        saveButton.setLifecycleOwner(lifecycleOwner);
        confirmButton.setLifecycleOwner(lifecycleOwner);
        cancelButton.setLifecycleOwner(lifecycleOwner);
        clearButton.setLifecycleOwner(lifecycleOwner);
        applyButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches an observed change by local field id. Each handler reacts only to fieldId 0,
        // the id used for a whole-value change, and returns true so that the base class requests a
        // rebind. Any unlisted id returns false.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onRefreshingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onConnectedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onDividerFirstChanged((app.databinding2.LoadingIndicatorBinding) object, fieldId);
            case 4 :
                return onDividerSecondChanged((app.databinding2.LoadingIndicatorBinding) object, fieldId);
            case 5 :
                return onOfflineFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onOfflineSettingsChanged((BooleanLiveData) object, fieldId);
            case 7 :
                return onItemCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onDividerBottomChanged((app.databinding2.LoadingIndicatorBinding) object, fieldId);
            case 9 :
                return onDividerThirdChanged((app.databinding2.LoadingIndicatorBinding) object, fieldId);
            case 10 :
                return onDividerTopChanged((app.databinding2.LoadingIndicatorBinding) object, fieldId);
            case 11 :
                return onDividerFifthChanged((app.databinding2.LoadingIndicatorBinding) object, fieldId);
            case 12 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onToolbarChanged((app.databinding2.ThemedToolbarBinding3) object, fieldId);
            case 14 :
                return onSyncSettingsChanged((BooleanLiveData) object, fieldId);
            case 15 :
                return onDividerFourthChanged((app.databinding2.LoadingIndicatorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Same bit as setInputParameter, so a new theme value recolours the views and rethemes the
     * switches.
     */
    private boolean onStatusChanged(androidx.lifecycle.LiveData<ThemeColors> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the block that sets the refresh text and the header's enabled state.
     */
    private boolean onRefreshingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is registered by setIsEnabled, so this handler fires for the enabled LiveData.
     */
    private boolean onConnectedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Connected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerFirstChanged(app.databinding2.LoadingIndicatorBinding Divider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerSecondChanged(app.databinding2.LoadingIndicatorBinding Divider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the network-status block, which also decides the hint alpha and the show-all
     * switch.
     */
    private boolean onOfflineFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> OfflineFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the checked state of allowToggle.
     */
    private boolean onOfflineSettingsChanged(BooleanLiveData OfflineSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns every item-count dependent text, alpha, visibility and enabled state.
     */
    private boolean onItemCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerBottomChanged(app.databinding2.LoadingIndicatorBinding Divider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerThirdChanged(app.databinding2.LoadingIndicatorBinding Divider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerTopChanged(app.databinding2.LoadingIndicatorBinding Divider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerFifthChanged(app.databinding2.LoadingIndicatorBinding Divider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns the header visibility and the summary alpha.
     */
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(app.databinding2.ThemedToolbarBinding3 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reruns the content-layout and enableSwitch state.
     */
    private boolean onSyncSettingsChanged(BooleanLiveData SyncSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerFourthChanged(app.databinding2.LoadingIndicatorBinding Divider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the dirty bits under the lock, so a change arriving mid-bind sets
        // fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every block in this pass works with the same
        // source objects.
        LiveData<ThemeColors> status = mInputParameter;
        LiveData<java.lang.Boolean> isEnabled = mIsEnabled;
        OfflineViewModel offlineState = mOfflineState;
        // These defaults are what a block leaves behind when it is skipped or its source is null:
        // null boxes, colour 0, false flags and alpha 0.
        ThemeColors statusValue = null;
        java.lang.Boolean isEnabledValue = null;
        int buttonTextColor = 0;
        int backgroundColor = 0;
        int textColorSecondary = 0;
        int titleTextColor = 0;
        int primaryTextColor = 0;
        int accentColor = 0;
        int shadowColor = 0;
        LiveData<java.lang.Boolean> refreshing = null;
        java.lang.Boolean refreshingValue = null;
        boolean isRefreshing = false;
        java.lang.String refreshText = null;
        boolean offlineFlag = false;
        boolean offlineSettingsChecked = false;
        java.lang.Integer itemCountValue = null;
        boolean hasItems = false;
        float itemCountAlpha = 0f;
        float itemStatusAlpha = 0f;
        java.lang.String itemStatusText = null;
        float loadingAlpha = 0f;
        boolean notLoading = false;
        boolean syncSettingsChecked = false;
        float syncSettingsAlpha = 0f;
        boolean notRefreshing = false;
        java.lang.String itemCountText = null;
        float hintAlpha = 0f;

        // 0x20005 covers full rebind, status (0x1) and enabled (0x4). Both values are read
        // together because the switch theming needs both.
        if ((dirtyFlags & 0x20005L) != 0) {

                // read status.getValue()
                statusValue = status != null ? status.getValue() : null;
                // read isEnabled.getValue()
                isEnabledValue = isEnabled != null ? isEnabled.getValue() : null;

                // Colours are extracted only for the status bit or a full rebind. With a null
                // theme value they stay 0, which as a colour int is fully transparent.
                if ((dirtyFlags & 0x20001L) != 0 && statusValue != null) {
                    buttonTextColor = statusValue.getButtonTextColor();
                    backgroundColor = statusValue.getBackgroundColor();
                    textColorSecondary = statusValue.getTextColorSecondary();
                    titleTextColor = statusValue.getTitleTextColor();
                    primaryTextColor = statusValue.getPrimaryTextColor();
                    accentColor = statusValue.getAccentColor();
                    shadowColor = statusValue.getShadowColor();
                }
        }
        // 0x350e2 is the union of every view-model mask below, so one test skips all of them when
        // nothing there changed.
        if ((dirtyFlags & 0x350e2L) != 0) {

                // Runs on full rebind, a new view model (0x10000) or a refresh-state change (0x2).
                if ((dirtyFlags & 0x30002L) != 0) {

                        // read offlineState.getCacheInProgressState()
                        refreshing = offlineState != null ? offlineState.getCacheInProgressState() : null;
                        // Re-registering under local field 1 moves the observer to the LiveData of
                        // the current view model; with a null view model the observer is removed.
                        updateLiveDataRegistration(1, refreshing);
                        refreshingValue = refreshing != null ? refreshing.getValue() : null;
                        // safeUnbox turns a null Boolean into false, so an unset LiveData reads as
                        // not refreshing.
                        isRefreshing = ViewDataBinding.safeUnbox(refreshingValue);
                        if ((dirtyFlags & 0x30002L) != 0) {
                                dirtyFlags |= isRefreshing ? 0x20000000L : 0x10000000L;
                        }
                        // The text is read from summaryText's resources: refresh_in_progress while
                        // refreshing, refresh_now otherwise.
                        refreshText = summaryText.getResources().getString(isRefreshing ? R.string.refresh_in_progress : R.string.refresh_now);
                }
                if ((dirtyFlags & 0x30022L) != 0) {

                        // read offlineState.getNetworkStatus()
                        LiveData<java.lang.Boolean> offlineFlagLiveData = offlineState != null ? offlineState.getNetworkStatus() : null;
                        updateLiveDataRegistration(5, offlineFlagLiveData);
                        offlineFlag = ViewDataBinding.safeUnbox(offlineFlagLiveData != null ? offlineFlagLiveData.getValue() : null);
                        if ((dirtyFlags & 0x30022L) != 0) {
                                // Records the branch in high bits. 0x400000, set when the value is
                                // false, makes the block further down re-read the refresh state
                                // for the hint alpha.
                                if (offlineFlag) {
                                        dirtyFlags |= 0x800000L;
                                    }
                                else {
                                        dirtyFlags |= 0x400000L;
                                    }
                        }
                }
                if ((dirtyFlags & 0x30040L) != 0) {

                        // read offlineState.getBackgroundDownloadState()
                        LiveData offlineSettings = offlineState != null ? offlineState.getBackgroundDownloadState() : null;
                        updateLiveDataRegistration(6, offlineSettings);
                        // The LiveData is raw-typed, so its value is cast to Boolean before
                        // unboxing; a null value unchecks allowToggle.
                        offlineSettingsChecked = ViewDataBinding.safeUnbox(offlineSettings != null ? (java.lang.Boolean) offlineSettings.getValue() : null);
                }
                if ((dirtyFlags & 0x30080L) != 0) {

                        // read offlineState.getPendingCountLiveData()
                        LiveData<java.lang.Integer> itemCount = offlineState != null ? offlineState.getPendingCountLiveData() : null;
                        updateLiveDataRegistration(7, itemCount);
                        itemCountValue = itemCount != null ? itemCount.getValue() : null;
                        // A null count unboxes to 0, so a missing value counts as no items.
                        hasItems = ViewDataBinding.safeUnbox(itemCountValue) != 0;
                        if ((dirtyFlags & 0x30080L) != 0) {
                                // 0x200000000 is set only when there are items and enables the
                                // formatted count text below. The no-items bits omit it, leaving
                                // the empty-count string to be chosen later.
                                dirtyFlags |= hasItems ? 0x202280000L : 0x101140000L;
                        }
                        // Items present gives full opacity; no items dims the views to 0.25.
                        itemCountAlpha = hasItems ? 1.0F : 0.25F;
                        itemStatusAlpha = hasItems ? 1.0F : 0.25F;
                        itemStatusText = footerText.getResources().getString(hasItems ? R.string.offline_items_available : R.string.offline_no_items);
                }
                if ((dirtyFlags & 0x31000L) != 0) {

                        // read offlineState.getOfflineModeState()
                        LiveData<java.lang.Boolean> loading = offlineState != null ? offlineState.getOfflineModeState() : null;
                        updateLiveDataRegistration(12, loading);
                        boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                        if ((dirtyFlags & 0x31000L) != 0) {
                                dirtyFlags |= isLoading ? 0x80000000L : 0x40000000L;
                        }
                        // Dims the summary to 0.25 while the offline-mode value is true;
                        // notLoading drives the header visibility.
                        loadingAlpha = isLoading ? 0.25F : 1.0F;
                        notLoading = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!isLoading));
                }
                if ((dirtyFlags & 0x34000L) != 0) {

                        // read offlineState.getDownloadOverCellularState()
                        LiveData syncSettings = offlineState != null ? offlineState.getDownloadOverCellularState() : null;
                        updateLiveDataRegistration(14, syncSettings);
                        syncSettingsChecked = ViewDataBinding.safeUnbox(syncSettings != null ? (java.lang.Boolean) syncSettings.getValue() : null);
                        if ((dirtyFlags & 0x34000L) != 0) {
                                dirtyFlags |= syncSettingsChecked ? 0x8000000L : 0x4000000L;
                        }
                        // The content area is fully opaque only while the cellular-download value
                        // is true, and dims to 0.25 otherwise.
                        syncSettingsAlpha = syncSettingsChecked ? 1.0F : 0.25F;
                }
        }
        // Reached only when the network-status value was false. The refresh state is read again,
        // falling back to the earlier LiveData and value, and inverted into notRefreshing.
        if ((dirtyFlags & 0x400000L) != 0) {

                // read offlineState.getCacheInProgressState() again when the offline flag is off
                LiveData<java.lang.Boolean> refreshingLiveData = offlineState != null ? offlineState.getCacheInProgressState() : refreshing;
                updateLiveDataRegistration(1, refreshingLiveData);
                isRefreshing = ViewDataBinding.safeUnbox(refreshingLiveData != null ? refreshingLiveData.getValue() : refreshingValue);
                notRefreshing = !isRefreshing;
        }
        if ((dirtyFlags & 0x200000000L) != 0) {

                // The boxed count is the single format argument, and String.format uses the
                // default locale.
                itemCountText = java.lang.String.format(valueText.getResources().getString(R.string.offline_item_count), itemCountValue);
        }
        // When the network status is true, notRefreshing is forced on; otherwise it is the inverse
        // read above. Example: status false with refreshing true gives notRefreshing false and
        // hint alpha 1.0, while every other combination gives 0.25.
        if ((dirtyFlags & 0x30022L) != 0) {

                if (offlineFlag) {
                    notRefreshing = true;
                }
                if ((dirtyFlags & 0x30022L) != 0) {
                        dirtyFlags |= notRefreshing ? 0x800000000L : 0x400000000L;
                }
                hintAlpha = !notRefreshing ? 1.0F : 0.25F;
        }
        if ((dirtyFlags & 0x30080L) != 0) {

                // With no items, offline_item_count_empty replaces the formatted text. When the
                // count block did not run, the text is nulled, but the setText below is skipped as
                // well.
                if (!hasItems) {
                    itemCountText = valueText.getResources().getString(R.string.offline_item_count_empty);
                }
        }
        else {
            itemCountText = null;
        }
        // batch finished

        if ((dirtyFlags & 0x34000L) != 0) {

            // setAlpha needs API 11, hence the build-level guard. The content area also stops
            // taking clicks while the cellular-download value is false.
            if (getBuildSdkInt() >= 11) {

                this.contentLayout.setAlpha(syncSettingsAlpha);
            }
            this.contentLayout.setClickable(syncSettingsChecked);
            this.contentLayout.setEnabled(syncSettingsChecked);
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, syncSettingsChecked);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // Only a new view model, a full rebind or a change of the background-download value
            // touches allowToggle.
            CompoundButtonBindingAdapter.setChecked(this.allowToggle, offlineSettingsChecked);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            // Every themed switch takes both the theme value and the enabled value, either of
            // which may be null here.
            BindingAdapters.bindSwitchTheme(this.allowToggle, statusValue, isEnabledValue);
            BindingAdapters.bindSwitchTheme(this.enableSwitch, statusValue, isEnabledValue);
            BindingAdapters.bindSwitchTheme(this.showAllSwitch, statusValue, isEnabledValue);
        }
        if ((dirtyFlags & 0x20001L) != 0) {

            this.descriptionText.setTextColor(primaryTextColor);
            this.subtitleText.setTextColor(primaryTextColor);
            this.titleText.setTextColor(titleTextColor);
            this.hintText.setTextColor(accentColor);
            // Included bindings get the LiveData itself, not its current value, and apply it when
            // they are executed at the end.
            this.primaryButton.setColorScheme(status);
            this.emptyText.setTextColor(titleTextColor);
            this.cancelButton.setColorScheme(status);
            this.confirmButton.setColorScheme(status);
            // Converters wraps the background colour in a ColorDrawable before it is set;
            // bindBannerTheme then receives the full theme value.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColor));
            BindingAdapters.bindBannerTheme(this.mboundView1, statusValue);
            this.errorText.setTextColor(primaryTextColor);
            this.countText.setTextColor(titleTextColor);
            this.statusText.setTextColor(accentColor);
            TextViewBindingAdapter.setShadowColor(this.showAllSwitch, shadowColor);
            this.labelText.setTextColor(titleTextColor);
            this.valueText.setTextColor(primaryTextColor);
            this.summaryText.setTextColor(buttonTextColor);
            // The icon is tinted with the secondary text colour rather than via setTextColor,
            // since it is an ImageView.
            ViewUtils.tintImageView(this.iconView, textColorSecondary);
            this.footerText.setTextColor(titleTextColor);
            this.helperText.setTextColor(titleTextColor);
            this.resetButton.setColorScheme(status);
            this.applyButton.setColorScheme(status);
            this.clearButton.setColorScheme(status);
            this.saveButton.setColorScheme(status);
            this.listViewModel.setData(status);
            // setIndeterminateTintList needs API 21; older devices keep their default progress
            // tint.
            if (getBuildSdkInt() >= 21) {

                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // The header is shown only while the offline-mode value is false.
            ViewUtils.setVisible(this.headerLayout, notLoading);
            if (getBuildSdkInt() >= 11) {

                this.summaryText.setAlpha(loadingAlpha);
            }
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // headerLayout's enabled state and summaryText's text follow the refresh value, while
            // summaryText's alpha comes from the loading block above.
            BindingAdapters.bindEnabledState(this.headerLayout, isRefreshing);
            TextViewBindingAdapter.setText(this.summaryText, refreshText);
        }
        // The hint alpha is applied only after the network-status block computed it, and only on
        // API 11 and later.
        if ((dirtyFlags & 0x30022L) != 0 && getBuildSdkInt() >= 11) {

            this.hintText.setAlpha(hintAlpha);
        }
        // The mask lacks 0x2, so the show-all switch follows only the network-status value and not
        // the refresh state.
        if ((dirtyFlags & 0x30020L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.showAllSwitch, offlineFlag);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            // The text, visibility, enabled state and alpha of the count views all follow
            // hasItems; with no items the value text and icon are hidden.
            TextViewBindingAdapter.setText(this.valueText, itemCountText);
            ViewUtils.setVisible(this.valueText, hasItems);
            BindingAdapters.bindEnabledState(this.innerLayout, hasItems);
            ViewUtils.setVisible(this.iconView, hasItems);
            TextViewBindingAdapter.setText(this.footerText, itemStatusText);
            BindingAdapters.bindEnabledState(this.helperText, hasItems);
            if (getBuildSdkInt() >= 11) {

                this.valueText.setAlpha(itemCountAlpha);
                this.iconView.setAlpha(itemCountAlpha);
                this.footerText.setAlpha(itemStatusAlpha);
                this.helperText.setAlpha(itemStatusAlpha);
            }
        }
        // The included bindings run after this layout's own views, so they see the status just
        // passed to them with setColorScheme and setData.
        executeBindingsOn(listViewModel);
        executeBindingsOn(primaryButton);
        executeBindingsOn(resetButton);
        executeBindingsOn(saveButton);
        executeBindingsOn(confirmButton);
        executeBindingsOn(cancelButton);
        executeBindingsOn(clearButton);
        executeBindingsOn(applyButton);
    }
}
