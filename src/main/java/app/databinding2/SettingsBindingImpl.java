/*
 * Binds a settings screen layout to a theme LiveData, two boolean LiveData flags and a
 * SettingsViewModel, and pushes their current values into the views mapped from the inflated
 * layout and into an included header binding. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * just the sources whose bits are set, and writes only the views that depend on them. Bits 0x1 to
 * 0x2000 belong to the fourteen observed slots, 0x4000 marks a new view model, and 0x8000 forces a
 * full pass. Two click callbacks made in the constructor send taps on titleText and toggle back
 * through onItemClick to the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.general.UserModel;

import app.ui.listeners.ClickListener;
import resources.DimenIds;
import resources.LayoutIds;
import resources.StringIds;
import resources.ViewIds;
import app.favorites.SettingsViewModel;
import app.state.ThemeColors;
import app.binding.BindingAdapters;
import util.ViewAdapters;

/**
 * Concrete binding. Observed LiveData are tracked through numbered slots with
 * updateLiveDataRegistration, and the two click listeners call back into onItemClick through the
 * ClickCallback interface.
 */
public class SettingsBindingImpl extends ParameterScreenBinding implements ClickListener.ClickCallback {

    /**
     * Shared by every instance: tells mapBindings which views host included layouts and which
     * id-only views get fixed slots in the binding array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 50 is the total slot count, matching the size passed to mapBindings. Slot 1 hosts
        // settings_nav_header, whose binding is placed in slot 41.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(1,
            new String[] {"settings_nav_header"},
            new int[] {41},
            new int[] {LayoutIds.settings_nav_header});
        // Views that have an id but no binding expression. Each gets a fixed slot from 42 to 49 so
        // mapBindings can still place it in the array and the constructor can hand it to the base
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.settings_scroll_view, 42);
        sViewsWithIds.put(ViewIds.settings_content, 43);
        sViewsWithIds.put(ViewIds.general_section, 44);
        sViewsWithIds.put(ViewIds.general_items, 45);
        sViewsWithIds.put(ViewIds.account_section, 46);
        sViewsWithIds.put(ViewIds.support_section, 47);
        sViewsWithIds.put(ViewIds.about_section, 48);
        sViewsWithIds.put(ViewIds.footer_section, 49);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created once in the constructor. The ids 1 and 2 they carry choose the branch in
     * onItemClick, and executeBindings attaches them only on a full pass.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit set of pending changes, read and written only under synchronized(this). It starts with
     * every bit set, but the constructor's invalidateAll replaces that with 0x8000 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 50-entry array using the
     * include and id tables above, and the private constructor then consumes that array.
     */
    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each array position must hold the view type cast below; a mismatch between layout and
     * binding throws ClassCastException while the binding is being built.
     */
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots, matching cases 0 through 13 in
        // onFieldChange.
        super(bindingComponent, root, 14
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[43]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[24]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[36]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[28]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.ScrollView) bindings[42]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[18]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[45]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (ImageTextBinding4) bindings[41]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[30]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[26]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[22]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        // Clears the tags that let mapBindings find each bound view; once a view is stored in a
        // field, its tag is no longer needed for lookup.
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.banner.setTag(null);
        this.subtitle.setTag(null);
        this.contentLayout.setTag(null);
        this.actionRow.setTag(null);
        this.footerText.setTag(null);
        this.toggle.setTag(null);
        this.hintText.setTag(null);
        this.footerLayout.setTag(null);
        this.errorText.setTag(null);
        this.avatar.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.thumbnail.setTag(null);
        // The array's entry 0 goes to the base class. Slot 1, the container that hosts the
        // included header, is kept here as mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.detailText.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.leftPanel.setTag(null);
        this.centerPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.listRow.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.hintLabel.setTag(null);
        this.progressBar.setTag(null);
        this.tagRow.setTag(null);
        // Links the included header binding to this one, so the header's rebind requests are
        // forwarded here instead of being scheduled on their own.
        setContainedBinding(this.toolbar);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.typeText.setTag(null);
        this.sizeText.setTag(null);
        this.ownerText.setTag(null);
        this.urlText.setTag(null);
        this.idText.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The ids 1 and 2 must stay in step with the cases in onItemClick; an id with no case does
        // nothing when clicked.
        mCallback2 = new ClickListener(this, 2);
        // Schedules the first full pass; until it runs, no view reflects any variable and no click
        // listener is attached.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 rather than ORing it in, which drops any partial bits. Every mask in
     * executeBindings includes 0x8000, so the next pass reads all sources, re-registers every
     * view-model observer and writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The header binding is invalidated too; its own pass is run from the end of
        // executeBindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included header still has work of its
     * own; checking the local flags alone would miss header-only changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generated variable id to its typed setter and returns false for any other id,
     * so callers can tell the variable is not part of this layout. A value that is not a LiveData
     * throws ClassCastException here, while a LiveData with the wrong element type fails only when
     * its value is read.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setIsLoading((LiveData<java.lang.Boolean>) variable);
        }
        else if (113 == variableId) {
            setIsEnabled((LiveData<java.lang.Boolean>) variable);
        }
        else if (191 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observer slot 0 to the new LiveData (null just drops the old observer), marks bit 0x1,
     * notifies listeners of property 177 and schedules a pass. Example: with only 0x1 set, both
     * the theme read (0x1 & 0xc403) and the colour writes (0x1 & 0x8001) run.
     */
    @Override
    public void setState(LiveData<ThemeColors> State) {
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    /**
     * Slot 1, bit 0x2. The next pass also rereads the state value, because 0xc403 includes 0x2,
     * but it reapplies only bindSwitchTheme and leaves the colours untouched.
     */
    @Override
    public void setIsLoading(LiveData<java.lang.Boolean> IsLoading) {
        updateLiveDataRegistration(1, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Slot 2, bit 0x4. This bit only feeds the 0x8004 block: backIcon visibility, the errorText
     * label and timeText end padding.
     */
    @Override
    public void setIsEnabled(LiveData<java.lang.Boolean> IsEnabled) {
        updateLiveDataRegistration(2, IsEnabled);
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * The view model is not observed itself. Bit 0x4000 appears in every view-model mask, so
     * replacing the model makes the next pass fetch each LiveData from the new model and move
     * slots 3 to 13 onto those LiveData.
     */
    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Passes the owner to the included header as well. Without an owner, LiveData changes don't
     * reach either binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. The slot number picks the handler, and a true
     * result makes the base class schedule a rebind. Slots 0 to 2 are registered by the setters,
     * and slots 3 to 13 are registered inside executeBindings from the view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onOfflineChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCollapsedChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onShowHeaderChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onShowFooterChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onRefreshingChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onBadgeCountChanged((LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onListChanged((ImageTextBinding4) object, fieldId);
            case 9 :
                return onVisibilityChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onUserChanged((LiveData<UserModel>) object, fieldId);
            case 11 :
                return onTitleChanged((LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onEnabledStateChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onSyncStateChanged((LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, counts as a change. It sets 0x1, the same bit
     * setState uses, so a new theme value and a new theme LiveData rebind the same views.
     */
    private boolean onViewModelChanged(LiveData<ThemeColors> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, the isLoading bit, which reaches only bindSwitchTheme.
     */
    private boolean onLoadingChanged(LiveData<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, the same bit setIsEnabled sets, so a value change and a replaced
     * LiveData trigger the same work.
     */
    private boolean onOfflineChanged(LiveData<java.lang.Boolean> Offline, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which drives the switch's checked state and detailText visibility
     * through the 0xc008 blocks.
     */
    private boolean onCollapsedChanged(LiveData<java.lang.Boolean> Collapsed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which controls centerPanel visibility.
     */
    private boolean onShowHeaderChanged(LiveData<java.lang.Boolean> ShowHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which controls rightPanel visibility.
     */
    private boolean onShowFooterChanged(LiveData<java.lang.Boolean> ShowFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which controls contentLayout visibility.
     */
    private boolean onRefreshingChanged(LiveData<java.lang.Boolean> Refreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which sets captionText's text and visibility.
     */
    private boolean onBadgeCountChanged(LiveData<java.lang.Integer> BadgeCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 is cast to the included binding type and sets bit 0x100 on a whole-object change;
     * other field ids are ignored.
     */
    private boolean onListChanged(ImageTextBinding4 List, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200, which controls tagRow visibility.
     */
    private boolean onVisibilityChanged(LiveData<java.lang.Boolean> Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 0x400, which reaches actionRow and toggle visibility, idText and the
     * avatar.
     */
    private boolean onUserChanged(LiveData<UserModel> User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 maps to bit 0x800, which sets timeText's text and leftPanel's content description.
     */
    private boolean onTitleChanged(LiveData<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12 maps to bit 0x1000, which enables or disables the switch.
     */
    private boolean onEnabledStateChanged(LiveData<java.lang.Boolean> EnabledState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13 maps to bit 0x2000, which controls footerLayout visibility.
     */
    private boolean onSyncStateChanged(LiveData<java.lang.Boolean> ShowSync, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes values only for sources whose bits are in the
     * snapshot, then it writes only the views whose mask intersects that snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change that arrives mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so that one pass works from a single consistent set even
        // if a setter runs at the same time.
        LiveData<ThemeColors> stateData = mState;
        LiveData<java.lang.Boolean> loadingData = mIsLoading;
        LiveData<java.lang.Boolean> enabledData = mIsEnabled;
        SettingsViewModel viewModel = mViewModel;

        // Defaults apply when a source or its value is null: colours stay 0, strings null and
        // booleans false.
        ThemeColors stateValue = null;
        int buttonTextColor = 0;
        int bannerBackgroundColor = 0;
        int iconTintColor = 0;
        int backgroundColor = 0;
        int titleTextColor = 0;
        int secondaryTextColor = 0;
        int accentTextColor = 0;
        int tertiaryTextColor = 0;
        int switchShadowColor = 0;
        // 0xc403 covers state (0x1), isLoading (0x2), user (0x400), a new view model (0x4000) and
        // a full pass. The state value is read for all of them because bindSwitchTheme and
        // bindUserImage also take it. Example: a pass with only 0x2 set reads stateValue but skips
        // the colour getters, since 0x2 & 0x8001 is 0.
        if ((dirtyFlags & 0xc403L) != 0) {
            if (stateData != null) {
                // read state.value
                stateValue = stateData.getValue();
            }
            // Colours are extracted only for a state change or a full pass. A null state value
            // leaves them all 0, and the 0x8001 writes then apply those zeros.
            if (((dirtyFlags & 0x8001L) != 0) && (stateValue != null)) {
                buttonTextColor = stateValue.getButtonTextColor();
                bannerBackgroundColor = stateValue.getBannerBackgroundColor();
                iconTintColor = stateValue.getIconTintColor();
                backgroundColor = stateValue.getBackgroundColor();
                titleTextColor = stateValue.getTitleTextColor();
                secondaryTextColor = stateValue.getSecondaryTextColor();
                accentTextColor = stateValue.getAccentTextColor();
                tertiaryTextColor = stateValue.getTertiaryTextColor();
                switchShadowColor = stateValue.getSwitchShadowColor();
            }
        }

        java.lang.Boolean loadingValue = null;
        // isLoading is read for its own bit, a state change or a full pass, matching the 0x8003
        // mask of the bindSwitchTheme write.
        if (((dirtyFlags & 0x8003L) != 0) && (loadingData != null)) {
            // read isLoading.value
            loadingValue = loadingData.getValue();
        }

        float timeTextPaddingEnd = 0.0F;
        java.lang.String errorTextValue = null;
        int backIconVisibility = 0;
        // A null LiveData or null value unboxes to false. Example: true gives a VISIBLE backIcon,
        // the enabled label and the settings_value_padding_end dimension, while false gives GONE,
        // the plain label and 0 padding.
        if ((dirtyFlags & 0x8004L) != 0) {
            // read ViewDataBinding.safeUnbox(isEnabled.value)
            boolean enabledValue = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            // These higher bits are ORed into the local copy only and record which branch was
            // taken; mDirtyFlags is not changed.
            dirtyFlags |= enabledValue ? 0x2220000L : 0x1110000L;
            timeTextPaddingEnd = enabledValue ? timeText.getResources().getDimension(DimenIds.settings_value_padding_end) : 0.0F;
            errorTextValue = errorText.getResources().getString(enabledValue ? StringIds.settings_instance_label_enabled : StringIds.settings_instance_label);
            backIconVisibility = enabledValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        boolean toggleChecked = false;
        boolean showHeader = false;
        int menuVisibility = 0;
        boolean authPending = false;
        java.lang.String badgeCountText = null;
        int badgeVisibility = 0;
        boolean preAuthLoading = false;
        UserModel userValue = null;
        int userVisibility = 0;
        java.lang.String environmentName = null;
        java.lang.String environmentDescription = null;
        boolean toggleEnabled = false;
        boolean syncing = false;
        // 0xfef9 is the union of the view-model block masks below. It leaves out 0x2, 0x4 and
        // 0x100, none of which feed these values.
        if ((dirtyFlags & 0xfef9L) != 0) {
            // Each block reruns on its own bit, on 0x4000 or on 0x8000. It fetches the LiveData
            // from the current model and re-registers its slot, so the LiveData of a replaced
            // model stops being observed. A null model passes null, which just drops the slot's
            // observer.
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData<java.lang.Boolean> viewModelDebugDrawerOnLive = null;
                if (viewModel != null) {
                    viewModelDebugDrawerOnLive = viewModel.getDebugDrawerOnLive();
                }
                updateLiveDataRegistration(3, viewModelDebugDrawerOnLive);
                // One value drives both the switch's checked state and detailText visibility.
                toggleChecked = ViewDataBinding.safeUnbox(viewModelDebugDrawerOnLive != null ? viewModelDebugDrawerOnLive.getValue() : null);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                LiveData<java.lang.Boolean> trackingMenuData = null;
                if (viewModel != null) {
                    // read viewModel.trackingMenuLive
                    trackingMenuData = viewModel.getTrackingMenuLive();
                }
                updateLiveDataRegistration(4, trackingMenuData);
                showHeader = ViewDataBinding.safeUnbox(trackingMenuData != null ? trackingMenuData.getValue() : null);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<java.lang.Boolean> menuData = null;
                if (viewModel != null) {
                    // read viewModel.menuLive
                    menuData = viewModel.getMenuLive();
                }
                updateLiveDataRegistration(5, menuData);
                boolean showMenu = ViewDataBinding.safeUnbox(menuData != null ? menuData.getValue() : null);
                dirtyFlags |= showMenu ? 0x80000L : 0x40000L;
                // read ViewDataBinding.safeUnbox(viewModel.menuLive) ? View.VISIBLE : View.GONE
                menuVisibility = showMenu ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData<java.lang.Boolean> authPendingData = null;
                if (viewModel != null) {
                    // read viewModel.authPending
                    authPendingData = viewModel.getAuthPending();
                }
                updateLiveDataRegistration(6, authPendingData);
                authPending = ViewDataBinding.safeUnbox(authPendingData != null ? authPendingData.getValue() : null);
            }
            // Example: a null count unboxes to 0, giving the text "0" and GONE; a count of 3 gives
            // "3" and VISIBLE.
            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData<java.lang.Integer> badgeCount = null;
                if (viewModel != null) {
                    // read viewModel.offlinePending
                    badgeCount = viewModel.getOfflinePending();
                }
                updateLiveDataRegistration(7, badgeCount);
                java.lang.Integer badgeCountValue = null;
                if (badgeCount != null) {
                    // read badgeCount.value
                    badgeCountValue = badgeCount.getValue();
                }
                int pendingCount = ViewDataBinding.safeUnbox(badgeCountValue);
                // read badgeCount.value > 0
                boolean hasPending = pendingCount > 0;
                // read String.valueOf(badgeCount.value)
                badgeCountText = java.lang.String.valueOf(pendingCount);
                dirtyFlags |= hasPending ? 0x8000000L : 0x4000000L;
                // read badgeCount.value > 0 ? View.VISIBLE : View.GONE
                badgeVisibility = hasPending ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData<java.lang.Boolean> preAuthLoadingData = null;
                if (viewModel != null) {
                    // read viewModel.showPreAuthLoading
                    preAuthLoadingData = viewModel.getPreAuthLoadingLive();
                }
                updateLiveDataRegistration(9, preAuthLoadingData);
                preAuthLoading = ViewDataBinding.safeUnbox(preAuthLoadingData != null ? preAuthLoadingData.getValue() : null);
            }
            // The user is also read when only the state bit is set, because bindUserImage needs
            // the user together with the new theme.
            if ((dirtyFlags & 0xc401L) != 0) {
                LiveData<UserModel> userData = null;
                if (viewModel != null) {
                    userData = viewModel.getUserLive();
                }
                updateLiveDataRegistration(10, userData);
                if (userData != null) {
                    userValue = userData.getValue();
                }
                // Visibility is recomputed only for user, view-model or full changes. A null user
                // counts as not external, so actionRow and toggle stay VISIBLE.
                if ((dirtyFlags & 0xc400L) != 0) {
                    // read !user.value.isUserExt()
                    boolean notExternalUser = !((userValue != null) ? userValue.isUserExt() : false);
                    dirtyFlags |= notExternalUser ? 0x800000L : 0x400000L;
                    userVisibility = notExternalUser ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                LiveData<java.lang.String> environmentNameData = null;
                if (viewModel != null) {
                    // read viewModel.environmentName
                    environmentNameData = viewModel.getEnvironmentName();
                }
                updateLiveDataRegistration(11, environmentNameData);
                if (environmentNameData != null) {
                    // read viewModel.environmentName.value
                    environmentName = environmentNameData.getValue();
                }
                // Builds leftPanel's description from a format string, the instance label and the
                // environment name, then appends a suffix. All three strings come from leftPanel's
                // resources.
                environmentDescription = java.lang.String.format(leftPanel.getResources().getString(StringIds.content_description_format),
                        leftPanel.getResources().getString(StringIds.settings_instance_label), environmentName)
                        + leftPanel.getResources().getString(StringIds.content_description_suffix);
            }
            // 0xd000 is bit 0x1000 plus 0x4000 and 0x8000. The value read here enables or disables
            // the switch.
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData<java.lang.Boolean> notTrackingData = null;
                if (viewModel != null) {
                    // read viewModel.notTrackingLive
                    notTrackingData = viewModel.getNotTrackingLive();
                }
                updateLiveDataRegistration(12, notTrackingData);
                toggleEnabled = ViewDataBinding.safeUnbox(notTrackingData != null ? notTrackingData.getValue() : null);
            }
            // 0xe000 is bit 0x2000 plus 0x4000 and 0x8000. The syncing value read here shows or
            // hides footerLayout.
            if ((dirtyFlags & 0xe000L) != 0) {
                LiveData<java.lang.Boolean> syncingData = null;
                if (viewModel != null) {
                    // read viewModel.syncingLive
                    syncingData = viewModel.getSyncingLive();
                }
                updateLiveDataRegistration(13, syncingData);
                syncing = ViewDataBinding.safeUnbox(syncingData != null ? syncingData.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // Listeners are attached only on a full pass. They stay valid across view-model
            // changes because the callbacks read mViewModel at click time.
            this.titleText.setOnClickListener(mCallback1);
            this.toggle.setOnClickListener(mCallback2);
        }
        // Applies the theme colours on a state change or a full pass. When stateValue is null,
        // every colour here is 0 and bindBannerTheme receives null.
        if ((dirtyFlags & 0x8001L) != 0) {
            this.titleText.setTextColor(titleTextColor);
            ViewAdapters.setTint(this.closeIcon, iconTintColor);
            ViewAdapters.setTint(this.backIcon, iconTintColor);
            ViewAdapters.setTint(this.searchIcon, iconTintColor);
            ViewAdapters.setTint(this.clearIcon, iconTintColor);
            ViewAdapters.setTint(this.infoIcon, iconTintColor);
            ViewAdapters.setTint(this.helpIcon, iconTintColor);
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.banner, stateValue);
            this.subtitle.setTextColor(accentTextColor);
            this.footerText.setTextColor(secondaryTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggle, switchShadowColor);
            this.hintText.setTextColor(titleTextColor);
            this.errorText.setTextColor(titleTextColor);
            this.valueText.setTextColor(titleTextColor);
            this.labelText.setTextColor(titleTextColor);
            ViewAdapters.setTint(this.thumbnail, iconTintColor);
            this.detailText.setTextColor(titleTextColor);
            this.countText.setTextColor(titleTextColor);
            this.nameText.setTextColor(accentTextColor);
            ViewBindingAdapter.setBackground(this.listRow, Converters.convertColorToDrawable(backgroundColor));
            this.subtitleText.setTextColor(titleTextColor);
            this.captionText.setTextColor(secondaryTextColor);
            this.hintLabel.setTextColor(secondaryTextColor);
            // The header is given the theme LiveData itself rather than its unwrapped value.
            this.toolbar.setItemData(stateData);
            this.dateText.setTextColor(tertiaryTextColor);
            this.timeText.setTextColor(tertiaryTextColor);
            this.statusText.setTextColor(titleTextColor);
            this.typeText.setTextColor(tertiaryTextColor);
            this.sizeText.setTextColor(secondaryTextColor);
            this.ownerText.setTextColor(titleTextColor);
            this.urlText.setTextColor(titleTextColor);
            this.idText.setTextColor(titleTextColor);
            // setIndeterminateTintList exists from API 21, so older devices keep the progress
            // bar's default tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(buttonTextColor));
            }
        }
        // Applies the three values from the isEnabled block; they share one mask, so they always
        // change together.
        if ((dirtyFlags & 0x8004L) != 0) {
            this.backIcon.setVisibility(backIconVisibility);
            TextViewBindingAdapter.setText(this.errorText, errorTextValue);
            ViewBindingAdapter.setPaddingEnd(this.timeText, timeTextPaddingEnd);
        }
        // contentLayout follows authPending through ViewAdapters.setVisible.
        if ((dirtyFlags & 0xc040L) != 0) {
            ViewAdapters.setVisible(this.contentLayout, authPending);
        }
        // actionRow and toggle share userVisibility. idText shows the user through bindUserName,
        // which also receives null when there is no user.
        if ((dirtyFlags & 0xc400L) != 0) {
            this.actionRow.setVisibility(userVisibility);
            this.toggle.setVisibility(userVisibility);
            BindingAdapters.bindUserName(this.idText, userValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // The same toggleChecked value sets the switch and shows or hides detailText.
            CompoundButtonBindingAdapter.setChecked(this.toggle, toggleChecked);
            ViewAdapters.setVisible(this.detailText, toggleChecked);
        }
        // The switch is enabled only while notTracking is true; a null value disables it.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.toggle.setEnabled(toggleEnabled);
        }
        // bindSwitchTheme reruns when either state or isLoading changes. Both inputs are fresh in
        // this pass because the blocks that read them use masks that include both bits.
        if ((dirtyFlags & 0x8003L) != 0) {
            BindingAdapters.bindSwitchTheme(this.toggle, stateValue, loadingValue);
        }
        // footerLayout follows the syncing value through ViewAdapters.setVisible.
        if ((dirtyFlags & 0xe000L) != 0) {
            ViewAdapters.setVisible(this.footerLayout, syncing);
        }
        // The avatar depends on both the user and the theme, which is why 0xc401 includes the
        // state bit 0x1.
        if ((dirtyFlags & 0xc401L) != 0) {
            BindingAdapters.bindUserImage(this.avatar, userValue, stateValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // Guard for API level 4, where setContentDescription is available.
            if (getBuildSdkInt() >= 4) {
                this.leftPanel.setContentDescription(environmentDescription);
            }
            // timeText shows the raw environment name, which may be null.
            TextViewBindingAdapter.setText(this.timeText, environmentName);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            ViewAdapters.setVisible(this.centerPanel, showHeader);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.rightPanel.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The badge text and its visibility are written together, so a count of 0 is set as
            // text but hidden.
            TextViewBindingAdapter.setText(this.captionText, badgeCountText);
            this.captionText.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // tagRow follows the preAuthLoading value through ViewAdapters.setVisible.
            ViewAdapters.setVisible(this.tagRow, preAuthLoading);
        }
        // Runs the included header's pending work at the end of each pass, after its item data may
        // have been updated above.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int v, android.view.View arg1) {

        // v is the id given to ClickListener in the constructor: 1 is attached to titleText and 2
        // to toggle.
        switch(v) {
            case(1): {
                // localize variables for thread safety
                // viewModel
                SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same object. With no model set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A tap on titleText asks the view model to request authentication.
                    viewModel.requestAuth();
                }
                break;
            }
            case(2): {
                // localize variables for thread safety
                // viewModel
                SettingsViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                // Same pattern as case 1: a tap with no view model set is ignored.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // A tap on toggle calls refreshAuth on the view model.
                    viewModel1.refreshAuth();
                }
                break;
            }
        }
    }
}
