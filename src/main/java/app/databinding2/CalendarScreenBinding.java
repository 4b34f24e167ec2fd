/*
 * Binds a calendar screen to a LiveData of ThemeColors and a DocumentViewModel with the Android
 * data binding library. Setters and seven observed sources set bits in dirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits and re-fetches and re-observes only the
 * view model LiveData whose masks match. It then applies theme colors, the toolbar item, refresh
 * state and empty-text visibility. The two included bindings, toolbarView and emptyStateView,
 * receive the items LiveData and run their own pending bindings at the end of each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import app.docviewer.DocumentViewModel;
import app.livedata.BooleanLiveData;
import app.res.ResourceIds2;
import res.ViewIds;
import app.state.ThemeColors;
import app.barcode.sync.DocumentUpdateResult;
import app.util.ViewUtils;

public class CalendarScreenBinding extends ScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Of thirteen slots, slot 1 holds the toolbar include bound into slot 8, and slot 5 holds
        // the update-message include bound into slot 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{8}, new int[]{ResourceIds2.toolbar_simple});
        includedLayouts.setIncludes(5, new String[]{"layout_new_update_message"}, new int[]{9}, new int[]{ResourceIds2.layout_new_update_message});
        viewIdMap = new SparseIntArray();
        // Views found by id instead of by binding tag go to slots 10 to 12.
        viewIdMap.put(ViewIds.coordinatorLayout, 10);
        viewIdMap.put(ViewIds.calendarList, 11);
        viewIdMap.put(ViewIds.frameContainer, 12);
    }

    /**
     * Pending-update bits: 0x1 items, 0x2 and 0x10 the two child bindings, 0x4 network-unavailable
     * LiveData, 0x8 request queue, 0x20 result, 0x40 loading state, 0x80 view model, 0x100 full
     * rebind. All are set until the constructor's invalidateAll narrows them to 0x100.
     */
    private long dirtyFlags = -1L;

    public CalendarScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private CalendarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observed fields, one per case of onFieldChange. The array
        // indices follow the slots filled by mapBindings.
        super(bindingComponent, root, 7, (BannerMessageView) bindings[2], (FrameLayout) bindings[5],
                (MaterialCalendarView) bindings[3], (CoordinatorLayout) bindings[10], (DrawerLayout) bindings[0],
                (FrameLayout) bindings[12], (TextItemBinding2) bindings[9], (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[4], (FloatingActionButton) bindings[7],
                (ThemedToolbarBinding3) bindings[8], (TextView) bindings[6]);

        this.bannerView.setTag(null);
        this.contentFrame.setTag(null);
        this.calendarView.setTag(null);
        this.drawerLayout.setTag(null);
        // Both included bindings are registered as children so their rebind requests route through
        // this binding.
        setContainedBinding(this.toolbarView);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.fab.setTag(null);
        setContainedBinding(this.emptyStateView);
        this.emptyText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered under that local field id and marks
        // its bit. Field ids outside 0 to 6 are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLiveStatus((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeToolbarState((ThemedToolbarBinding3) object, fieldId);
            case 2:
                return onChangeRefreshing((MediatorLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeSelectionState((BooleanLiveData) object, fieldId);
            case 4:
                return onChangeSummaryState((TextItemBinding2) object, fieldId);
            case 5:
                return onChangeUpdateMessage((LiveData<DocumentUpdateResult>) object, fieldId);
            case 6:
                return onChangeFilterState((BooleanLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveStatus(LiveData<ThemeColors> liveData, int fieldId) {
        // Only field id 0, a change of the whole value, marks the bit. It returns true so the
        // library schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeToolbarState(ThemedToolbarBinding3 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeRefreshing(MediatorLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeSelectionState(BooleanLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeSummaryState(TextItemBinding2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeUpdateMessage(LiveData<DocumentUpdateResult> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeFilterState(BooleanLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setItems(LiveData<ThemeColors> Items) {
        // Moves the local field 0 observation to the new LiveData. Null stops observing.
        updateLiveDataRegistration(0, Items);

        this.items = Items;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DocumentViewModel ViewModel) {
        // The view model itself is not observed. Its LiveData are registered in executeBindings
        // once bit 0x80 is set.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by callbacks during this pass trigger
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<ThemeColors> items = this.items;
        boolean isRefreshing = false;
        boolean isFilter = false;
        boolean selectionEnabled = false;
        int bindingTheColorsBannerBackgroundColor = 0;
        int backgroundColor = 0;
        int bindingTheColorsTextColor = 0;
        ThemeColors bindingTheColors = null;
        DocumentViewModel viewModel = this.viewModel;
        DocumentUpdateResult bindingDocumentUpdateResult = null;
        // 0x101 means items or a full rebind. With no LiveData or no current value, all three
        // colors stay 0 and bindingTheColors stays null.
        if ((dirtyFlags & 0x101L) != 0) {
            if (items != null) {
                bindingTheColors = items.getValue();
            }
            if (bindingTheColors != null) {
                bindingTheColorsBannerBackgroundColor = bindingTheColors.getBannerBackgroundColor();
                backgroundColor = bindingTheColors.getBackgroundColor();
                bindingTheColorsTextColor = bindingTheColors.getTextColor();
            }
        }
        // 0x1ec is the union of the four view model masks below, so an items-only change skips the
        // whole block.
        if (((dirtyFlags & 0x1ecL)) != 0) {

            // 0x184 covers the network LiveData, a new view model and a full rebind. For example,
            // a new view model sets 0x80, which matches this and the next three masks, so all four
            // LiveData are fetched and re-registered.
            if (((dirtyFlags & 0x184L)) != 0) {
                LiveData<Boolean> viewModelNetworkUnavailableLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getNetworkUnavailableLiveData()
                    viewModelNetworkUnavailableLiveData = viewModel.getNetworkUnavailableLiveData();
                }
                // Re-registering field 2 moves the observation from the old view model's LiveData
                // to the current one. Null unregisters it, and safeUnbox then yields false.
                updateLiveDataRegistration(2, viewModelNetworkUnavailableLiveData);

                // read viewModel.getNetworkUnavailableLiveData().getValue()
                isRefreshing = ViewDataBinding.safeUnbox(viewModelNetworkUnavailableLiveData != null
                        ? viewModelNetworkUnavailableLiveData.getValue() : null);
            }
            // 0x188 covers the request-queue bit, a new view model or a full rebind. A missing
            // value unboxes to false.
            if (((dirtyFlags & 0x188L)) != 0) {
                LiveData<Boolean> viewModelRequestQueue = null;
                if (viewModel != null) {
                    // read viewModel.getRequestQueue()
                    viewModelRequestQueue = viewModel.getRequestQueue();
                }
                updateLiveDataRegistration(3, viewModelRequestQueue);

                // read viewModel.getRequestQueue().getValue()
                isFilter = ViewDataBinding.safeUnbox(viewModelRequestQueue != null
                        ? viewModelRequestQueue.getValue() : null);
            }
            // 0x1a0 covers the result bit, a new view model or a full rebind. The result stays
            // null when the view model or its LiveData is null.
            if (((dirtyFlags & 0x1a0L)) != 0) {
                LiveData<DocumentUpdateResult> viewModelResultLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getResultLiveData()
                    viewModelResultLiveData = viewModel.getResultLiveData();
                }
                updateLiveDataRegistration(5, viewModelResultLiveData);

                if (viewModelResultLiveData != null) {
                    // read viewModel.getResultLiveData().getValue()
                    bindingDocumentUpdateResult = viewModelResultLiveData.getValue();
                }
            }
            // 0x1c0 covers the loading-state bit, a new view model or a full rebind. For example,
            // a loadingState emission sets only 0x40, so only this block and setRefreshing run,
            // and the theme and other LiveData are left alone.
            if (((dirtyFlags & 0x1c0L)) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                updateLiveDataRegistration(6, viewModelLoadingState);

                // read viewModel.loadingState.getValue()
                selectionEnabled = ViewDataBinding.safeUnbox(viewModelLoadingState != null
                        ? viewModelLoadingState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The banner, calendar and empty-text colors all come from the same ThemeColors
            // snapshot. The two BindingAdapters calls receive the possibly null theme object
            // itself.
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bindingTheColorsBannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.bannerView, bindingTheColors);
            ViewBindingAdapter.setBackground(this.calendarView, Converters.convertColorToDrawable(backgroundColor));
            // The child bindings get the LiveData rather than its value, and read it during their
            // own executeBindings.
            this.toolbarView.setScreenData(items);
            BindingAdapters.bindFabTheme(this.fab, bindingTheColors);
            this.emptyStateView.setData(items);
            this.emptyText.setTextColor(bindingTheColorsTextColor);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.toolbarView.setItem(bindingDocumentUpdateResult);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The spinner follows the loading-state value, while isRefreshing goes to
            // bindRefreshEnabled below.
            this.refreshLayout.setRefreshing(selectionEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.bindRefreshEnabled(this.refreshLayout, isRefreshing);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewUtils.setVisible(this.emptyText, isFilter);
        }
        // Runs both children's pending bindings after they received new data in this pass.
        ViewDataBinding.executeBindingsOn(this.emptyStateView);
        ViewDataBinding.executeBindingsOn(this.toolbarView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child still has dirty bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 because it alone matches every mask in executeBindings.
            this.dirtyFlags = 0x100L;
        }
        // The children's state is not tracked in these flags, so each is invalidated separately.
        emptyStateView.invalidateAll();
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed inside the children follow the same lifecycle.
        emptyStateView.setLifecycleOwner(lifecycleOwner);
        toolbarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids match those sent by notifyPropertyChanged in the setters. Other ids return false.
        switch (variableId) {
            case 177:
                setItems((LiveData<ThemeColors>) value);
                return true;
            case 191:
                setViewModel((DocumentViewModel) value);
                return true;
            default:
                return false;
        }
    }
}
