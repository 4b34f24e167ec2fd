/*
 * Two inputs drive this screen. A ThemeColors LiveData themes the banner, container, floating
 * action button and toolbar include. A view model supplies a finished state and an observable
 * loading flag that drive the button. Each input has its own dirty bit, and executeBindings splits
 * the flags into two masks, so a theme change does not recompute the button and a view model
 * change does not reread the colors. The loading flag is re-registered in slot 2 on each pass of
 * the button group, so swapping the view model also swaps which flag is watched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import com.zennetec.mobilesky.ui.params.ParamsViewModel2;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

public class ParamsFilterBinding extends AbstractParamsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has seven slots. The toolbar_simple include sits under the root at slot 0, and
        // its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_simple"},
                new int[] {3},
                new int[] { LayoutIds.toolbar_simple});
        // The list container, recycler view and add-entry frame are found by id into slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.params_list_container, 4);
        sViewsWithIds.put(ViewIds.params_recycler_view, 5);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.show_add_entry, 6);
    }

    public ParamsFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven slots in one walk before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParamsFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slots are 0 for the LiveData, 1 for the toolbar binding and 2 for the view
        // model's loading flag. Slot 2, unlike the others, is registered inside executeBindings.
        super(bindingComponent, root, 3
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (ThemedToolbarBinding3) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.banner.setTag(null);
        this.container.setTag(null);
        this.fab.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate-all is bit 0x10 here because bits 0 to 3 are already taken. Both masks in
     * executeBindings contain 0x10, so a full pass runs both groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the toolbar include still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 177 sets the theme LiveData and 191 sets the view model, both cast unchecked. Other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setLiveData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setParams((ParamsViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveData(@Nullable androidx.lifecycle.LiveData<ThemeColors> LiveData) {
        // The LiveData is put into slot 0 before it is stored, so its later values reach
        // onLiveDataChanged.
        updateLiveDataRegistration(0, LiveData);
        this.mLiveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setParams(@Nullable ParamsViewModel2 Params) {
        // A new view model only marks bit 0x8 here. The loading flag it exposes is registered
        // later, inside executeBindings.
        this.mParams = Params;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call gives slot 0 the owner it needs for LiveData observation. The toolbar
        // include gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner on all variable containing binding instances
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 callback. Field id 0 means the LiveData's value changed, which marks bit 0x1 for the
     * theme group.
     */
    private boolean onLiveDataChanged(
        androidx.lifecycle.LiveData<ThemeColors> LiveData, int fieldId) {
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
     * Slot 1 callback, for the toolbar include. Its bit 0x2 is in neither mask, so only
     * executeBindingsOn reacts to it.
     */
    private boolean onToolbarChanged(
        ThemedToolbarBinding3 Toolbar, int fieldId) {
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
     * Slot 2 callback, for the ObservableBoolean registered in executeBindings. Returning true
     * schedules a rebind.
     */
    private boolean onEnabledChanged(
        androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Fires when params.loading (the form's validity) changes value; the fab's
                    // visibility and enabled state rerun.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by slot. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a callback that fires during binding
        // queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> liveData = mLiveData;
        int bannerColor = 0;
        int backgroundColor = 0;
        boolean params1LoadingGet = false;
        androidx.databinding.ObservableBoolean params1Loading = null;
        boolean paramsIsFinished = false;
        ParamsViewModel2 params = mParams;
        ThemeColors liveDataValue = null;

        // 0x11 is the LiveData bit plus invalidate-all. For example, flags of 0x8 from setParams
        // give 0x8 & 0x11 = 0, so the colors are not read.
        if ((dirtyFlags & 0x11L) != 0) {



                    if (liveData != null) {
                        // read liveData.getValue()
                        liveDataValue = liveData.getValue();
                    }


                // Without a LiveData or a value, both colors stay 0 and liveDataValue stays null
                // for the theme adapters.
                if (liveDataValue != null) {
                    bannerColor = liveDataValue.getBannerColor();
                    backgroundColor = liveDataValue.getBackgroundColor();
                }
        }
        // 0x1c is loading 0x4 plus view model 0x8 plus invalidate-all 0x10. A theme-only change
        // gives 0x1 & 0x1c = 0 and leaves the button state alone.
        if ((dirtyFlags & 0x1cL) != 0) {

                    // With a null view model, paramsIsFinished stays false and params1Loading
                    // stays null.
                    if (params != null) {
                        // read params.isFinished()
                        paramsIsFinished = params.isFinished();
                    }

                    if (params != null) {
                        // read params.loading
                        params1Loading = params.loading;
                    }
                    // Re-registering slot 2 on each pass of this group keeps the observer on the
                    // current view model's flag. A later change to its value then reaches
                    // onEnabledChanged.
                    updateRegistration(2, params1Loading);


                    // A missing flag reads as false.
                    if (params1Loading != null) {
                        // read params.loading.get()
                        params1LoadingGet = params1Loading.get();
                    }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The banner and container backgrounds come from the colors read above. The fab theme
            // receives the value, and the toolbar include receives the LiveData itself.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.banner, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerColor));
            BindingAdapters.bindBannerTheme(this.banner, liveDataValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            BindingAdapters.bindFabTheme(this.fab, liveDataValue);
            this.includedBinding.setData(liveData);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The button's visibility follows the loading flag's value.
            BindingAdapters.bindFloatingButtonVisible(this.fab, params1LoadingGet);
        }
        // A null params binds the fab as disabled.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewAdapters.bindEnabled(this.fab, paramsIsFinished);
        }
        // The toolbar include's pending bindings run on every pass.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): includedBinding
        flag 2 (0x4L): params.loading
        flag 3 (0x8L): params
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
