/*
 * Binds a dashboard screen layout by pushing theme colors from a LiveData<ThemeColors> and a
 * pull-to-refresh flag from a DataVisualizationViewModel onto the views and the three included
 * layouts held by the BannerScreenBinding2 superclass. Setters and LiveData observers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. The included bindings are
 * invalidated, given the lifecycle owner and executed together with this binding, and
 * hasPendingBindings consults them as well.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;
import app.docviewer.DocumentViewModel;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.visualization.DataVisualizationViewModel;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

@SuppressWarnings("unchecked")
public class DashboardBinding2 extends BannerScreenBinding2 {

    /**
     * Fifteen binding slots; the views in slots 1, 4 and 9 each host an included layout whose
     * binding lands in slot 10 (toolbar_simple), 11 (header_layout_visualization) or 12
     * (chart_category_filter).
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of binding tag: bannerView goes to slot 13 and adLayout
     * to slot 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0; the superclass has no field for it, so this class keeps
     * it in order to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {10},
            new int[] {LayoutIds.toolbar_simple});
        sIncludes.setIncludes(4,
            new String[]{"header_layout_visualization"},
            new int[]{11},
            new int[]{LayoutIds.header_layout_visualization});
        sIncludes.setIncludes(9,
            new String[]{"chart_category_filter"},
            new int[]{12},
            new int[]{LayoutIds.chart_category_filter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.bannerView, 13);
        sViewsWithIds.put(ViewIds.adLayout, 14);
    }
    /**
     * Starts with every bit set, so the binding counts as fully dirty until the constructor's
     * invalidateAll replaces the flags with 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills a 15-entry array indexed by the slot numbers
     * above, which the private constructor then casts into typed fields.
     */
    public DashboardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DashboardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching localFieldIds 0 to 4 in
        // onFieldChange; each array entry is cast to the type the superclass expects at that
        // parameter position.
        super(bindingComponent, root, 5
            , (BannerMessageView) bindings[2]
            , (ChartCategoryFilterBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (ComposeListBinding) bindings[11]
            , (com.zennetec.nowviews.ProgressView) bindings[7]
            , (com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh) bindings[3]
            , (ThemedToolbarBinding3) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Once the views are mapped, the lookup tags the layout put on them are cleared.
        this.bannerView.setTag(null);
        // Registering each include as a contained binding links it to this binding as its parent.
        setContainedBinding(this.toolbarInclude);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        this.messageView.setTag(null);
        this.separator.setTag(null);
        setContainedBinding(this.buttonInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.listInclude);
        this.emptyLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind; without it nothing would be written to the views until a
        // setter runs.
        invalidateAll();
    }

    /**
     * 0x40 is part of both masks executeBindings tests (0x41 and 0x68), so the next pass rewrites
     * every bound view; the includes are invalidated too before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        listInclude.invalidateAll();
        buttonInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the three includes still has work; the own
     * flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        if (buttonInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 177 stores the theme LiveData and 191 the view model; any other
     * id returns false and nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setStateData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setViewState((DataVisualizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new LiveData as local field 0, so its later value changes come back through
     * onFieldChange and set bit 0x1 again; the field assignment, dirty bit, property notification
     * and rebind request follow in that order.
     */
    @Override
    public void setStateData(@Nullable androidx.lifecycle.LiveData<ThemeColors> StateData) {
        updateLiveDataRegistration(0, StateData);
        this.stateData = StateData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    /**
     * The view model itself is not observed; bit 0x20 makes executeBindings fetch its
     * pull-to-refresh LiveData and observe that as local field 3.
     */
    @Override
    public void setViewState(@Nullable DataVisualizationViewModel ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Passing the owner to every include lets their LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listInclude.setLifecycleOwner(lifecycleOwner);
        buttonInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed local field N to a handler that sets bit 1 << N (0 gives 0x1,
     * 3 gives 0x8, 4 gives 0x10); each handler marks the bit and returns true only for fieldId 0,
     * so other field ids cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onListChanged((ComposeListBinding) object, fieldId);
            case 2 :
                return onFilterChanged((ThemedToolbarBinding3) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onHeaderChanged((ChartCategoryFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<ThemeColors> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(ComposeListBinding List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterChanged(ThemedToolbarBinding3 Filter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(ChartCategoryFilterBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags in one locked step, so a change that arrives while views are
     * being updated sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> stateData = this.stateData;
        int stateAccentColorGet = 0;
        DataVisualizationViewModel viewState = this.viewState;
        ThemeColors stateDataGet = null;
        int stateTextColorGet = 0;
        int stateBackgroundColorGet = 0;
        boolean viewStateGetValue = false;

        // 0x41 is the theme bit 0x1 plus the invalidate bit 0x40.
        if ((dirtyFlags & 0x41L) != 0) {



                // With no LiveData or no value yet, the three colors stay 0 and stateDataGet stays
                // null, and those defaults are what gets applied below.
                if (stateData != null) {
                    // read stateData.getValue()
                    stateDataGet = stateData.getValue();
                }


                if (stateDataGet != null) {
                    // read stateData.getValue().getBackgroundColor()
                    stateBackgroundColorGet = stateDataGet.getBackgroundColor();
                    // read stateData.getValue().getAccentColor()
                    stateAccentColorGet = stateDataGet.getAccentColor();
                    // read stateData.getValue().getTextColor()
                    stateTextColorGet = stateDataGet.getTextColor();
                }
        }


        // 0x68 covers the pull-to-refresh LiveData (0x8), a new view model (0x20) and
        // invalidateAll (0x40).
        if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewStatePullToRefreshEnabled = null;

                if (viewState != null) {
                    viewStatePullToRefreshEnabled = viewState.getPullToRefreshEnabled();
                }
                // Registering again on every pass keeps local field 3 pointed at the current view
                // model's LiveData; when viewState is null, null is registered.
                updateLiveDataRegistration(3, viewStatePullToRefreshEnabled);

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value passes false to bindRefreshEnabled.
                viewStateGetValue = safeUnbox(viewStatePullToRefreshEnabled != null ? viewStatePullToRefreshEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                // One theme drives several views: the background color goes to the banner and the
                // accent color to both divider and footer, e.g. accent 0xFF2196F3 becomes a
                // ColorDrawable of that color on each.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(stateBackgroundColorGet));
                BindingAdapters.bindBannerTheme(this.bannerView, stateDataGet);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground((android.widget.LinearLayout) this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(stateAccentColorGet));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(stateAccentColorGet));
            this.messageView.setTextColor(stateTextColorGet);
            // The includes receive the LiveData itself rather than the value read above.
            this.buttonInclude.setState(stateData);
            com.zennetec.nowviews.ProgressView.setThemeColors(this.progressView, stateDataGet);
            this.listInclude.setData(stateData);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                BindingAdapters.bindRefreshEnabled(this.refreshLayout, viewStateGetValue);
        }
        // Runs the pending bindings of each include right after this binding's own updates, in
        // list, button, toolbar order.
        executeBindingsOn(listInclude);
        executeBindingsOn(buttonInclude);
        executeBindingsOn(toolbarInclude);
    }
}
