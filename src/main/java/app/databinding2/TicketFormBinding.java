/*
 * Binds a form screen that holds a navigation view and two included toolbar bindings, rightPanel
 * and leftPanel. It themes a banner, texts, a switch and the scroll container from a LiveData of
 * ThemeColors, and also styles the switch from a LiveData of Boolean. The two LiveData inputs are
 * observed as local fields 0 and 2, while fields 1 and 3 take ThemedToolbarBinding3 changes, so
 * onFieldChange maps them to bits 0x1, 0x4, 0x2 and 0x8. invalidateAll sets 0x10. executeBindings
 * applies the changed parts, hands the status LiveData to both panels, then runs their bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class TicketFormBinding extends SettingsBannerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all. toolbar_simple is included under the view in slot 0 at slot 9, and
        // again under the view in slot 2 at slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {9},
            new int[] {app.res.ResourceIds2.toolbarSimple});
        sIncludes.setIncludes(2, 
            new String[] {"toolbar_simple"},
            new int[] {10},
            new int[] {app.res.ResourceIds2.toolbarSimple});
        // These five views carry ids but no binding expressions, so mapBindings finds them by id
        // and puts them in slots 11 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(res.ViewIds.root, 11);
        sViewsWithIds.put(res.ViewIds.rightContainer, 12);
        sViewsWithIds.put(res.ViewIds.footer, 13);
        sViewsWithIds.put(res.ViewIds.statusView, 14);
        sViewsWithIds.put(res.ViewIds.divider, 15);
    }
    public TicketFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TicketFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count is 4, matching the four cases of onFieldChange. The two
        // ThemedToolbarBinding3 arguments come from include slots 10 and 9.
        super(bindingComponent, root, 4
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (ThemedToolbarBinding3) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (ThemedToolbarBinding3) bindings[9]
            );
        // The tags only let mapBindings locate each expression-bound view, so they are cleared
        // once the fields hold the views.
        this.banner.setTag(null);
        this.title.setTag(null);
        this.switchToggle.setTag(null);
        this.subtitle.setTag(null);
        this.contentContainer.setTag(null);
        this.clearText.setTag(null);
        this.export.setTag(null);
        this.scrollContainer.setTag(null);
        this.navigationView.setTag(null);
        setContainedBinding(leftPanel);
        setContainedBinding(rightPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is part of both masks 0x11 and 0x15, so it
                // alone rebinds every themed view and the switch.
                mDirtyFlags = 0x10L;
        }
        // Both panels are invalidated too, so a full refresh also rebinds the included toolbars.
        rightPanel.invalidateAll();
        leftPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either panel's pending work makes this binding pending as well, since executeBindings
        // runs both.
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setStatus((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(androidx.lifecycle.LiveData<app.state.ThemeColors> Status) {
        // Slot 0 now observes this LiveData in place of any earlier one, and its emissions return
        // through onItemChanged.
        updateLiveDataRegistration(0, Status);
        this.viewState = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    public void setLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Slot 2 is the loading observer's slot; slots 1 and 3 hold the toolbar bindings.
        updateLiveDataRegistration(2, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> status = this.viewState;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = this.loading;
        int statusGetValueBannerBackgroundColor = 0;
        int statusGetValueBackgroundColor = 0;
        app.state.ThemeColors statusGetValue1 = null;
        int statusGetValuePrimaryTextColor = 0;
        java.lang.Boolean loadingGetValue = null;
        int statusGetValueColorPrimary = 0;
        int statusGetValueShadowColor = 0;
        int statusGetValueSecondaryTextColor = 0;

        // Both LiveData values are read when either input or a full refresh is dirty, because the
        // switch binding below needs both. A null LiveData or a null value stays null, and the
        // colors stay 0.
        if ((dirtyFlags & 0x15L) != 0) {
            if (status != null) {
                // read status.getValue()
                statusGetValue1 = status.getValue();
            }
            if (loading != null) {
                // read loading.getValue()
                loadingGetValue = loading.getValue();
            }
            // Example: if only loading emits, dirty is 0x4. 0x15 matches, so both values are read,
            // but 0x11 does not, so no colors are read and only bindSwitchTheme runs, with the
            // current theme and the new Boolean.
            if((dirtyFlags & 0x11L) != 0) {
                if (statusGetValue1 != null) {
                    statusGetValueBannerBackgroundColor = statusGetValue1.getBannerBackgroundColor();
                    statusGetValueBackgroundColor = statusGetValue1.getBackgroundColor();
                    statusGetValuePrimaryTextColor = statusGetValue1.getPrimaryTextColor();
                    statusGetValueColorPrimary = statusGetValue1.getColorPrimary();
                    statusGetValueShadowColor = statusGetValue1.getShadowColor();
                    statusGetValueSecondaryTextColor = statusGetValue1.getSecondaryTextColor();
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.banner, androidx.databinding.adapters.Converters.convertColorToDrawable(statusGetValueBannerBackgroundColor));
            app.binding.BindingAdapters.bindBannerTheme(this.banner, statusGetValue1);
            this.title.setTextColor(statusGetValueColorPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.switchToggle, statusGetValueShadowColor);
            this.subtitle.setTextColor(statusGetValuePrimaryTextColor);
            this.clearText.setTextColor(statusGetValueSecondaryTextColor);
            this.export.setTextColor(statusGetValuePrimaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(statusGetValueBackgroundColor));
            // The panels get the LiveData object itself, not the value read above.
            this.leftPanel.setData(status);
            this.rightPanel.setData(status);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The Boolean can be null when loading is unset or holds no value yet.
            app.binding.BindingAdapters.bindSwitchTheme(this.switchToggle, statusGetValue1, loadingGetValue);
        }
        // This runs after setData above, so the panels bind with the status just handed to them.
        // It runs on every pass, even when no bit of this binding matched.
        executeBindingsOn(rightPanel);
        executeBindingsOn(leftPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onSecondaryButtonChanged((ThemedToolbarBinding3) object, fieldId);
            case 2 :
                return onVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onButtonChanged((ThemedToolbarBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a whole-value change. Setting the bit and returning true asks for a rebind;
     * other ids are ignored.
     */
    private boolean onItemChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> Item, int fieldId) {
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
     * Sets bit 0x2 when the toolbar binding at local field 1 reports field id 0.
     */
    private boolean onSecondaryButtonChanged(ThemedToolbarBinding3 SecondaryButton, int fieldId) {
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
     * Loading's emissions arrive here and set 0x4, which leads to the switch being restyled on the
     * next pass.
     */
    private boolean onVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Visible, int fieldId) {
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
    private boolean onButtonChanged(ThemedToolbarBinding3 Button, int fieldId) {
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
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rightPanel.setLifecycleOwner(lifecycleOwner);
        leftPanel.setLifecycleOwner(lifecycleOwner);
    }
}
