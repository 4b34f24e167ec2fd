/*
 * Binds a chart screen to two variables: stateData, a LiveData of ThemeColors, and viewState, a
 * DataVisualizationViewModel. It also passes stateData on to three included layouts. setStateData
 * registers the LiveData on local field 0, and executeBindings registers viewState's
 * pullToRefreshEnabled LiveData on field 3, so new values come in through onFieldChange, set a
 * dirty bit and schedule a rebind. executeBindings splits its work into two masks, 0x41 for the
 * theme colors and 0x68 for the refresh switch, and then runs the includes' pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach all three includes, so they
 * stay in step with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.res.R2;
import app.state.ThemeColors;
import app.visualization.DataVisualizationViewModel;

public class ChartScreenBindingImpl extends BannerScreenBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    static {
        // The fifteen slots are: 0 to 9 for the layout's own tagged views, 10 to 12 for the three
        // included bindings, and 13 to 14 for the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 holds the toolbar_simple include, whose binding goes to slot 10. In
        // the same way, slot 4 holds header_layout_visualization in slot 11, and slot 9 holds
        // chart_category_filter in slot 12.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {10},
            new int[] {R2.LayoutIds.toolbar_simple});
        sIncludes.setIncludes(4, 
            new String[] {"header_layout_visualization"},
            new int[] {11},
            new int[] {R2.LayoutIds.header_layout_visualization});
        sIncludes.setIncludes(9, 
            new String[] {"chart_category_filter"},
            new int[] {12},
            new int[] {R2.LayoutIds.chart_category_filter});
        // These two views carry no binding tag, so they are found by id instead: chart_container
        // goes to slot 13 and chart_content to slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.chart_container, 13);
        sViewsWithIds.put(R2.ViewIds.chart_content, 14);
    }

    public ChartScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChartScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are observed: stateData, the view list, the toolbar,
        // viewModel.pullToRefreshEnabled and the toggle button, which are ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
            , (app.databinding2.ChartCategoryFilterBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (app.databinding2.ComposeListBinding) bindings[11]
            , (com.zennetec.nowviews.ProgressView) bindings[7]
            , (com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh) bindings[3]
            , (app.databinding2.ThemedToolbarBinding3) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.bannerView.setTag(null);
        // Marks the include as contained by this binding; its pending work is then run from
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.listInclude);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        this.messageView.setTag(null);
        this.separator.setTag(null);
        setContainedBinding(this.toolbarInclude);
        // The root view from slot 0 is kept in mboundView0, and in this class it is used only so
        // its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.buttonInclude);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Bit 0x40 lies in both masks, so the first pass reads the theme and registers the
        // pullToRefreshEnabled observer before any setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops earlier bits, which does no harm because 0x40 alone
                // matches both 0x41 and 0x68.
                mDirtyFlags = 0x40L;
        }
        // Each include is invalidated as well, so a full rebind of the screen does not leave the
        // includes' views on stale values.
        buttonInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        listInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, because executeBindings is where the
        // includes are run.
        if (buttonInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 177 and 191 are the generated ids of the stateData and viewState variables
        if (177 == variableId) {
            setStateData((LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setViewState((DataVisualizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateData(@Nullable LiveData<ThemeColors> StateData) {
        // Registering before the field is stored means the observer moves from the old LiveData to
        // the new one on slot 0; passing null only drops the old observer.
        updateLiveDataRegistration(0, (LiveData<?>) StateData);
        this.stateData = StateData;
        synchronized(this) {
            // Bit 0x1 is in mask 0x41, so the next pass re-reads the value's colors and hands the
            // new LiveData to the list and button includes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable DataVisualizationViewModel ViewState) {
        // viewState itself is not observed; only its pullToRefreshEnabled LiveData is watched,
        // once executeBindings registers it.
        this.viewState = ViewState;
        synchronized(this) {
            // Bit 0x20 is in mask 0x68, so a new viewState re-reads pullToRefreshEnabled and moves its
            // observer to the new LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so any LiveData they observe follows the same lifecycle
        // as this screen.
        buttonInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        listInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change callback to the handler for the slot it was registered on; each handler
        // sets its own dirty bit and returns true, which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateData((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewList((app.databinding2.ComposeListBinding) object, fieldId);
            case 2 :
                return onChangeToolbarBinding((app.databinding2.ThemedToolbarBinding3) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewToggleButton((app.databinding2.ChartCategoryFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateData(androidx.lifecycle.LiveData<app.state.ThemeColors> StateData, int fieldId) {
        // fieldId 0 is the whole-object id that a LiveData registration reports, so every new
        // stateData value sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewList(app.databinding2.ComposeListBinding ViewList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding2.ThemedToolbarBinding3 ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x8 is in mask 0x68 but not in 0x41. For example, if only the refresh flag
            // changes, dirtyFlags is 0x8, 0x8 & 0x41 is 0 so the color reads are skipped, and 0x8
            // & 0x68 is 0x8 so only bindRefreshEnabled runs.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewToggleButton(app.databinding2.ChartCategoryFilterBinding ViewToggleButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // The flags are copied and cleared under one lock, so a change that arrives during
            // this pass sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> stateData = this.stateData;
        int stateDataBackgroundColor = 0;
        int stateDataTextColor = 0;
        app.visualization.DataVisualizationViewModel viewState = this.viewState;
        int stateDataGetValueSurfaceColor = 0;
        boolean viewModelIsLoadingGetValue = false;
        // read stateData != null ? stateData.getValue() : null
        app.state.ThemeColors stateDataGetValue = null;

        // Mask 0x41 combines stateData changes (0x1) with a full rebind (0x40).
        if ((dirtyFlags & 0x41L) != 0) {
            // read stateData != null
            boolean stateDataJavaLangObjectNull = false;
            // read stateData.getValue() != null
            boolean stateDataGetValueJavaLangObjectNull = false;


            stateDataJavaLangObjectNull = (stateData) != (null);
            // A null stateData, or a LiveData that holds no value yet, leaves stateDataGetValue
            // null and all three colors at 0, so the backgrounds below turn transparent and null
            // reaches the theme adapters.
            if (stateDataJavaLangObjectNull) {


                stateDataGetValue = stateData.getValue();
            }
            stateDataGetValueJavaLangObjectNull = (stateDataGetValue) != (null);
            if (stateDataGetValueJavaLangObjectNull) {


                stateDataBackgroundColor = stateDataGetValue.getBackgroundColor();
                stateDataGetValueSurfaceColor = stateDataGetValue.getSurfaceColor();
                stateDataTextColor = stateDataGetValue.getTextColor();
            }
        }
        // Mask 0x68 covers pullToRefreshEnabled changes (0x8), viewState changes (0x20) and a full rebind
        // (0x40).
        if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel == null ? null : viewModel.pullToRefreshEnabled
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = (viewState) == (null) ? null : viewState.getPullToRefreshEnabled();
                // Registering null when viewState is null unregisters any earlier pullToRefreshEnabled
                // observer.
                updateLiveDataRegistration(3, viewModelIsLoading);
                // read viewModel.pullToRefreshEnabled.getValue()
                viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        }
        // From the current value, the background color paints bannerView, the surface color paints
        // divider and footerLayout, and the text color goes to messageView. The list and button
        // includes receive the LiveData itself, not its value.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(stateDataBackgroundColor));
            app.binding.BindingAdapters.bindBannerTheme(this.bannerView, stateDataGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(stateDataGetValueSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(stateDataGetValueSurfaceColor));
            this.messageView.setTextColor(stateDataTextColor);
            this.listInclude.setData(stateData);
            com.zennetec.nowviews.ProgressView.setThemeColors(this.progressView, stateDataGetValue);
            this.buttonInclude.setState(stateData);
        }
        // safeUnbox turned a null viewState, a null LiveData or a null value into false, so in
        // each of those cases refresh is switched off.
        if ((dirtyFlags & 0x68L) != 0) {
                app.binding.BindingAdapters.bindRefreshEnabled(this.refreshLayout, viewModelIsLoadingGetValue);
        }
        // The includes run last, so they bind with the stateData that was passed to them earlier
        // in this same pass.
        executeBindingsOn(buttonInclude);
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(listInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
