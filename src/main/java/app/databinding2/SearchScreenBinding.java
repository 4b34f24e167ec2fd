/*
 * Binds a global search screen: a ThemeColors LiveData recolors the bar, texts and backgrounds. A
 * GlobalSearchViewModel's search-state and empty-state LiveData decide whether the loading view, a
 * no-results text or an empty-state frame shows. The view model is stored unobserved;
 * executeBindings fetches its LiveData and registers them as local fields 1 to 3 whenever the
 * related bits are dirty, so observers follow the current view model. Setters and callbacks only
 * set bits in mDirtyFlags, which executeBindings reads and clears under the lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;

import app.res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class SearchScreenBinding extends SearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id fill slots 10 to 12; the other slots of the 13 come from the layout's
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.chipGroup, 10);
        sViewsWithIds.put(ViewIds.headerLayout, 11);
        sViewsWithIds.put(ViewIds.resultsList, 12);
    }

    /**
     * The root ConstraintLayout from slot 0, kept here because the superclass constructor is not
     * given it and its background is themed.
     */
    private final ConstraintLayout container;

    /**
     * Bits are 0x1 theme, 0x2 search-state LiveData, 0x4 empty-state LiveData, 0x8 result-state
     * LiveData, 0x10 view model replaced and 0x20 full invalidation; 0x40 to 0x800 are only set on
     * the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SearchScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.google.android.material.chip.ChipGroup) bindings[10]
                , (android.widget.HorizontalScrollView) bindings[2]
                , (android.view.View) bindings[7]
                , (android.widget.FrameLayout) bindings[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
                , (com.zennetec.nowviews.ProgressView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
        this.horizontalScroll.setTag(null);
        this.overlayView.setTag(null);
        this.frameContainer.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.noResultsText.setTag(null);
        this.loadingView.setTag(null);
        this.errorText.setTag(null);
        this.countText.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 177 and 191 select the theme and view-model setters; any other id returns false.
        if (177 == variableId) {
            setThemeData((LiveData<ThemeColors>) variable);
        } else if (191 == variableId) {
            setSearchState((GlobalSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeData(LiveData<ThemeColors> ThemeData) {
        updateLiveDataRegistration(0, ThemeData);
        this.themeData = ThemeData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSearchState(GlobalSearchViewModel SearchState) {
        // No observer is registered here; the view model's LiveData are picked up in
        // executeBindings, where bit 0x10 forces every search-state group to run.
        this.searchState = SearchState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeData((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeSearchStateSearchState((LiveData<GlobalSearchViewModel.SearchState>) object, fieldId);
            case 2:
                return onChangeSearchStateEmptyState((LiveData<EmptyStateModel>) object, fieldId);
            case 3:
                return onChangeSearchStateResultState((LiveData<GlobalSearchViewModel.SearchState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeData(LiveData<ThemeColors> ThemeData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchStateSearchState(LiveData<GlobalSearchViewModel.SearchState> SearchStateSearchState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchStateEmptyState(LiveData<EmptyStateModel> SearchStateEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchStateResultState(LiveData<GlobalSearchViewModel.SearchState> SearchStateResultState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeData = this.themeData;
        GlobalSearchViewModel searchState = this.searchState;
        ThemeColors themeDataValue;
        int surfaceColor;
        int backgroundColor;
        int secondaryTextColor;
        int barColor;
        int accentColor;
        int primaryTextColor;
        // Theme values are read only under mask 0x21; outside it every color stays 0, but the
        // views are left untouched too, since the apply block uses the same mask.
        if ((dirtyFlags & 0x21L) != 0) {
            themeDataValue = (themeData != null) ? themeData.getValue() : null;
        } else {
            themeDataValue = null;
        }
        if (themeDataValue != null) {
            surfaceColor = themeDataValue.surfaceColor();
            backgroundColor = themeDataValue.backgroundColor();
            secondaryTextColor = themeDataValue.secondaryTextColor();
            barColor = themeDataValue.barColor();
            accentColor = themeDataValue.accentColor();
            primaryTextColor = themeDataValue.primaryTextColor();
        } else {
            surfaceColor = 0;
            primaryTextColor = 0;
            backgroundColor = 0;
            secondaryTextColor = 0;
            barColor = 0;
            accentColor = 0;
        }

        boolean loading;
        GlobalSearchViewModel.SearchState resultState;
        boolean noResults;
        // Mask 0x3e covers every search-state input: 0x2, 0x4, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<GlobalSearchViewModel.SearchState> searchStateData =
                        (searchState != null) ? searchState.getSearchStateValue() : null;
                // Slot 1 is re-registered on each such pass, so a replaced view model's LiveData
                // gets observed and the old one is dropped. loading is true only when the value
                // equals LOADING, so a null view model or null value hides the loading view.
                updateLiveDataRegistration(1, searchStateData);
                loading = ((searchStateData != null) ? searchStateData.getValue() : null)
                        == GlobalSearchViewModel.SearchState.LOADING;
            } else {
                loading = false;
            }
            long resultFlags = dirtyFlags & 0x3cL;
            if (resultFlags != 0) {
                LiveData<GlobalSearchViewModel.SearchState> resultStateData =
                        (searchState != null) ? searchState.getSearchStateValue() : null;
                // Slot 3 observes the same getSearchStateValue LiveData as slot 1, each through
                // its own observer, so one change sets both 0x2 and 0x8. NO_RESULTS adds derived
                // bit 0x800; any other value, null included, adds 0x400.
                updateLiveDataRegistration(3, resultStateData);
                resultState = (resultStateData != null) ? resultStateData.getValue() : null;
                noResults = resultState == GlobalSearchViewModel.SearchState.NO_RESULTS;
                if (resultFlags != 0) {
                    if (noResults) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                resultState = null;
                noResults = false;
            }
        } else {
            resultState = null;
            noResults = false;
            loading = false;
        }

        // the empty state is shown both for no results and for an error
        boolean showEmptyState = (dirtyFlags & 0x400L) != 0
                && resultState == GlobalSearchViewModel.SearchState.ERROR;
        // Worked case: ERROR makes noResults false, so 0x400 was set and showEmptyState is already
        // true; NO_RESULTS sets it directly here. True then adds 0x80 and 0x200, while false adds
        // 0x40 and 0x100.
        long emptyStateFlags = dirtyFlags & 0x3cL;
        if (emptyStateFlags != 0) {
            if (noResults) {
                showEmptyState = true;
            }
            if (emptyStateFlags != 0) {
                if (showEmptyState) {
                    dirtyFlags |= 0x280L;
                } else {
                    dirtyFlags |= 0x140L;
                }
            }
        } else {
            showEmptyState = false;
        }

        boolean showEmptyText;
        boolean showEmptyModel;
        // The empty-state LiveData is registered and read only when the empty state will show, so
        // when it is hidden slot 2 keeps whatever registration it had. A null model shows the
        // plain no-results text and a non-null one shows the frame, so exactly one of the two is
        // visible.
        if ((dirtyFlags & 0x280L) != 0) {
            LiveData<EmptyStateModel> emptyStateData = (searchState != null) ? searchState.getEmptyState() : null;
            updateLiveDataRegistration(2, emptyStateData);
            EmptyStateModel emptyState = (emptyStateData != null) ? emptyStateData.getValue() : null;
            showEmptyText = (dirtyFlags & 0x80L) != 0 && emptyState == null;
            showEmptyModel = (dirtyFlags & 0x200L) != 0 && emptyState != null;
        } else {
            showEmptyText = false;
            showEmptyModel = false;
        }
        long visibilityFlags = dirtyFlags & 0x3cL;
        // When the search-state groups ran, a hidden empty state clears both flags; when they did
        // not, both stay false and the visibility calls below are skipped.
        if (visibilityFlags != 0) {
            if (!showEmptyState) {
                showEmptyText = false;
            }
            if (!showEmptyState) {
                showEmptyModel = false;
            }
        } else {
            showEmptyText = false;
            showEmptyModel = false;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.horizontalScroll, Converters.convertColorToDrawable(barColor));
            ViewBindingAdapter.setBackground(this.overlayView, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            this.noResultsText.setTextColor(primaryTextColor);
            // The progress view takes the whole ThemeColors value, which is null when the theme
            // LiveData or its value is null.
            ProgressView.setThemeColors(this.loadingView, themeDataValue);
            this.errorText.setTextColor(accentColor);
            this.countText.setTextColor(secondaryTextColor);
            this.headerText.setTextColor(accentColor);
            this.footerText.setTextColor(secondaryTextColor);
        }
        // Visibility is applied under 0x3c, the mask that computed the empty-state flags, and
        // loading under 0x32, the mask that computed it, so each view changes only when its input
        // was recomputed.
        if (visibilityFlags != 0) {
            ViewUtils.setVisible(this.frameContainer, showEmptyModel);
            ViewUtils.setVisible(this.noResultsText, showEmptyText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewUtils.setVisible(this.loadingView, loading);
        }
    }
}
