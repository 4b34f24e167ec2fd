/*
 * Binds a list screen's views to two variables: a LiveData of ThemeColors and a
 * ListTemplateViewModel. The setters and the LiveData change callbacks each OR one bit into
 * dirtyFlags under the object lock and ask for a rebind. executeBindings then takes and clears
 * those bits, reads only the values whose bits are set, and pushes colors, visibility, text and
 * refresh state to the views. It finishes by running the two contained bindings, which also
 * receive the lifecycle owner and invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.barcode.sync.DocumentUpdateResult;
import app.binding.BindingAdapters;
import app.listtemplate.ListTemplateViewModel;
import app.livedata.BooleanLiveData;
import app.res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

/**
 * Dirty bits: 0x1 is statusData, 0x2 to 0x1000 are the view model's LiveData slots 1 to 12, 0x2000
 * is the view model itself, and 0x4000 is a full invalidation; higher bits are set only while
 * executeBindings runs.
 */
public class ListTemplateBinding extends HomeScreenBinding {
    /**
     * Sized for the same 25 slots that mapBindings fills, so include indices 16, 17 and 24 must
     * stay below 25.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(25);
    /**
     * Maps view ids to the slot each view is stored in, for views found by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4000 before
     * any bind runs.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 13 is kept here and not passed to the parent; it receives the title or subtitle text
     * and the subtitle color.
     */
    private final TextView titleView;

    static {
        // The view in slot 1 hosts the toolbar_simple include, whose binding lands in slot 16; the
        // lines below do the same for slot 8 into 17 and for slot 10 into 24.
        includedLayouts.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{16}, new int[]{R.layout.toolbar_simple});
        includedLayouts.setIncludes(8, new String[]{"layout_new_update_message"}, new int[]{17}, new int[]{R.layout.layout_new_update_message});
        includedLayouts.setIncludes(10, new String[]{"scroll_to_top_bar"}, new int[]{24}, new int[]{R.layout.scroll_to_top_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.coordinator, 18);
        viewIdMap.put(R.id.secondary_list, 19);
        viewIdMap.put(R.id.overlay_container, 20);
        viewIdMap.put(R.id.empty_container, 21);
        viewIdMap.put(R.id.reload_button, 22);
        viewIdMap.put(R.id.subtitle_bar, 23);
    }

