/*
 * Binds a list screen layout to a theme LiveData and a PushSettingsViewModel, and keeps an
 * included toolbar binding in step. Setters and observer callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, reads only the values whose bits
 * are set and pushes them into the views. The model itself is not observed: its five LiveData and
 * ObservableBoolean members are registered on local slots 2 to 6 each time executeBindings reads
 * them, so a new model moves all those observers in one pass. The toolbar child is invalidated,
 * given the lifecycle owner and executed together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.BindingAdapters;
import app.domain.PushSettingsViewModel;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public class ListScreenBindingImpl extends RefreshListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 for the theme LiveData (slot 0), 0x2 for the toolbar child (slot 1), 0x4 to
     * 0x40 for the model's observables on slots 2 to 6, 0x80 for the model and 0x100 for a full
     * rebind. The field starts as all ones, and the constructor's invalidateAll resets it to
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // mapBindings fills eight binding slots. The root view at slot 0 holds an include of
        // toolbar_simple, and that include's binding goes in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_simple"},
                new int[]{6},
                new int[]{LayoutIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its view id and stored in slot 7.
        sViewsWithIds.put(ViewIds.recycler_view, 7);
    }

    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the eight-element array that the
        // private constructor casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingItems) {
        // 7 is the number of local observable slots, matching ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
                , (BannerMessageView) bindingItems[1]
                , (ConstraintLayout) bindingItems[0]
                , (ProgressBar) bindingItems[5]
                , (RecyclerView) bindingItems[7]
                , (SwipeRefreshLayout) bindingItems[2]
                , (ThemedToolbarBinding3) bindingItems[6]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingItems[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingItems[4]
        );
        // Clears the tags that mapBindings used to find each bound view.
        this.banner.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBinding);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 makes every block in executeBindings run, since every mask tested there
            // includes it.
            mDirtyFlags = 256;
        }
        // The child is invalidated as well, so a full rebind also refreshes the toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then the toolbar child, so pending work in
            // either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 177 goes to setState and 191 to setModel. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        } else if (191 == variableId) {
            setModel((PushSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> state) {
        // Moves the slot 0 observer from the old LiveData to the new one before the field changes.
        // A null argument leaves no observer, so only the current instance triggers
        // onStateChanged.
        updateLiveDataRegistration(0, state);
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable PushSettingsViewModel ListState) {
        // There is no registration here, unlike setState. The model's inner observables are
        // registered in executeBindings, because bit 0x80 makes each of their blocks run.
        this.model = ListState;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner decides when LiveData observers are active, so the toolbar child is
        // given the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an object was registered on, and each handler sets that slot's
        // dirty bit. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
            case 2:
                return onEmptyChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onRefreshingChanged((LiveData<Boolean>) object, fieldId);
            case 4:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(LiveData<ThemeColors> State, int fieldId) {
        // Only fieldId 0, a change of the whole object, is acted on. Any other field id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ThemedToolbarBinding3 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, which executeBindings fills with the model's getOfflineBanner LiveData. Bit
     * 0x4 reruns only that read and the bindRefreshEnabled call.
     */
    private boolean onEmptyChanged(LiveData<Boolean> OfflineBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, which holds the getEmptyState LiveData. Bit 0x8 reruns the title visibility.
     */
    private boolean onRefreshingChanged(LiveData<Boolean> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, which holds the getLoadedState LiveData. Bit 0x10 reruns the subtitle
     * visibility.
     */
    private boolean onLoadingChanged(LiveData<Boolean> LoadedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, which holds the isSubmitting observable. Bit 0x20 reruns the progress bar
     * and refresh layout visibility.
     */
    private boolean onVisibleChanged(ObservableBoolean IsSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, which holds the isRefreshing observable. Bit 0x40 reruns setRefreshing.
     */
    private boolean onEnabledChanged(ObservableBoolean IsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers a new rebind, instead of being
        // wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so that a setter running on another thread cannot swap
        // them partway through the pass.
        LiveData<ThemeColors> state = this.state;
        PushSettingsViewModel listState = model;
        ThemeColors stateValueTheme = null;
        int bannerBackgroundColor = 0;
        int backgroundColor = 0;
        LiveData<Boolean> listStateOfflineBanner = null;
        LiveData<Boolean> listStateEmptyState = null;
        LiveData<Boolean> listStateLoadedState = null;
        ObservableBoolean listStateIsSubmitting = null;
        ObservableBoolean listStateIsRefreshing = null;
        boolean offlineBannerValue = false;
        boolean emptyStateValue = false;
        boolean loadedStateValue = false;
        boolean isSubmitting = false;
        boolean isNotSubmitting = false;
        boolean isRefreshing = false;
        // Theme values are read when the theme LiveData changed or on a full rebind. If there is
        // no LiveData or no value yet, both colors stay 0, which convertColorToDrawable turns into
        // a transparent background.
        if ((dirtyFlags & 0x101L) != 0) {
            if (state != null) {
                // read state.getValue()
                stateValueTheme = state.getValue();
            }

            if (stateValueTheme != null) {
                bannerBackgroundColor = stateValueTheme.getBannerBackgroundColor();
                backgroundColor = stateValueTheme.getBackgroundColor();
            }
        }
        // 0x1fc means any model-related bit is set. Each inner block tests its own bit plus 0x180,
        // so a new model or a full rebind rereads all five values. An isRefreshing change alone
        // (0x40) reruns only the 0x1c0 block.
        if ((dirtyFlags & 0x1fcL) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                if (listState != null) {
                    // read listState.getOfflineBanner()
                    listStateOfflineBanner = listState.getOfflineBanner();
                }
                // Re-registering on every pass points slot 2 at whatever LiveData the current
                // model returns, and null drops the observer. safeUnbox maps a null value to
                // false.
                updateLiveDataRegistration(2, listStateOfflineBanner);
                offlineBannerValue = ViewDataBinding.safeUnbox(listStateOfflineBanner != null ? listStateOfflineBanner.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (listState != null) {
                    // read listState.getEmptyState()
                    listStateEmptyState = listState.getEmptyState();
                }
                updateLiveDataRegistration(3, listStateEmptyState);
                emptyStateValue = ViewDataBinding.safeUnbox(listStateEmptyState != null ? listStateEmptyState.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (listState != null) {
                    // read listState.getLoadedState()
                    listStateLoadedState = listState.getLoadedState();
                }
                updateLiveDataRegistration(4, listStateLoadedState);
                loadedStateValue = ViewDataBinding.safeUnbox(listStateLoadedState != null ? listStateLoadedState.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (listState != null) {
                    // read listState.isSubmitting()
                    listStateIsSubmitting = listState.isSubmitting();
                }
                updateRegistration(5, listStateIsSubmitting);
                if (listStateIsSubmitting != null) {
                    isSubmitting = listStateIsSubmitting.get();
                }
                // With no model or no observable, isSubmitting is false, so the progress bar is
                // hidden and the refresh layout is shown. The two views are always given opposite
                // values.
                isNotSubmitting = !isSubmitting;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (listState != null) {
                    // read listState.isRefreshing()
                    listStateIsRefreshing = listState.isRefreshing();
                }
                updateRegistration(6, listStateIsRefreshing);
                if (listStateIsRefreshing != null) {
                    isRefreshing = listStateIsRefreshing.get();
                }
            }
        }
        // For example, setState alone leaves only 0x1 set, so this block and the theme read run
        // while all five model blocks are skipped.
        if ((dirtyFlags & 0x101L) != 0) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.banner, stateValueTheme);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            // The toolbar receives the LiveData itself rather than the unwrapped theme.
            this.toolbarBinding.setData(state);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewAdapters.setVisible(this.progressBar, isSubmitting);
            ViewAdapters.setVisible(this.refreshLayout, isNotSubmitting);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.refreshLayout.setRefreshing(isRefreshing);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // bindRefreshEnabled is fed the getOfflineBanner value that was read under bit 0x4.
            BindingAdapters.bindRefreshEnabled(this.refreshLayout, offlineBannerValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewAdapters.setVisible(this.title, emptyStateValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewAdapters.setVisible(this.subtitle, loadedStateValue);
        }
        // Runs the toolbar's own pending bindings now, after setData above, so the child binds
        // with the LiveData just passed in.
        executeBindingsOn(this.toolbarBinding);
    }
}
