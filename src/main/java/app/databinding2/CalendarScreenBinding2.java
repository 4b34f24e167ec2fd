/*
 * Binds a calendar screen's views to a theme LiveData and a DocumentViewModel, with two included
 * layouts as child bindings. Setters and LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits and refreshes only the views whose
 * inputs changed. Each observed LiveData has a local field slot: the theme uses slot 0, and the
 * view model's refresh, empty-state, result and loading-state LiveData use slots 2, 3, 5 and 6,
 * which are re-registered whenever the view model is replaced. Both child bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import util.ViewAdapters;
import app.barcode.sync.DocumentUpdateResult;

public class CalendarScreenBinding2 extends ScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;

    // one bit per variable or observed field that still needs rebinding
    private long mDirtyFlags = -1L;

    static {
        // The array has thirteen slots in all: indices 0–6 are tagged views, 7 and 8 are the
        // included bindings registered below, and 9–12 are the id-only views taken from sparseIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[] { "toolbar_simple" }, new int[] { 7 }, new int[] { ResourceIds2.toolbar_simple });
        includedLayouts.setIncludes(5, new String[] { "layout_new_update_message" }, new int[] { 8 }, new int[] { ResourceIds2.layout_new_update_message });

        // Maps views that have an id but no binding tag to their index in the mapped objects
        // array.
        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.coordinator_layout, 9);
        sparseIds.put(ViewIds.recycler_view, 10);
        sparseIds.put(ViewIds.fab, 11);
        sparseIds.put(ViewIds.overlay_frame, 12);
    }

    public CalendarScreenBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 13-entry array, which the
        // private constructor then casts into typed fields by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, sparseIds));
    }

    private CalendarScreenBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // The 7 is the number of local field slots, matching ids 0–6 handled in onFieldChange.
        super(bindingComponent, root, 7,
                (BannerMessageView) objects[2], (FrameLayout) objects[5], (MaterialCalendarView) objects[3], (CoordinatorLayout) objects[9],
                (DrawerLayout) objects[0], (FrameLayout) objects[12], (TextItemBinding2) objects[8], (ConstraintLayout) objects[1],
                (RecyclerView) objects[10], (SwipeRefreshLayout) objects[4], (FloatingActionButton) objects[11], (ThemedToolbarBinding3) objects[7], (TextView) objects[6]);

        // Clears the binding tags that mapping relied on to find these views.
        this.bannerView.setTag(null);
        this.contentFrame.setTag(null);
        this.calendarView.setTag(null);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.toolbarView);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.emptyStateView);
        this.emptyText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full invalidation so every view gets its first values on the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is the full-invalidation bit, and every mask tested in executeBindings
            // includes it, so the next pass recomputes everything.
            mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated
        // separately.
        emptyStateView.invalidateAll();
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work can sit in this binding's flags or in either child binding, and any one of
        // them is enough to return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by local slot to the handler that sets that slot's dirty
        // bit: slot n sets bit 1 << n, so slot 5 sets 0x20. Unknown slots are ignored.
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onSimpleToolbarChanged((ThemedToolbarBinding3) object, fieldId);
            case 2:
                return onRefreshingChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 3:
                return onFlagChangedB((BooleanLiveData) object, fieldId);
            case 4:
                return onToolbarChanged((TextItemBinding2) object, fieldId);
            case 5:
                return onListChanged((LiveData<DocumentUpdateResult>) object, fieldId);
            case 6:
                return onFlagChanged((BooleanLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(LiveData<ThemeColors> data, int fieldId) {
        // Only field id 0, the whole-object change, marks the binding dirty; returning true makes
        // the caller request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSimpleToolbarChanged(ThemedToolbarBinding3 simpleToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(TextItemBinding2 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Set when the view model's refresh LiveData emits, this bit drives only the refresh-enabled
     * binding under mask 0x184.
     */
    private boolean onRefreshingChanged(MediatorLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 comes from the empty-state visibility LiveData and only re-evaluates emptyText
     * visibility.
     */
    private boolean onFlagChangedB(BooleanLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 comes from the loading-state LiveData and only drives the refreshing indicator.
     */
    private boolean onFlagChanged(BooleanLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 comes from the result LiveData and only re-pushes its value into the included
     * binding.
     */
    private boolean onListChanged(LiveData<DocumentUpdateResult> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItems(@Nullable LiveData<ThemeColors> value) {
        // Registers slot 0 on the new LiveData first, so theme emissions arrive as
        // onFieldChange(0, …).
        updateLiveDataRegistration(0, value);
        this.items = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 177 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to both included bindings, so their LiveData observers
        // follow the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateView.setLifecycleOwner(lifecycleOwner);
        this.toolbarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the two known ones returns false, telling the caller the variable does
        // not belong to this layout.
        if (177 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        } else if (191 == variableId) {
            setViewModel((DocumentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DocumentViewModel value) {
        // The view model itself is not observed; bit 0x80 makes the next pass fetch its LiveData
        // fields and re-register slots 2, 3, 5 and 6 on them.
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> data = items;
        DocumentViewModel viewModel = this.viewModel;
        ThemeColors dataGetValue = null;
        int dataBannerBackgroundColor = 0;
        int dataCalendarBackgroundColor = 0;
        boolean dataRefreshingRefreshEnabled = false;
        boolean emptyTextVisible = false;
        DocumentUpdateResult documentViewModelListGetValue = null;
        boolean dataRefreshing = false;

        // Theme colors are read only when the theme changed or everything was invalidated; with no
        // LiveData or no value yet, both colors stay 0.
        if ((dirtyFlags & 0x101L) != 0) {
            if (data != null) {
                dataGetValue = data.getValue();
            }
            if (dataGetValue != null) {
                dataBannerBackgroundColor = dataGetValue.getBannerBackgroundColor();
                dataCalendarBackgroundColor = dataGetValue.getCalendarBackgroundColor();
            }
        }
        // This outer guard covers every view-model bit, and each inner block then reads just one
        // LiveData. For example, a refresh emission sets 0x4, which passes 0x184 but not 0x188,
        // 0x1a0 or 0x1c0.
        if ((dirtyFlags & 0x1ecL) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<?> dataRefreshing1 = viewModel != null ? viewModel.getRefreshLiveData() : null;
                // Re-registering slot 2 here is how the LiveData of a replaced view model becomes
                // observed.
                updateLiveDataRegistration(2, dataRefreshing1);
                // safeUnbox turns a null Boolean, from a missing view model or an unset value,
                // into false.
                dataRefreshingRefreshEnabled = ViewDataBinding.safeUnbox(dataRefreshing1 != null ? (Boolean) dataRefreshing1.getValue() : null);
            }

            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<?> documentViewModelEmptyText = viewModel != null ? viewModel.getEmptyStateVisible() : null;
                updateLiveDataRegistration(3, documentViewModelEmptyText);
                emptyTextVisible = ViewDataBinding.safeUnbox(documentViewModelEmptyText != null ? (Boolean) documentViewModelEmptyText.getValue() : null);
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<DocumentUpdateResult> documentViewModelList = viewModel != null ? viewModel.getResultLiveData() : null;
                updateLiveDataRegistration(5, documentViewModelList);
                if (documentViewModelList != null) {
                    documentViewModelListGetValue = documentViewModelList.getValue();
                }
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<?> documentViewModelLoadingState = viewModel != null ? viewModel.loadingState : null;
                updateLiveDataRegistration(6, documentViewModelLoadingState);
                dataRefreshing = ViewDataBinding.safeUnbox(documentViewModelLoadingState != null ? (Boolean) documentViewModelLoadingState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Applies the banner and calendar backgrounds, then hands the theme LiveData itself,
            // not its current value, to both included bindings.
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(dataBannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.bannerView, dataGetValue);
            ViewBindingAdapter.setBackground(this.calendarView, Converters.convertColorToDrawable(dataCalendarBackgroundColor));
            this.toolbarView.setScreenData(data);
            this.emptyStateView.setData(data);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null view model or an unset result value passes null to the included binding.
            this.toolbarView.setItem(documentViewModelListGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.bindRefreshEnabled(this.refreshLayout, dataRefreshingRefreshEnabled);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.refreshLayout.setRefreshing(dataRefreshing);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewAdapters.setVisible(this.emptyText, emptyTextVisible);
        }
        // The children run last so that the values just pushed into them are applied in the same
        // pass.
        executeBindingsOn(emptyStateView);
        executeBindingsOn(toolbarView);
    }

}
