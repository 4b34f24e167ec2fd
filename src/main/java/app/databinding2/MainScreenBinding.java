/*
 * Keeps a screen's header, banner, list, tabs, title and refresh views in step with six bound
 * variables and five LiveData values. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock,
 * recomputes just the values whose bits are set, and pushes them onto the views. Bits 0x1 to 0x10
 * track the observed LiveData slots and 0x20 to 0x200 the variables. Bit 0x400 means everything,
 * so invalidateAll makes every block run.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import res.DrawableIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;
import app.docs.FormScreenViewModel;

public class MainScreenBinding extends OfflineListBinding {

    /**
     * No included layouts are used here, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag go into slots 15 to 17 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.coordinator_layout, 15);
        sViewsWithIds.put(ViewIds.app_bar_layout, 16);
        sViewsWithIds.put(ViewIds.nested_scroll_view, 17);
    }
    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll narrows it to 0x400; it
     * is guarded by this because setters may run on other threads.
     */
    private long mDirtyFlags = -1;

    public MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects 18 views into an array indexed by slot, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many LiveData slots this binding observes, matching the
        // slots 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            , (com.zennetec.mobilesky.ui.core.views.SwipelessViewPager) bindings[13]
            );
        // The binding tags were needed only by mapBindings to locate each view, so clearing them
        // frees the tags for other code.
        this.bannerView.setTag(null);
        this.headerFrame.setTag(null);
        this.cloudView.setTag(null);
        this.divider.setTag(null);
        this.emptyFrame.setTag(null);
        this.tabContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);
        this.overlayFrame.setTag(null);
        this.loadingFrame.setTag(null);
        this.refreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets up the first full pass, so the first executeBindings applies every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of each change mask tested in
                // executeBindings and so already covers the other bits.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setViewModel((FormScreenViewModel) variable);
        }
        else if (177 == variableId) {
            setDataLiveData((LiveData) variable);
        }
        else if (171 == variableId) {
            setFlagC((Boolean) variable);
        }
        else if (70 == variableId) {
            setFlagB((Boolean) variable);
        }
        else if (67 == variableId) {
            setFlagA((Boolean) variable);
        }
        else if (75 == variableId) {
            setFlagD((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FormScreenViewModel ViewModel) {
        // The view model's LiveData are re-registered in executeBindings, not here, once bit 0x20
        // is seen.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setDataLiveData(LiveData<ThemeColors> DataLiveData) {
        // Moves the slot 0 observer to the new LiveData before storing it, so changes to the old
        // one stop marking bit 0x1.
        updateLiveDataRegistration(0, DataLiveData);
        this.mDataLiveData = DataLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setFlagC(Boolean HasTabs) {
        this.mFlagC = HasTabs;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setFlagB(Boolean ListMode) {
        this.mFlagB = ListMode;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setFlagA(Boolean Offline) {
        this.mFlagA = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setFlagD(Boolean Refreshing) {
        this.mFlagD = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is theme colors, 1
        // network-unavailable, 2 sticky segment visibility, 3 sticky segment title, and 4 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeSwipeDisabled((LiveData) object, fieldId);
            case 2 :
                return onChangeStickySegmentVisible((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeStickySegment((LiveData) object, fieldId);
            case 4 :
                return onChangeLoading((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickySegment(LiveData<String> StickySegment, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty. Returning true lets
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeLoading(BooleanLiveData Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeStickySegmentVisible(BooleanLiveData StickySegmentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSwipeDisabled(LiveData<Boolean> SwipeDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeDataLiveData(LiveData<ThemeColors> DataLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once, after the snapshot, so the whole pass works from one set of
        // values.
        FormScreenViewModel viewModel = this.mViewModel;
        LiveData<ThemeColors> dataLiveData = this.mDataLiveData;
        Boolean hasTabs = this.mFlagC;
        Boolean listMode = this.mFlagB;
        Boolean offline = this.mFlagA;
        Boolean refreshing = this.mFlagD;
        Drawable noForeground = null;
        boolean defaultTabsVisible = false;
        boolean swipeEnabled;
        boolean stickySegmentVisible;
        String stickySegment;
        boolean loading;
        // 0x43e joins invalidate-all, the view model bit 0x20 and the four view model LiveData
        // bits. A new view model needs every one of those LiveData looked up and registered again.
        if ((0x43eL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x422L) != 0) {
                LiveData<Boolean> viewModelNetworkUnavailableLiveData;
                if (viewModel != null) {
                    viewModelNetworkUnavailableLiveData = viewModel.getNetworkUnavailableLiveData();
                } else {
                    viewModelNetworkUnavailableLiveData = null;
                }
                // With no view model, null is registered in slot 1, which drops the previous
                // observer.
                updateLiveDataRegistration(1, viewModelNetworkUnavailableLiveData);
                // swipeEnabled is the negation of the network-unavailable value, with null read as
                // false. A value of true gives false, while null or false gives true.
                swipeEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelNetworkUnavailableLiveData != null
                        ? viewModelNetworkUnavailableLiveData.getValue() : null)));
            } else {
                swipeEnabled = false;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                LiveData stickySegmentVisibleData;
                if (viewModel != null) {
                    stickySegmentVisibleData = viewModel.getStickySegmentVisible();
                } else {
                    stickySegmentVisibleData = null;
                }
                updateLiveDataRegistration(2, stickySegmentVisibleData);
                // A null LiveData or a null value gives false through safeUnbox, so the title view
                // is hidden when there is no sticky segment state.
                stickySegmentVisible = ViewDataBinding.safeUnbox(stickySegmentVisibleData != null
                        ? (Boolean) stickySegmentVisibleData.getValue() : null);
            } else {
                stickySegmentVisible = false;
            }
            if ((dirtyFlags & 0x428L) != 0) {
                LiveData<String> stickySegmentData;
                if (viewModel != null) {
                    stickySegmentData = viewModel.getStickySegmentTitle();
                } else {
                    stickySegmentData = null;
                }
                updateLiveDataRegistration(3, stickySegmentData);
                if (stickySegmentData != null) {
                    stickySegment = stickySegmentData.getValue();
                } else {
                    stickySegment = null;
                }
            } else {
                stickySegment = null;
            }
            if ((dirtyFlags & 0x430L) != 0) {
                LiveData loadingData;
                if (viewModel != null) {
                    // loadingState is read as a field rather than through a getter, and it is
                    // observed in slot 4 so that later loading changes set bit 0x10.
                    loadingData = viewModel.loadingState;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
        } else {
            stickySegment = null;
            loading = false;
            swipeEnabled = false;
            stickySegmentVisible = false;
        }
        ThemeColors dataLiveDataValue;
        int bannerBackgroundColor;
        int backgroundColor;
        int screenHeaderColor;
        int dividerColor;
        int textColor;
        int screenHeaderTextColor;
        // The labeled block lets a non-null theme skip the zeroing below with break. Every color
        // is therefore 0 both when the theme bit is clear and when its LiveData or value is null.
        themeRead: {
            if ((dirtyFlags & 0x401L) != 0) {
                if (dataLiveData != null) {
                    dataLiveDataValue = dataLiveData.getValue();
                } else {
                    dataLiveDataValue = null;
                }
                if (dataLiveDataValue != null) {
                    bannerBackgroundColor = dataLiveDataValue.getBannerBackgroundColor();
                    backgroundColor = dataLiveDataValue.getBackgroundColor();
                    screenHeaderColor = dataLiveDataValue.getScreenHeaderColor();
                    textColor = dataLiveDataValue.getTextColor();
                    dividerColor = dataLiveDataValue.getDividerColor();
                    screenHeaderTextColor = dataLiveDataValue.getScreenHeaderTextColor();
                    break themeRead;
                }
            } else {
                dataLiveDataValue = null;
            }
            // Color 0 converts to a fully transparent drawable, so a missing theme clears the
            // backgrounds instead of keeping the old ones.
            bannerBackgroundColor = 0;
            backgroundColor = 0;
            screenHeaderColor = 0;
            dividerColor = 0;
            textColor = 0;
            screenHeaderTextColor = 0;
        }
        // list mode hides the divider; tabs are shown only outside list mode
        long listModeDirtyFlags = dirtyFlags & 0x4c0L;
        boolean listModeValue;
        boolean notListMode;
        boolean dividerVisible;
        // 0x4c0 covers invalidate-all, FlagB and FlagC. Tab visibility depends on both flags, so
        // the list mode value is computed whenever either one changes.
        if (listModeDirtyFlags != 0) {
            // A null FlagB counts as false, so notListMode is true.
            listModeValue = ViewDataBinding.safeUnbox(listMode);
            notListMode = !listModeValue;
            if (listModeDirtyFlags != 0) {
                if (notListMode) {
                    // Bit 0x1000 is local to this pass and gates the read of FlagC below, so FlagC
                    // is unboxed only when not in list mode.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // 0x480 limits the divider to invalidate-all or a FlagB change. For example,
            // setFlagB(true) sets 0x80, notListMode becomes false, and the divider is hidden while
            // the list and footer are shown.
            dividerVisible = (dirtyFlags & 0x480L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(notListMode)) : false;
        } else {
            listModeValue = false;
            notListMode = false;
            dividerVisible = false;
        }
        // 0x500 is FlagA or invalidate-all; a null FlagA reads as false.
        long offlineDirtyFlags = dirtyFlags & 0x500L;
        boolean offlineValue;
        Drawable headerForeground;
        if (offlineDirtyFlags != 0) {
            offlineValue = ViewDataBinding.safeUnbox(offline);
            if (offlineDirtyFlags != 0) {
                dirtyFlags |= offlineValue ? 0x4000L : 0x2000L;
            }
            // The overlay drawable is loaded from headerFrame's context only while offline.
            // Otherwise the foreground becomes null, which clears any earlier overlay.
            headerForeground = offlineValue ? AppCompatResources.getDrawable(headerFrame.getContext(), DrawableIds.modified_offline_overlay) : noForeground;
        } else {
            headerForeground = null;
            offlineValue = false;
        }
        long refreshingDirtyFlags = dirtyFlags & 0x600L;
        // 0x600 is FlagD or invalidate-all, and a null FlagD reads as false, which hides the
        // loading frame.
        boolean progressVisible = refreshingDirtyFlags != 0 ? ViewDataBinding.safeUnbox(refreshing) : false;
        boolean hasTabsValue = (dirtyFlags & 0x1000L) != 0 ? ViewDataBinding.safeUnbox(hasTabs) : false;
        long tabsDirtyFlags = dirtyFlags & 0x4c0L;
        // Example: after invalidateAll with FlagB false and FlagC true, notListMode is true, bit
        // 0x1000 is set, hasTabsValue is true, and the tab layout is shown. With FlagB true the
        // tabs are hidden whatever FlagC holds.
        boolean tabsVisible = tabsDirtyFlags != 0 && notListMode ? hasTabsValue : defaultTabsVisible;
        if ((dirtyFlags & 0x401L) != 0) {
            // Every themed view is repainted together when the theme bit or invalidate-all is set.
            // The banner and tab layout adapters get the ThemeColors object itself, which may be
            // null.
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.bannerView, dataLiveDataValue);
            ViewBindingAdapter.setBackground(this.headerFrame, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.emptyFrame, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.overlayFrame, Converters.convertColorToDrawable(backgroundColor));
            BindingAdapters.bindTabLayoutTheme(this.tabLayout, dataLiveDataValue);
            this.titleView.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(screenHeaderColor));
            this.toolbar.setTitleTextColor(screenHeaderTextColor);
            ViewBindingAdapter.setBackground(this.viewPager, Converters.convertColorToDrawable(backgroundColor));
        }
        // The cloud view and the header overlay both follow FlagA, so they always change in the
        // same pass.
        if ((dirtyFlags & 0x500L) != 0) {
            ViewUtils.setVisible(this.cloudView, offlineValue);
            this.headerFrame.setForeground(headerForeground);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            ViewUtils.setVisible(this.divider, dividerVisible);
            // The list and footer use the list mode value directly, while the divider uses its
            // negation.
            ViewUtils.setVisible(this.recyclerView, listModeValue);
            ViewUtils.setVisible(this.footerLayout, listModeValue);
        }
        if (refreshingDirtyFlags != 0) {
            ViewUtils.setVisible(this.loadingFrame, progressVisible);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            // Runs when the view model or its network-unavailable value changes.
            BindingAdapters.bindRefreshEnabled(this.refreshLayout, swipeEnabled);
        }
        if ((0x430L & dirtyFlags) != 0) {
            // Drives the refresh spinner from the view model's loading value, separately from the
            // loadingFrame, which follows FlagD.
            this.refreshLayout.setRefreshing(loading);
        }
        if (tabsDirtyFlags != 0) {
            ViewUtils.setVisible(this.tabLayout, tabsVisible);
        }
        if ((0x428L & dirtyFlags) != 0) {
            // The sticky segment title and its visibility use separate bits, so a new title does
            // not reshow a hidden title view.
            TextViewBindingAdapter.setText(this.titleView, stickySegment);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            ViewUtils.setVisible(this.titleView, stickySegmentVisible);
        }
    }
}
