/*
 * Binds a collapsing list screen to a theme-colors LiveData and a search view model. The view
 * model's empty flag, UI state and loading flag drive the scroll view, search hint, empty text and
 * refresh spinner. Setters and the four observed LiveData (local fields 0 to 3) only set dirty
 * bits and request a rebind. executeBindings takes the bits under the lock and updates the views
 * whose masks they hit. There is no included layout, so pending work involves this binding alone.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import util.ViewAdapters;
import res.ViewIds;
import app.search3.SearchViewModel;
import app.livedata.BooleanLiveData;
import app.state.ThemeColors;

public class ScreenHeaderBindingImpl extends ListScreenBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 0 to 5 come from tagged views, and the five views listed
        // below are located by id into slots 6 to 10.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.app_bar, 6);
        sViewsWithIds.put(ViewIds.collapsing_toolbar, 7);
        sViewsWithIds.put(ViewIds.header_container, 8);
        sViewsWithIds.put(ViewIds.recycler_view, 9);
        sViewsWithIds.put(ViewIds.header_image, 10);
    }

    public ScreenHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScreenHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved, matching ids 0 to 3 in onFieldChange. The slot casts
        // must stay in step with the table above.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[6]
            , (CollapsingToolbarLayout) bindings[7]
            , (NestedScrollView) bindings[5]
            , (RecyclerView) bindings[9]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[10]
            , (TextView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (ThemedToolbar) bindings[1]
            );
        // Only the views that bindings set, slots 0 to 5, have their binding tags cleared.
        this.scrollView.setTag(null);
        this.searchInput.setTag(null);
        this.coordinator.setTag(null);
        this.emptyText.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this one bit re-runs every
                // view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own bits decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 177 routes to setData and 191 to setViewModel; other ids return false. The SearchViewModel
     * cast throws for an object of another class.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // The theme LiveData is registered as field 0 before it is stored, so later value changes
        // come back through onChangeDataTheme.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // The view model's LiveData are fetched and registered in executeBindings, so bit 0x10
        // re-runs the empty, state and loading blocks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the registration slots used by setData and executeBindings; unknown ids
        // leave the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTheme((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelState((MutableLiveData<SearchViewModel.UiState>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler turns fieldId 0, a whole-value change, into its single bit and returns true;
     * other field ids return false.
     */
    private boolean onChangeDataTheme(LiveData<ThemeColors> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<SearchViewModel.UiState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(BooleanLiveData ViewModelLoading, int fieldId) {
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
        // Copying and clearing under the lock means changes that arrive mid-pass set bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> Data = mData;
        SearchViewModel ViewModel = mViewModel;
        ThemeColors dataThemeGetValue = null;
        int dataThemeGetScreenHeaderTextColor = 0;
        int dataThemeBackgroundColor = 0;
        LiveData<Boolean> ViewModelIsEmpty = null;
        boolean viewModelIsEmptyValue = false;
        LiveData ViewModelState = null;
        SearchViewModel.UiState viewModelStateGetValue = null;
        String viewModelStateGetValueGetPlaceholder = null;
        String viewModelStateGetValueGetSubtitle = null;
        LiveData ViewModelLoading = null;
        boolean viewModelLoadingValue = false;

        // Both colors are read whenever 0x21 is set. A null theme leaves them at 0 and passes null
        // to the cursor helper.
        if ((dirtyFlags & 0x21L) != 0) {
                if (Data != null) {
                    dataThemeGetValue = Data.getValue();
                }
                if (dataThemeGetValue != null) {
                    dataThemeGetScreenHeaderTextColor = dataThemeGetValue.getScreenHeaderTextColor();
                    dataThemeBackgroundColor = dataThemeGetValue.getScreenHeaderBackgroundColor();
                }
        }
        // 0x3e unites the three view model masks, so a theme-only change skips all view model
        // reads.
        if ((dirtyFlags & 0x3eL) != 0) {

                if ((dirtyFlags & 0x32L) != 0) {

                        if (ViewModel != null) {
                            ViewModelIsEmpty = ViewModel.isEmpty;
                        }
                        // A null view model registers null, which drops the previous observer on
                        // field 1. safeUnbox makes a missing value false.
                        updateLiveDataRegistration(1, ViewModelIsEmpty);
                        viewModelIsEmptyValue = ViewDataBinding.safeUnbox(ViewModelIsEmpty != null ? ViewModelIsEmpty.getValue() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (ViewModel != null) {
                            ViewModelState = ViewModel.uiState;
                        }
                        updateLiveDataRegistration(2, ViewModelState);

                        // A null state LiveData or null state value leaves both hint and subtitle
                        // null, and the views below receive null.
                        if (ViewModelState != null) {
                            viewModelStateGetValue = (SearchViewModel.UiState) ViewModelState.getValue();
                        }

                        if (viewModelStateGetValue != null) {
                            viewModelStateGetValueGetPlaceholder = viewModelStateGetValue.getPlaceholder();
                            viewModelStateGetValueGetSubtitle = viewModelStateGetValue.getSubtitle();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (ViewModel != null) {
                            ViewModelLoading = ViewModel.loadingState;
                        }
                        updateLiveDataRegistration(3, ViewModelLoading);
                        // Loading uses field 3. safeUnbox maps a null value to false, which stops
                        // the spinner.
                        viewModelLoadingValue = ViewDataBinding.safeUnbox(ViewModelLoading != null ? (Boolean) ViewModelLoading.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: isEmpty true passes true to setVisible for the scroll view; false or no
            // value passes false.
            ViewAdapters.setVisible(this.scrollView, viewModelIsEmptyValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.searchInput.setHint(viewModelStateGetValueGetPlaceholder);
            TextViewBindingAdapter.setText(this.emptyText, viewModelStateGetValueGetSubtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Theme updates style the search input's cursor from the whole theme value, and color
            // the empty text and toolbar from its two colors.
            app.util.ViewUtils.applyToolbarCursorTheme(this.searchInput, dataThemeGetValue);
            this.emptyText.setTextColor(dataThemeGetScreenHeaderTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(dataThemeBackgroundColor));
            this.toolbar.setTitleTextColor(dataThemeGetScreenHeaderTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The refresh spinner mirrors the loading flag on loading, view model or full passes.
            this.refreshLayout.setRefreshing(viewModelLoadingValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel.uiState
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
