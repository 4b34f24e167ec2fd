/*
 * Binds a dynamic menu screen to two variables. A LiveData of ThemeColors colors the card, frames,
 * texts, icon, progress view and bottom navigation. A DynamicMenuViewModel supplies five LiveData
 * properties that drive visibility and status text. Setters set bits in mDirtyFlags and request a
 * rebind, and a LiveData callback returning true lets the binding schedule one. executeBindings
 * snapshots and clears the bits, re-reads only the values whose bits are set and updates just the
 * views that depend on them. Local field ids 0 to 5 tie each observed LiveData to a callback and a
 * dirty bit, so one emission repaints only its own views.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;

public class DynamicMenuBinding2 extends app.databinding2.DynamicMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id rather than by binding tag. The coordinator layout and
        // content frame take slots 12 and 13, although no expression writes to them.
        sViewsWithIds.put(app.res.ViewIds.coordinator_layout, 12);
        sViewsWithIds.put(app.res.ViewIds.content_frame, 13);
    }
    // views
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView titleView3;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView subtitleView2;

    // change callbacks for observed live data
    private boolean onItemChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> item, int fieldId) {
        // This runs when the LiveData registered as local field 0, the menuItems colors, emits.
        // Field id 0 is a whole-value change and sets bit 0x1 so executeBindings re-reads the
        // colors. Any other field id returns false, which requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 holds menuModel.getEnabled(). Its bit 0x8 makes executeBindings redo only the
     * card's visibility.
     */
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4 holds menuModel.isTabMissing(). Its bit 0x10 recomputes the visibility of the
     * container and the progress view.
     */
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Local field 5 holds menuModel.isInProgressLive(). Its bit 0x20 drives the visibility of
     * progressBar, titleView and subtitleView2.
     */
    private boolean onSelectedChanged(androidx.lifecycle.LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 holds menuModel.getStatusTextLive(). Its bit 0x4 re-sets the text of
     * subtitleView.
     */
    private boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 holds menuModel.getStatusLabelLive(). Its bit 0x2 re-sets the text of
     * titleView.
     */
    private boolean onSubtitleChanged(androidx.lifecycle.LiveData<java.lang.String> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    public DynamicMenuBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DynamicMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the local field count, one observer slot for each LiveData id 0 to 5 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[13]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (com.zennetec.nowviews.ProgressView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            );
        // initialize views
        this.container.setTag(null);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.leftFrame.setTag(null);
        this.titleView3 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[4];
        this.titleView3.setTag(null);
        this.subtitleView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[7];
        this.subtitleView2.setTag(null);
        this.bottomNavigation.setTag(null);
        this.progressView.setTag(null);
        this.overlayFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 177 is the colors LiveData and 192 is the view model. A value of the wrong
        // type throws ClassCastException, and any other id returns false.
        if (177 == variableId) {
            setMenuItems((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (192 == variableId) {
            setMenuModel((com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is included in every mask in executeBindings, so the next pass re-reads both
            // variables, re-registers all model LiveData and re-applies every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match those passed to updateLiveDataRegistration: 0 is the colors LiveData, 1 the
        // status label, 2 the status text, 3 enabled, 4 tab missing and 5 in progress.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 4 :
                return onEnabledChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5 :
                return onSelectedChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setMenuItems(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> MenuItems) {
        // Registering under field 0 replaces any earlier observer, so emissions from a previous
        // LiveData stop marking bit 0x1. Passing null just clears the registration.
        updateLiveDataRegistration(0, MenuItems);
        this.menuItems = MenuItems;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setMenuModel(@Nullable DynamicMenuViewModel MenuModel) {
        // Bit 0x40 is part of each model mask (0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so all five LiveData
        // are fetched and re-registered from the new model. A null model registers null for each,
        // leaving both texts null and all flags false.
        this.menuModel = MenuModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock. A change that arrives mid-bind
            // sets a new bit for the next pass instead of being wiped unseen.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> menuItems = this.menuItems;
        java.lang.String menuModelStatusLabelGetValue = null;
        java.lang.String menuModelStatusTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> menuModelStatusLabelLive = null;
        androidx.lifecycle.LiveData<java.lang.String> menuModelStatusTextLive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> menuModelEnabled = null;
        java.lang.Boolean menuModelEnabledGetValue = null;
        boolean menuModelEnabledGetValueUnboxed = false;
        com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel menuModel = this.menuModel;
        app.state.ThemeColors MenuItemsGetValue = null;
        java.lang.Boolean menuModelIsTabMissingGetValue = null;
        boolean menuModelIsTabMissingGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> menuModelIsTabMissing = null;
        int MenuItemsGetValueBottomBarColor = 0;
        int MenuItemsGetValueBackgroundColor = 0;
        int MenuItemsGetValueTextColor = 0;
        int MenuItemsGetValueTitleColor = 0;
        boolean menuModelIsTabMissingNot = false;
        java.lang.Boolean menuModelIsInProgressGetValue = null;
        boolean menuModelIsInProgressGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> menuModelIsInProgress = null;
        boolean menuModelIsInProgressNot = false;

        // This block runs on bit 0x1 or the full refresh 0x80. If the LiveData or its current
        // value is null, all four colors stay 0, and the adapters below apply color 0.
        if ((dirtyFlags & 0x81L) != 0) {

                if (menuItems != null) {
                    // read MenuItems.getValue()
                    MenuItemsGetValue = menuItems.getValue();
                }


                if (MenuItemsGetValue != null) {
                    // read MenuItems.getValue().getBottomBarColor()
                    MenuItemsGetValueBottomBarColor = MenuItemsGetValue.getBottomBarColor();
                    // read MenuItems.getValue().getBackgroundColor()
                    MenuItemsGetValueBackgroundColor = MenuItemsGetValue.getBackgroundColor();
                    // read MenuItems.getValue().getTextColor()
                    MenuItemsGetValueTextColor = MenuItemsGetValue.getTextColor();
                    // read MenuItems.getValue().getTitleColor()
                    MenuItemsGetValueTitleColor = MenuItemsGetValue.getTitleColor();
                }
        }
        // 0xfe covers every bit except the colors bit, so a pure color change skips all view-model
        // reads.
        if ((dirtyFlags & 0xfeL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.getStatusLabelLive()
                        menuModelStatusLabelLive = menuModel.getStatusLabelLive();
                    }
                    // Registration sits inside the branch so that, after a model swap, field 1
                    // follows the new model's LiveData. The value is read right away because the
                    // observer only marks bits.
                    updateLiveDataRegistration(1, menuModelStatusLabelLive);


                if (menuModelStatusLabelLive != null) {
                    // read menuModel.getStatusLabelLive().getValue()
                    menuModelStatusLabelGetValue = menuModelStatusLabelLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.getStatusTextLive()
                        menuModelStatusTextLive = menuModel.getStatusTextLive();
                    }
                    updateLiveDataRegistration(2, menuModelStatusTextLive);


                if (menuModelStatusTextLive != null) {
                    // read menuModel.getStatusTextLive().getValue()
                    menuModelStatusTextGetValue = menuModelStatusTextLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.getEnabled()
                        menuModelEnabled = menuModel.getEnabled();
                    }
                    updateLiveDataRegistration(3, menuModelEnabled);


                // A null model, LiveData or value leaves this null, and safeUnbox then yields
                // false, which hides the card.
                if (menuModelEnabled != null) {
                    // read menuModel.getEnabled().getValue()
                    menuModelEnabledGetValue = menuModelEnabled.getValue();
                }
                // read safeUnbox(menuModel.getEnabled().getValue())
                menuModelEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(menuModelEnabledGetValue);
            }
            // For example, if isTabMissing holds true, the unboxed value is true and its negation
            // false, so the container is hidden and the progress view shown. A null value gives
            // the reverse.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.isTabMissing()
                        menuModelIsTabMissing = menuModel.isTabMissing();
                    }
                    updateLiveDataRegistration(4, menuModelIsTabMissing);


                if (menuModelIsTabMissing != null) {
                    // read menuModel.isTabMissing().getValue()
                    menuModelIsTabMissingGetValue = menuModelIsTabMissing.getValue();
                }
                // read safeUnbox(menuModel.isTabMissing().getValue())
                menuModelIsTabMissingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(menuModelIsTabMissingGetValue);
                // read safeUnbox(!menuModelIsTabMissingGetValueUnboxed)
                menuModelIsTabMissingNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!menuModelIsTabMissingGetValueUnboxed));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.isInProgressLive()
                        menuModelIsInProgress = menuModel.isInProgressLive();
                    }
                    updateLiveDataRegistration(5, menuModelIsInProgress);


                if (menuModelIsInProgress != null) {
                    // read menuModel.isInProgressLive().getValue()
                    menuModelIsInProgressGetValue = menuModelIsInProgress.getValue();
                }
                // read safeUnbox(menuModel.isInProgressLive().getValue())
                menuModelIsInProgressGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(menuModelIsInProgressGetValue);
                // read safeUnbox(!menuModelIsInProgressGetValueUnboxed)
                menuModelIsInProgressNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!menuModelIsInProgressGetValueUnboxed));
            }
        }
        // Views are updated by bit group. With dirtyFlags 0x10, only this block and the 0xfe read
        // block run, and every other view is left as it was.
        if ((dirtyFlags & 0xd0L) != 0) {

            app.util.ViewUtils.setVisible(this.container, menuModelIsTabMissingNot);
            app.util.ViewUtils.setVisible(this.progressView, menuModelIsTabMissingGetValueUnboxed);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, androidx.databinding.adapters.Converters.convertColorToDrawable(MenuItemsGetValueBackgroundColor));
            this.titleView.setTextColor(MenuItemsGetValueTitleColor);
            this.subtitleView.setTextColor(MenuItemsGetValueTitleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(MenuItemsGetValueBackgroundColor));
            this.titleView3.setTextColor(MenuItemsGetValueTextColor);
            this.subtitleView2.setTextColor(MenuItemsGetValueTextColor);
            // ProgressView receives the whole ThemeColors value, which is null when the LiveData
            // holds none.
            com.zennetec.nowviews.ProgressView.setThemeColors(this.progressView, MenuItemsGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.overlayFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(MenuItemsGetValueBackgroundColor));
            // The tint setters used here exist from API 21 on. On older platforms the icon and
            // bottom bar are not tinted, while the other views still update.
            if(getBuildSdkInt() >= 21) {

                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(MenuItemsGetValueTextColor));
                this.bottomNavigation.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(MenuItemsGetValueBottomBarColor));
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            app.util.ViewUtils.setVisible(this.cardView, menuModelEnabledGetValueUnboxed);
        }
        // While in progress, progressBar is shown and titleView and subtitleView2 are hidden;
        // otherwise the reverse.
        if ((dirtyFlags & 0xe0L) != 0) {

            app.util.ViewUtils.setVisible(this.progressBar, menuModelIsInProgressGetValueUnboxed);
            app.util.ViewUtils.setVisible(this.titleView, menuModelIsInProgressNot);
            app.util.ViewUtils.setVisible(this.subtitleView2, menuModelIsInProgressNot);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null label, from a missing model or LiveData, is passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, menuModelStatusLabelGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, menuModelStatusTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