    public ListTemplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the total slot count. Slots 16, 17 and 24 hold the bindings of the included
        // layouts, and slots 18 to 23 are views found only by their id through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap));
    }

    /**
     * Receives the slot array from mapBindings; each cast must match the view type at that slot,
     * or construction fails with a ClassCastException.
     */
    private ListTemplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 13 is the number of observable local fields, matching the cases 0 to 12 handled in
        // onFieldChange.
        super(bindingComponent, root, 13, (TextView) objects[14], (BannerMessageView) objects[2], (TextView) objects[4], (TextView) objects[5], (ConstraintLayout) objects[8], (CoordinatorLayout) objects[18], (LinearLayout) objects[12], (DrawerLayout) objects[0], (FrameLayout) objects[10], (FrameLayout) objects[11], (FrameLayout) objects[20], (LinearLayout) objects[15], (TabLayout) objects[6], (ConstraintLayout) objects[1], (TextItemBinding2) objects[17], (RecyclerView) objects[9], (RecyclerView) objects[19], (LinearLayout) objects[3], (SwipeRefreshLayout) objects[7], (ThemedToolbarBinding3) objects[16], (FrameLayout) objects[21], (ImageButton) objects[22], (LinearLayout) objects[23], (ButtonBinding) objects[24]);
        // Clears the tag each view carried so mapBindings could find it, leaving the tag free for
        // other use.
        this.titleText.setTag(null);
        this.bannerView.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toolbarContainer.setTag(null);
        this.drawerLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.headerContainer.setTag(null);
        this.titleView = (TextView) objects[13];
        this.titleView.setTag(null);
        // Makes the included binding a child of this one, so it follows this binding's rebind
        // scheduling.
        setContainedBinding(this.chartInclude);
        this.listContainer.setTag(null);
        this.firstList.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.toolbarInclude);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first executeBindings to run every step, since 0x4000 is part of each
        // top-level mask.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; each case sets that
        // slot's dirty bit, and a true result asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeStatusData((LiveData) object, fieldId);
            case 1:
                return onChangeNavigationState((LiveData) object, fieldId);
            case 2:
                return onChangeNavigationStateRefreshingState((MediatorLiveData) object, fieldId);
            case 3:
                return onChangeNavigationStateShowEmptyView((BooleanLiveData) object, fieldId);
            case 4:
                return onChangeNavigationStateSubtitle2((LiveData) object, fieldId);
            case 5:
                return onChangeToolbar((ThemedToolbarBinding3) object, fieldId);
            case 6:
                return onChangeNavigationStateShowList((BooleanLiveData) object, fieldId);
            case 7:
                return onChangeTextItem((TextItemBinding2) object, fieldId);
            case 8:
                return onChangeNavigationStateHasFooter((MutableLiveData) object, fieldId);
            case 9:
                return onChangeNavigationStateIsRefreshEnabled((BooleanLiveData) object, fieldId);
            case 10:
                return onChangeNavigationStateResult((LiveData) object, fieldId);
            case 11:
                return onChangeNavigationStateIsLoading((BooleanLiveData) object, fieldId);
            case 12:
                return onChangeNavigationStateTitleLiveData2((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The handlers below share one pattern: slot n sets bit 1 << n, so slot 0 sets 0x1 and slot 12
     * sets 0x1000.
     */
    private boolean onChangeStatusData(LiveData<ThemeColors> liveData, int fieldId) {
        // Only a change reported with field id 0 marks the binding dirty; any other id is ignored
        // and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeNavigationState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeNavigationStateRefreshingState(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeNavigationStateShowEmptyView(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeNavigationStateSubtitle2(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slots 5 and 7 set bits 0x20 and 0x80, which none of the masks in executeBindings tests.
     */
    private boolean onChangeToolbar(ThemedToolbarBinding3 themedToolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeNavigationStateShowList(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeTextItem(TextItemBinding2 textItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeNavigationStateHasFooter(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeNavigationStateIsRefreshEnabled(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeNavigationStateResult(LiveData<DocumentUpdateResult> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeNavigationStateIsLoading(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeNavigationStateTitleLiveData2(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public void setStatusData(LiveData<ThemeColors> statusData) {
        // Observes the new LiveData in slot 0, so later value changes reach onChangeStatusData and
        // set bit 0x1.
        updateLiveDataRegistration(0, statusData);
        this.mStatusData = statusData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 177 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setNavigationState(ListTemplateViewModel navigationState) {
        // The view model object is not observed itself; its LiveData members are registered one by
        // one inside executeBindings.
        this.mNavigationState = navigationState;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes and clears the bits atomically, so any change arriving during the bind sets fresh
        // bits and causes another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> statusData = this.mStatusData;
        ListTemplateViewModel viewModel = this.mNavigationState;
        ThemeColors themeColors;
        int bannerColor;
        int surfaceColor;
        int backgroundColor;
        int titleTextColor;
        int subtitleColor;
        int buttonTextColor;
        int shadowColor;
        // 0x4001 is statusData plus full invalidation. A null statusData or null value yields null
        // colors, so every color below falls back to 0.
        if ((flags & 0x4001L) != 0) {
            themeColors = statusData != null ? statusData.getValue() : null;
        } else {
            themeColors = null;
        }
        if (themeColors != null && (flags & 0x4001L) != 0) {
            bannerColor = themeColors.getBannerColor();
            surfaceColor = themeColors.getSurfaceColor();
            backgroundColor = themeColors.getBackgroundColor();
            titleTextColor = themeColors.getTitleTextColor();
            subtitleColor = themeColors.getSubtitleColor();
            buttonTextColor = themeColors.getButtonTextColor();
            shadowColor = themeColors.getShadowColor();
        } else {
            shadowColor = 0;
            buttonTextColor = 0;
            subtitleColor = 0;
            titleTextColor = 0;
            backgroundColor = 0;
            surfaceColor = 0;
            bannerColor = 0;
        }
        boolean busy;
        LiveData<Boolean> busyData;
        boolean itemPager;
        boolean refreshing;
        boolean notLoading;
        boolean refreshEnabled;
        Boolean busyValue;
        boolean sectionVisible;
        DocumentUpdateResult documentUpdateResult;
        boolean noFooter;
        boolean hasFooter;
        boolean loading;
        // 0x7f5e covers bits 0x2 through 0x4000 except 0x1, 0x20 and 0x80, meaning any change
        // touching the view model. The masks inside add 0x6000, so a new view model or a full
        // invalidation rereads every value.
        if ((flags & 0x7f5eL) != 0) {
            if ((flags & 0x6002L) != 0) {
                // Reregisters slot 1 on each pass so that, after the view model is replaced, the
                // binding follows the new LiveData. safeUnbox turns a null value into false.
                LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(1, isLoading);
                loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!loading));
            } else {
                loading = false;
                notLoading = false;
            }
            if ((flags & 0x6004L) != 0) {
                LiveData<Boolean> isRefreshEnabled = viewModel != null ? viewModel.isRefreshEnabled() : null;
                updateLiveDataRegistration(2, isRefreshEnabled);
                refreshEnabled = ViewDataBinding.safeUnbox(isRefreshEnabled != null ? isRefreshEnabled.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            if ((flags & 0x6008L) != 0) {
                LiveData<Boolean> refreshingState = viewModel != null ? viewModel.refreshingState : null;
                updateLiveDataRegistration(3, refreshingState);
                refreshing = ViewDataBinding.safeUnbox(refreshingState != null ? refreshingState.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((flags & 0x6040L) != 0) {
                LiveData<Boolean> footerData = viewModel != null ? viewModel.hasFooter() : null;
                updateLiveDataRegistration(6, footerData);
                hasFooter = ViewDataBinding.safeUnbox(footerData != null ? footerData.getValue() : null);
                noFooter = ViewDataBinding.safeUnbox(Boolean.valueOf(!hasFooter));
            } else {
                hasFooter = false;
                noFooter = false;
            }
            if ((flags & 0x6100L) != 0) {
                LiveData<Boolean> isVisibleSection = viewModel != null ? viewModel.isVisibleSection() : null;
                updateLiveDataRegistration(8, isVisibleSection);
                sectionVisible = ViewDataBinding.safeUnbox(isVisibleSection != null ? isVisibleSection.getValue() : null);
            } else {
                sectionVisible = false;
            }
            // 0x7210 groups the busy, subtitle and title slots with the view model and
            // invalidation bits, because the title text depends on all three.
            long busyFlags = flags & 0x7210L;
            if (busyFlags != 0) {
                busyData = viewModel != null ? viewModel.isBusy() : null;
                updateLiveDataRegistration(9, busyData);
                busyValue = busyData != null ? busyData.getValue() : null;
                busy = ViewDataBinding.safeUnbox(busyValue);
                if (busyFlags != 0) {
                    // Records the branch taken: 0x40000 when busy, 0x20000 when not. Only the
                    // 0x20000 branch reads isEmptyList below.
                    flags = busy ? flags | 0x40000L : flags | 0x20000L;
                }
            } else {
                busyValue = null;
                busyData = null;
                busy = false;
            }
            if ((flags & 0x6400L) != 0) {
                LiveData<DocumentUpdateResult> result = viewModel != null ? viewModel.getResult() : null;
                updateLiveDataRegistration(10, result);
                documentUpdateResult = result != null ? result.getValue() : null;
            } else {
                documentUpdateResult = null;
            }
            // 0x6a00 is the item pager slot (0x800) plus busy (0x200); 0x10000000 marks item pager
            // true, and only then is busy reread below.
            long pagerFlags = flags & 0x6a00L;
            if (pagerFlags != 0) {
                LiveData<Boolean> itemPagerData = viewModel != null ? viewModel.getItemPager() : null;
                updateLiveDataRegistration(11, itemPagerData);
                itemPager = ViewDataBinding.safeUnbox(itemPagerData != null ? itemPagerData.getValue() : null);
                if (pagerFlags != 0) {
                    flags = itemPager ? flags | 0x10000000L : flags | 0x8000000L;
                }
            } else {
                itemPager = false;
            }
        } else {
            notLoading = false;
            itemPager = false;
            hasFooter = false;
            loading = false;
            busyValue = null;
            documentUpdateResult = null;
            sectionVisible = false;
            noFooter = false;
            busy = false;
            busyData = null;
            refreshEnabled = false;
            refreshing = false;
        }
        // Bits above 0x4000 record which branch each conditional expression took.
        if ((flags & 0x10000000L) != 0) {
            // Reads isBusy again so that busy is current when the item pager is on, even if the
            // busy bits were clear in this pass.
            LiveData<Boolean> isBusy = viewModel != null ? viewModel.isBusy() : busyData;
            updateLiveDataRegistration(9, isBusy);
            busy = ViewDataBinding.safeUnbox(isBusy != null ? isBusy.getValue() : busyValue);
            if ((flags & 0x7210L) != 0) {
                flags = busy ? flags | 0x40000L : flags | 0x20000L;
            }
        }
        long pagerFlags = flags & 0x6a00L;
        boolean pagerAndBusy;
        if (pagerFlags != 0) {
            // pagerAndBusy is true only when both item pager and busy are true; for example pager
            // true and busy false gives false and sets 0x80000.
            pagerAndBusy = itemPager ? busy : false;
            if (pagerFlags != 0) {
                flags = pagerAndBusy ? flags | 0x100000L : flags | 0x80000L;
            }
        } else {
            pagerAndBusy = false;
        }
        boolean emptyList;
        boolean notEmptyList;
        // The empty check runs only when busy is false. When busy is true, notEmptyList stays
        // false here but is not used, because busyOrNotEmpty is already true.
        if ((flags & 0x20000L) != 0) {
            emptyList = viewModel != null ? viewModel.isEmptyList() : false;
            notEmptyList = !emptyList;
        } else {
            emptyList = false;
            notEmptyList = false;
        }
        boolean showFooter;
        // showFooter is read from the view model only when pagerAndBusy is true, otherwise it
        // stays false.
        if ((flags & 0x100000L) != 0 && viewModel != null) {
            showFooter = viewModel.showFooter;
        } else {
            showFooter = false;
        }
        boolean busyOrNotEmpty;
        if ((flags & 0x7210L) != 0) {
            // busyOrNotEmpty is busy OR a non-empty list. For example, busy false with an empty
            // list gives false and sets 0x800000, so the subtitle is read instead of the title.
            busyOrNotEmpty = busy ? true : notEmptyList;
            if ((flags & 0x6200L) != 0) {
                flags = busyOrNotEmpty ? flags | 0x10000L : flags | 0x8000L;
            }
            if ((flags & 0x7210L) != 0) {
                flags = busyOrNotEmpty ? flags | 0x1000000L : flags | 0x800000L;
            }
        } else {
            busyOrNotEmpty = false;
        }
        long footerFlags = flags & 0x6a00L;
        boolean pagerFooter;
        if (footerFlags != 0) {
            // pagerFooter is true only when item pager, busy and showFooter are all true; 0x400000
            // records that case.
            pagerFooter = pagerAndBusy ? showFooter : false;
            if (footerFlags != 0) {
                flags |= pagerFooter ? 0x400000L : 0x200000L;
            }
        } else {
            pagerFooter = false;
        }
        String subtitle;
        // The subtitle LiveData is read and registered only when busyOrNotEmpty was false.
        if ((flags & 0x800000L) != 0) {
            LiveData<String> subtitleData = viewModel != null ? viewModel.getSubtitle() : null;
            updateLiveDataRegistration(4, subtitleData);
            subtitle = subtitleData != null ? subtitleData.getValue() : null;
        } else {
            subtitle = null;
        }
        // When pagerFooter is true, busy is true, so the list check was skipped above; it is
        // redone here for the list visibility.
        if ((flags & 0x400000L) != 0) {
            notEmptyList = !(viewModel != null ? viewModel.isEmptyList() : emptyList);
        }
        // This covers the busyOrNotEmpty path, where showFooter may not have been read through the
        // pager branch.
        if ((flags & 0x10000L) != 0 && viewModel != null) {
            showFooter = viewModel.showFooter;
        }
        String title;
        // The title LiveData is read and registered only when busyOrNotEmpty was true, so one pass
        // reads either the title or the subtitle, never both.
        if ((flags & 0x1000000L) != 0) {
            LiveData<String> titleLiveData2 = viewModel != null ? viewModel.getTitleLiveData2() : null;
            updateLiveDataRegistration(12, titleLiveData2);
            title = titleLiveData2 != null ? titleLiveData2.getValue() : null;
        } else {
            title = null;
        }
        // titleText shows only when busy or the list has items and showFooter is true. For
        // example, an empty list that is not busy hides it whatever showFooter holds.
        boolean titleVisible = (flags & 0x6200L) != 0 && busyOrNotEmpty ? showFooter : false;
        long visibilityFlags = flags & 0x6a00L;
        int recyclerVisibility;
        if (visibilityFlags != 0) {
            // A false pagerFooter forces notEmptyList off, so firstList shows only when pager,
            // busy and showFooter are true and the list is not empty.
            if (!pagerFooter) {
                notEmptyList = false;
            }
            if (visibilityFlags != 0) {
                flags |= notEmptyList ? 0x4000000L : 0x2000000L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, pager true, busy true, showFooter
            // true and a non-empty list gives 0; any one false gives 8.
            recyclerVisibility = notEmptyList ? 0 : 8;
        } else {
            recyclerVisibility = 0;
        }
        long textFlags = flags & 0x7210L;
        // Same choice as above: title when busy or not empty, subtitle otherwise, and null when no
        // related bit changed. The setText below is also skipped in that last case.
        String titleViewText = textFlags != 0 ? (busyOrNotEmpty ? title : subtitle) : null;
        if ((flags & 0x6200L) != 0) {
            ViewUtils.setVisible(this.titleText, titleVisible);
        }
        // Applies every theme color at once, so a change to any color rewrites all of these views.
        if ((flags & 0x4001L) != 0) {
            this.titleText.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bannerColor));
            BindingAdapters.bindBannerTheme(this.bannerView, themeColors);
            ViewBindingAdapter.setBackground(this.subtitleText, Converters.convertColorToDrawable(surfaceColor));
            this.subtitleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.descriptionText, Converters.convertColorToDrawable(surfaceColor));
            this.descriptionText.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(backgroundColor));
            BindingAdapters.bindTabLayoutTheme(this.tabLayout, themeColors);
            this.titleView.setTextColor(subtitleColor);
            this.chartInclude.setScreenData(statusData);
            ViewBindingAdapter.setBackground(this.firstList, Converters.convertColorToDrawable(surfaceColor));
            this.toolbarInclude.setData(statusData);
            // setBackgroundTintList exists only from API 21, so older devices keep their default
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(buttonTextColor));
            }
            // The outline shadow color setters exist only from API 28.
            if (ViewDataBinding.getBuildSdkInt() >= 28) {
                this.footerLayout.setOutlineAmbientShadowColor(shadowColor);
                this.footerLayout.setOutlineSpotShadowColor(shadowColor);
            }
        }
        // Loading shows the progress view and hides the coordinator, and the reverse when not
        // loading.
        if ((flags & 0x6002L) != 0) {
            ViewUtils.setVisible(this.coordinatorLayout, notLoading);
            ViewUtils.setVisible(this.progressLayout, loading);
        }
        if ((flags & 0x6040L) != 0) {
            ViewUtils.setVisible(this.drawerLayout, hasFooter);
            // The bar holding the toolbar include shows with the screen it heads.
            ViewUtils.setVisible(this.listContainer, hasFooter);
        }
        if ((flags & 0x6100L) != 0) {
            ViewUtils.setVisible(this.footerLayout, sectionVisible);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
        }
        if ((flags & 0x6400L) != 0) {
            this.chartInclude.setItem(documentUpdateResult);
        }
        // Uses the same 0x6a00 mask as recyclerVisibility, so the value set here is never the
        // unset default.
        if ((flags & 0x6a00L) != 0) {
            this.firstList.setVisibility(recyclerVisibility);
        }
        if ((flags & 0x6008L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((flags & 0x6004L) != 0) {
            BindingAdapters.bindRefreshEnabled(this.refreshLayout, refreshEnabled);
        }
        // Runs pending bindings of both includes after this binding has passed them their data in
        // the steps above.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.chartInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock because change callbacks set bits from the same monitor.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since its bindings run at the end of
        // executeBindings.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return this.chartInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x4000 alone enables every top-level step.
            this.dirtyFlags = 16384;
        }
        this.toolbarInclude.invalidateAll();
        this.chartInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts ids 177 and 191 only; any other id returns false and leaves the binding
        // unchanged.
        if (177 == variableId) {
            setStatusData((LiveData) obj);
            return true;
        } else if (191 != variableId) {
            return false;
        } else {
            setNavigationState((ListTemplateViewModel) obj);
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so LiveData inside the includes is observed with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.chartInclude.setLifecycleOwner(lifecycleOwner);
    }
}
