/*
 * setSearchState registers the ThemeColors LiveData in observer slot 0, and each emission sets
 * dirty bit 0x1. executeBindings then reads the value once and pushes its colors to the views and
 * the footer include. All dirty bits live in one long that is guarded by synchronizing on the
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the footer, and
 * every pass ends by flushing the footer's own bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.favorites.FavoritesViewModel;

/**
 * Binds the favorites list layout: one LiveData of ThemeColors drives the theme colors of the
 * banner, texts, container, progress view and the included toolbar.
 */
public class FavoritesListBinding extends SearchResultsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 9 binding slots. The toolbar_favorites_screen include sits inside the view
        // at slot 1, and its binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"toolbar_favorites_screen"},
                new int[] {6},
                new int[] { LayoutIds.toolbar_favorites_screen});
        // These views carry no binding tag and are found by id: the swipe refresh layout goes to
        // slot 7 and the recycler view to slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.favorites_swipe_refresh, 7);
        sViewsWithIds.put(ViewIds.favorites_recycler_view, 8);
    }

    public FavoritesListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 9-slot array using the two tables
        // above. The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FavoritesListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slot 0 for the search-state LiveData and slot 1
        // for the footer binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.nowviews.ProgressView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (ToolbarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views, so the views' tag is free again.
        this.bannerMessage.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.progress.setTag(null);
        setContainedBinding(this.footer);
        this.contentContainer.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resetting the flags to just 0x8 works because every mask in executeBindings contains that
     * bit, so the next pass rebinds everything. The footer is invalidated as well because its
     * views are bound by its own pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are read under the same lock the writers take. The footer is consulted only when no
     * own bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 177 goes to setSearchState and 191 to setViewModel; both casts are unchecked, so a value
     * of the wrong type throws ClassCastException. Any other id returns false, telling the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setSearchState((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setViewModel((FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchState(@Nullable androidx.lifecycle.LiveData<ThemeColors> SearchState) {
        // Registering slot 0 before the field is stored moves the observer onto the new LiveData.
        // Later values then arrive through onFieldChange with local id 0.
        updateLiveDataRegistration(0, SearchState);
        this.searchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FavoritesViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner on all variable containing binding instances
        footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 callback. Field id 0 is a change of the whole value: it sets 0x1 and returns true so
     * that a rebind is scheduled.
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
     * Slot 1 callback, for the footer binding. Its bit 0x2 lies outside the 0x9 mask in
     * executeBindings, so it triggers no theme rebind; only executeBindingsOn(footer) reacts to
     * it.
     */
    private boolean onSwipeStateChanged(
        ToolbarBinding SwipeState, int fieldId) {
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
     * Dispatches observer callbacks by the slot they were registered under. Any slot other than 0
     * or 1 reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onSwipeStateChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> searchState = this.searchState;
        int bannerColor = 0;
        ThemeColors data1 = null;
        int backgroundColor = 0;
        int subtitleTextColor = 0;
        int titleTextColor = 0;

        // Mask 0x9 is the search-state bit 0x1 plus the invalidate-all bit 0x8. For example, flags
        // of 0x2 after a footer change give 0x2 & 0x9 = 0, so the colors are neither read nor
        // applied.
        if ((dirtyFlags & 0x9L) != 0) {



                    if (searchState != null) {
                        // read searchState.getValue()
                        data1 = searchState.getValue();
                    }


                // With no LiveData or no current value, data1 stays null and all four colors stay
                // 0. The views then receive color 0, and the adapters receive null.
                if (data1 != null) {
                    bannerColor = data1.getBannerColor();
                    backgroundColor = data1.getBackgroundColor();
                    subtitleTextColor = data1.getSubtitleTextColor();
                    titleTextColor = data1.getTitleTextColor();
                }
        }
        // This uses the same mask as the read, so views are written only in passes that read the
        // colors. The banner background is set from bannerColor before bindBannerTheme receives
        // the whole ThemeColors.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerMessage, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerColor));
            BindingAdapters.bindBannerTheme(this.bannerMessage, data1);
            this.titleText.setTextColor(titleTextColor);
            this.container.setBackgroundColor(backgroundColor);
            com.zennetec.nowviews.ProgressView.setThemeColors(this.progress, data1);
            this.footer.setItem(data1);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
        // Flushes the footer's pending bindings on every pass, whatever this binding's own flags
        // were.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchState
        flag 1 (0x2L): footer
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
