/*
 * Binds a map-screen layout to a theme-colour LiveData, a MapTemplateViewModel and a few plain
 * Boolean and Integer flags, pushing colours, visibility, clickability, refresh state and text
 * into its views. Every setter and every LiveData change callback ORs a bit into the shared
 * mDirtyFlags word under the object lock and requests a rebind. executeBindings then takes and
 * clears that word, recomputes only the values whose input bits are set, and writes only the
 * affected views. LiveData read from the view model are registered under fixed local ids 0–15, so
 * later value changes return through onFieldChange and set the matching bit. The two included
 * bindings are kept in step with the theme, the lifecycle owner, invalidation and pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.barcode.sync.DocumentUpdateResult;
import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import app.res.ColorIds;
import app.res.ResourceIds2;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.util.ColorUtils2;
import app.util.ViewUtils;

/**
 * Bits 0–15 of mDirtyFlags belong to the local observable ids, with id n setting bit n. Bits 16–21
 * mark the setters for mRefreshing, mError, mEmpty, mColor, mMapTemplate and mLoading, and bit 22
 * is invalidateAll. Bits 23–46 are set only inside executeBindings, on its local copy, to record
 * which side of a boolean was taken, so a later step reads just the source that side needs. For
 * example, bit 39 records mError false and bit 40 records mError true.
 */
public class TemplateMapBinding extends MapScreenBinding  {

    /**
     * Built once per class; it tells mapBindings where each included layout sits and which array
     * slot receives that include's binding object.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that carry an id but no binding tag, keyed by view id with the array slot as
     * value; mapBindings uses it to fill slots 34–48.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 49 here, the 49 passed to mapBindings and every bindings[i] index must agree. Slots
        // 0–31 are tagged views, 32 and 33 are the two included layouts, and 34–48 are the views
        // located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // Slot 1 hosts the toolbar_simple include, which is stored in bindings[32]. The
        // constructor casts that slot to ThemedToolbarBinding3, so the included layout and the cast type
        // must change together.
        sIncludes.setIncludes(
                1,
                new String[]{"toolbar_simple"},
                new int[]{32},
                new int[]{ResourceIds2.toolbar_simple});
        // Slot 30 hosts the layout_new_update_message include, which is stored in bindings[33] and
        // cast to TextItemBinding2 in the constructor.
        sIncludes.setIncludes(
                30,
                new String[]{"layout_new_update_message"},
                new int[]{33},
                new int[]{ResourceIds2.layout_new_update_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.top_bar, 34);
        sViewsWithIds.put(ViewIds.result_list, 35);
        sViewsWithIds.put(ViewIds.detail_container, 36);
        sViewsWithIds.put(ViewIds.detail_layout, 37);
        sViewsWithIds.put(ViewIds.sheet_content, 38);
        sViewsWithIds.put(ViewIds.map_container, 39);
        sViewsWithIds.put(ViewIds.coordinator, 40);
        sViewsWithIds.put(ViewIds.main_layout, 41);
        sViewsWithIds.put(ViewIds.fragment_container, 42);
        sViewsWithIds.put(ViewIds.button_bar, 43);
        sViewsWithIds.put(ViewIds.suggestion_list, 44);
        sViewsWithIds.put(ViewIds.card_layout, 45);
        sViewsWithIds.put(ViewIds.bottom_container, 46);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.empty_container, 47);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.header_list, 48);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with bit 22 alone
     * before any pass runs. It is read and written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags = -1L;

    public TemplateMapBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves every tagged view, include and id-only view into one array of 49 slots, then
        // hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array slot to the type the superclass stores, so a layout whose view at a slot
     * has a different class fails here with ClassCastException. The 16 equals the number of local
     * observable ids, 0–15, that onFieldChange dispatches.
     */
    private TemplateMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                16,
                (TextView) bindings[27],
                (BannerMessageView) bindings[2],
                (TextView) bindings[4],
                (ProgressView) bindings[15],
                (FrameLayout) bindings[11],
                (LinearLayout) bindings[38],
                (TextView) bindings[5],
                (AppCompatImageButton) bindings[20],
                (ConstraintLayout) bindings[41],
                (ImageView) bindings[18],
                (CoordinatorLayout) bindings[40],
                (TextView) bindings[19],
                (ConstraintLayout) bindings[45],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[34],
                (LinearLayout) bindings[25],
                (ImageView) bindings[12],
                (DrawerLayout) bindings[0],
                (ConstraintLayout) bindings[16],
                (FrameLayout) bindings[46],
                (LinearLayout) bindings[28],
                (FrameLayout) bindings[42],
                (FrameLayout) bindings[36],
                (TabLayout) bindings[6],
                (ConstraintLayout) bindings[37],
                (FrameLayout) bindings[31],
                (FrameLayout) bindings[23],
                (FrameLayout) bindings[24],
                (AppCompatButton) bindings[29],
                (CoordinatorLayout) bindings[7],
                (FrameLayout) bindings[39],
                (AppCompatButton) bindings[10],
                (AppCompatImageButton) bindings[9],
                (TextItemBinding2) bindings[33],
                (AppCompatImageButton) bindings[8],
                (RecyclerView) bindings[13],
                (RecyclerView) bindings[44],
                (RecyclerView) bindings[35],
                (RecyclerView) bindings[22],
                (LinearLayout) bindings[3],
                (SwipeRefreshLayout) bindings[21],
                (LinearLayoutCompat) bindings[43],
                (ThemedToolbarBinding3) bindings[32],
                (TextView) bindings[14],
                (FrameLayout) bindings[47],
                (RecyclerView) bindings[48]);
        // Clears the binding tags that mapBindings matched on for each tagged view; the two
        // include bindings are linked with setContainedBinding instead.
        this.title.setTag(null);
        this.bannerMessage.setTag(null);
        this.subtitle.setTag(null);
        this.progress.setTag(null);
        this.contentContainer.setTag(null);
        this.toolbarTitle.setTag(null);
        this.backButton.setTag(null);
        this.logo.setTag(null);
        this.emptyText.setTag(null);
        this.searchPanel.setTag(null);
        this.footer.setTag(null);
        this.markerIcon.setTag(null);
        this.drawer.setTag(null);
        this.headerPanel.setTag(null);
        this.chipRow.setTag(null);
        this.tabs.setTag(null);
        this.mapHost.setTag(null);
        this.loadingContainer.setTag(null);
        this.errorContainer.setTag(null);
        this.retryButton.setTag(null);
        this.bottomSheet.setTag(null);
        this.primaryButton.setTag(null);
        // Slots 17, 26 and 30 are held in this class's own fields rather than passed to the
        // superclass.
        this.contentContainer2 = (LinearLayout) bindings[17];
        this.contentContainer2.setTag(null);
        this.mboundView10 = (TextView) bindings[26];
        this.mboundView10.setTag(null);
        this.overlayContainer2 = (FrameLayout) bindings[30];
        this.overlayContainer2.setTag(null);
        this.closeIcon.setTag(null);
        // Links the included binding as a child of this one before any binding pass runs.
        setContainedBinding(this.searchHeader);
        this.clearButton.setTag(null);
        this.poiList.setTag(null);
        this.historyList.setTag(null);
        this.actionRow.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.sideMenu);
        this.counterText.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then marks everything
        // dirty and asks for the first pass, so views get values even if no setter is ever called.
        // With nothing set, theme colours come out as 0 and every Boolean input unboxes to false.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * contentContainer2 receives the dimmed background, and mboundView10 receives the secondary
     * text colour and headerLabel; overlayContainer2 only has its tag cleared.
     */
    private final LinearLayout contentContainer2;
    private final TextView mboundView10;
    private final FrameLayout overlayContainer2;

    /**
     * Stores mLoading and sets bit 21 (2097152). mLoading hides poiList when true and, when the
     * counter is hidden, decides progress visibility. The lock covers only the flag update;
     * notifyPropertyChanged and requestRebind run outside it.
     */
    @Override
    public void setLoading(@Nullable Boolean Color) {
        this.mLoading = Color;
        synchronized (this) {
            mDirtyFlags |= 2097152L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }


    /**
     * Runs one binding pass in three phases. It computes values from a snapshot of the inputs,
     * guarded by dirty masks, and records branch bits in the local copy of the flags. It then
     * writes only the views whose masks are set. Values outside a set mask fall to 0, false or
     * null, and the views they feed are not written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the word under the lock means a setter that runs during the pass
        // sets a fresh bit and causes another pass instead of being lost. The local copy then
        // gains branch bits that never go back into the field.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so the whole pass works on one consistent set of
        // inputs even if a setter replaces a field meanwhile.
        LiveData<ThemeColors> dataOwner = mData;
        LiveData<Boolean> visibleLiveDataOwner = mVisible;
        Boolean emptyStateFlag = mRefreshing;
        Boolean errorStateFlag = mError;
        Boolean refreshingFlag = mEmpty;
        Integer colorOwner = mColor;
        MapTemplateViewModel templateOwner = mMapTemplate;
        Boolean colorFlag = mLoading;
        // Fallback for progress visibility when progress is not dirty or the counter is showing.
        boolean hiddenDefault = false;
        int bannerColor;
        int barColor;
        int dimmedBackground;
        int backgroundColor;
        int foregroundColor;
        ThemeColors theme;
        int accentColor;
        int iconColor;
        int secondaryTextColor;
        int shadowColor;
        // Theme colours are read when the theme LiveData (bit 0) or invalidate (bit 22) is dirty;
        // a null LiveData or a null value gives 0 for every colour.
        if ((dirtyFlags & 0x400001L) != 0L) {
            if (dataOwner != null) {
                theme = dataOwner.getValue();
            } else {
                theme = null;
            }
            if (theme != null) {
                accentColor = theme.getAccentColor();
                iconColor = theme.getIconColor();
                bannerColor = theme.getBannerColor();
                barColor = theme.getBarColor();
                backgroundColor = theme.getBackgroundColor();
                foregroundColor = theme.getForegroundColor();
                secondaryTextColor = theme.getSecondaryTextColor();
                shadowColor = theme.getShadowColor();
            } else {
                backgroundColor = 0;
                accentColor = 0;
                iconColor = 0;
                bannerColor = 0;
                barColor = 0;
                foregroundColor = 0;
                secondaryTextColor = 0;
                shadowColor = 0;
            }
            // A factor of 0.9 gives the dimmed background used by contentContainer,
            // contentContainer2 and, when mEmpty is true, headerPanel. With no theme it is
            // adjustBrightness(0, 0.9F).
            dimmedBackground = ColorUtils2.adjustBrightness(backgroundColor, 0.9F);
        } else {
            backgroundColor = 0;
            accentColor = 0;
            bannerColor = 0;
            barColor = 0;
            foregroundColor = 0;
            dimmedBackground = 0;
            iconColor = 0;
            secondaryTextColor = 0;
            shadowColor = 0;
            theme = null;
        }
        // mVisible is read when it was replaced or its value changed (bit 2), when the theme
        // changed, or when all is invalidated. Bit 0 is included because the tint it selects is a
        // theme colour. A null LiveData or a null value counts as false, and the result sets bit
        // 24 for true or bit 23 for false.
        long visibleDirty = dirtyFlags & 0x400005L;
        boolean visibleFlag;
        if (visibleDirty != 0L) {
            visibleFlag = ViewDataBinding.safeUnbox(visibleLiveDataOwner != null ? visibleLiveDataOwner.getValue() : null);
            if (visibleDirty != 0L) {
                if (visibleFlag) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            visibleFlag = false;
        }
        boolean bottomSheetVisible;
        // bottomSheet visibility comes from mRefreshing, the field written by setRefreshing (bit
        // 16). A null value unboxes to false.
        if ((dirtyFlags & 0x410000L) != 0L) {
            bottomSheetVisible = ViewDataBinding.safeUnbox(emptyStateFlag);
        } else {
            bottomSheetVisible = false;
        }
        // mError is the field written by setError (bit 17). Its outcome is recorded in bit 40
        // (true) or bit 39 (false). Bit 39 later forces a re-read of selectionEnabled, because the
        // selection state only matters when there is no error.
        long errorFlagDirty = dirtyFlags & 0x5a4000L;
        boolean errorFlag;
        if (errorFlagDirty != 0L) {
            errorFlag = ViewDataBinding.safeUnbox(errorStateFlag);
            if (errorFlagDirty != 0L) {
                if (errorFlag) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            errorFlag = false;
        }
        // refreshingFlag holds mEmpty (bit 18), read together with the theme because headerPanel's
        // background is either a theme colour or a resource colour. Bit 46 (true) makes a later
        // step recompute dimmedBackground, which is still 0 here when only mEmpty changed. Bit 45
        // (false) needs no extra read.
        long refreshingDirty = dirtyFlags & 0x440001L;
        boolean refreshingValue;
        if (refreshingDirty != 0L) {
            refreshingValue = ViewDataBinding.safeUnbox(refreshingFlag);
            if (refreshingDirty != 0L) {
                if (refreshingValue) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            refreshingValue = false;
        }
        LiveData<Boolean> templateOwnerEmptyStateVisible;
        Boolean errorShownValue;
        LiveData busyData;
        boolean searchActive;
        boolean clearVisible;
        Boolean selectionValue;
        LiveData<Boolean> templateOwnerOnlineState;
        boolean notLoaded;
        boolean refreshEnabled;
        boolean refreshingShown;
        DocumentUpdateResult updateResult;
        boolean busy;
        boolean selectionDisabled;
        boolean footerVisible;
        boolean headerVisible;
        Boolean busyValue;
        boolean mapVisible;
        boolean selectionEnabled;
        boolean errorShown;
        boolean counterVisible;
        boolean chipRowVisible;
        boolean notBusy;
        // The view-model block runs when the view model (bit 20), invalidate (bit 22), mLoading
        // (bit 21), the theme (bit 0) or any registered view-model source id is dirty. Each inner
        // step reads its LiveData only under bit 20, bit 22, that source's own id bit, and the
        // bits of any input it is combined with. A change in one source therefore does not re-read
        // the others.
        if ((dirtyFlags & 0x70dfebL) != 0L) {
            // errorShown is the value of getEmptyStateVisible, registered as id 1; errorContainer
            // shows when it is true and footer shows when it is false. For example, a value of
            // true gives errorShown true, counterVisible false and footerVisible false. A null
            // value shows footer and hides errorContainer.
            if ((dirtyFlags & 0x500002L) != 0L) {
                if (templateOwner != null) {
                    templateOwnerEmptyStateVisible = templateOwner.getEmptyStateVisible();
                } else {
                    templateOwnerEmptyStateVisible = null;
                }
                // updateLiveDataRegistration replaces whatever source was registered under id 1
                // with this one, or with none when null. A later value change then reaches
                // onFieldChange as id 1 and sets bit 1. The same pattern holds for every id
                // registered below.
                updateLiveDataRegistration(1, templateOwnerEmptyStateVisible);
                if (templateOwnerEmptyStateVisible != null) {
                    errorShownValue = templateOwnerEmptyStateVisible.getValue();
                } else {
                    errorShownValue = null;
                }
                errorShown = ViewDataBinding.safeUnbox(errorShownValue);
                counterVisible = !errorShown;
                footerVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(counterVisible));
            } else {
                errorShown = false;
                counterVisible = false;
                footerVisible = false;
                templateOwnerEmptyStateVisible = null;
                errorShownValue = null;
            }
            // busy is the value of isLoading under id 3, recorded as bit 42 (true) or bit 41
            // (false). Bit 42 later re-reads getEmptyStateVisible so the counter rule sees a
            // current value. The mask also includes bits 21 and 1 because the counter and progress
            // results combine busy with mLoading and with that value.
            long busyFlagDirty = dirtyFlags & 0x70000aL;
            if (busyFlagDirty != 0L) {
                if (templateOwner != null) {
                    busyData = templateOwner.isLoading();
                } else {
                    busyData = null;
                }
                updateLiveDataRegistration(3, busyData);
                if (busyData != null) {
                    busyValue = (Boolean) busyData.getValue();
                } else {
                    busyValue = null;
                }
                busy = ViewDataBinding.safeUnbox(busyValue);
                if (busyFlagDirty != 0L) {
                    if (busy) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // notBusy is worked out only under the narrower mask without bits 21 and 1. It
                // makes clearButton clickable and shows historyList while isLoading is false.
                notBusy = (dirtyFlags & 0x500008L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!busy)) : false;
            } else {
                notBusy = false;
                busy = false;
                busyValue = null;
                busyData = null;
            }
            // The value of isVisibleSection, registered under id 5, decides chipRow visibility.
            if ((dirtyFlags & 0x500020L) != 0L) {
                LiveData source;
                if (templateOwner != null) {
                    source = templateOwner.isVisibleSection();
                } else {
                    source = null;
                }
                updateLiveDataRegistration(5, source);
                chipRowVisible = ViewDataBinding.safeUnbox(source != null ? (Boolean) source.getValue() : null);
            } else {
                chipRowVisible = false;
            }
            // isBusy under id 6 gives searchActive. Bit 12 is in the mask because the labels below
            // combine searchActive with the subtitle.
            long searchActiveDirty = dirtyFlags & 0x501040L;
            if (searchActiveDirty != 0L) {
                LiveData source;
                if (templateOwner != null) {
                    source = templateOwner.isBusy();
                } else {
                    source = null;
                }
                updateLiveDataRegistration(6, source);
                searchActive = ViewDataBinding.safeUnbox(source != null ? (Boolean) source.getValue() : null);
                if (searchActiveDirty != 0L) {
                    // The search state records its branch in the high bits. When active, bits 28
                    // and 30 are set, so getMapTitle is read. When inactive, bits 27 and 29 are
                    // set, so isEmptyList and the title LiveData are read. This way only the
                    // source that will be shown gets loaded.
                    dirtyFlags |= searchActive ? 1342177280L : 671088640L;
                }
            } else {
                searchActive = false;
            }
            // The update result from getResult (id 7) is passed to searchHeader.setItem as is,
            // null included.
            if ((dirtyFlags & 0x500080L) != 0L) {
                LiveData<DocumentUpdateResult> source;
                if (templateOwner != null) {
                    source = templateOwner.getResult();
                } else {
                    source = null;
                }
                updateLiveDataRegistration(7, source);
                if (source != null) {
                    updateResult = source.getValue();
                } else {
                    updateResult = null;
                }
            } else {
                updateResult = null;
            }
            // The value of hasFooter, registered under id 8, decides clearButton visibility.
            if ((dirtyFlags & 0x500100L) != 0L) {
                LiveData source;
                if (templateOwner != null) {
                    source = templateOwner.hasFooter();
                } else {
                    source = null;
                }
                updateLiveDataRegistration(8, source);
                clearVisible = ViewDataBinding.safeUnbox(source != null ? (Boolean) source.getValue() : null);
            } else {
                clearVisible = false;
            }
            // The value of isRefreshEnabled, registered under id 9, goes to
            // BindingAdapters.bindRefreshEnabled on refreshLayout.
            if ((dirtyFlags & 0x500200L) != 0L) {
                LiveData source;
                if (templateOwner != null) {
                    source = templateOwner.isRefreshEnabled();
                } else {
                    source = null;
                }
                updateLiveDataRegistration(9, source);
                refreshEnabled = ViewDataBinding.safeUnbox(source != null ? (Boolean) source.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            // The value of getItemPager, registered under id 10, decides mapHost visibility.
            if ((dirtyFlags & 0x500400L) != 0L) {
                LiveData source;
                if (templateOwner != null) {
                    source = templateOwner.getItemPager();
                } else {
                    source = null;
                }
                updateLiveDataRegistration(10, source);
                mapVisible = ViewDataBinding.safeUnbox(source != null ? (Boolean) source.getValue() : null);
            } else {
                mapVisible = false;
            }
            // refreshingState is a field of the view model, not a method call. Its value,
            // registered under id 11, drives refreshLayout.setRefreshing.
            if ((dirtyFlags & 0x500800L) != 0L) {
                LiveData source;
                if (templateOwner != null) {
                    source = templateOwner.refreshingState;
                } else {
                    source = null;
                }
                updateLiveDataRegistration(11, source);
                refreshingShown = ViewDataBinding.safeUnbox(source != null ? (Boolean) source.getValue() : null);
            } else {
                refreshingShown = false;
            }
            // getOnlineState under id 14 gives selectionEnabled, recorded as bit 38 (true) or bit
            // 37 (false). Bit 0 is in the mask because primaryTextColor uses this value to choose
            // between the theme foreground and its dimmed form.
            long selectionDirty = dirtyFlags & 0x504001L;
            if (selectionDirty != 0L) {
                if (templateOwner != null) {
                    templateOwnerOnlineState = templateOwner.getOnlineState();
                } else {
                    templateOwnerOnlineState = null;
                }
                updateLiveDataRegistration(14, templateOwnerOnlineState);
                if (templateOwnerOnlineState != null) {
                    selectionValue = templateOwnerOnlineState.getValue();
                } else {
                    selectionValue = null;
                }
                selectionEnabled = ViewDataBinding.safeUnbox(selectionValue);
                if (selectionDirty != 0L) {
                    if (selectionEnabled) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // headerPanel is shown when selection is disabled. This step leaves bit 0 out of
                // its mask because it needs no colour.
                if ((dirtyFlags & 0x504000L) != 0L) {
                    selectionDisabled = !selectionEnabled;
                    headerVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(selectionDisabled));
                } else {
                    selectionDisabled = false;
                    headerVisible = false;
                }
            } else {
                selectionDisabled = false;
                selectionEnabled = false;
                headerVisible = false;
                templateOwnerOnlineState = null;
                selectionValue = null;
            }
            // notLoaded is the negation of getEmptyStateLiveData2 (id 15), so a null value makes
            // it true. It is recorded as bit 44 (true) or bit 43 (false). Bit 44 makes a later
            // step re-read isLoading, because loadingContainer shows only when notLoaded and busy
            // are both true.
            long loadedDirty = dirtyFlags & 0x508008L;
            if (loadedDirty != 0L) {
                LiveData<Boolean> source;
                if (templateOwner != null) {
                    source = templateOwner.getEmptyStateLiveData2();
                } else {
                    source = null;
                }
                updateLiveDataRegistration(15, source);
                notLoaded = !ViewDataBinding.safeUnbox(source != null ? source.getValue() : null);
                if (loadedDirty != 0L) {
                    dirtyFlags |= notLoaded ? 17592186044416L : 8796093022208L;
                }
            } else {
                notLoaded = false;
            }
        } else {
            mapVisible = false;
            notLoaded = false;
            chipRowVisible = false;
            footerVisible = false;
            headerVisible = false;
            refreshingShown = false;
            selectionDisabled = false;
            errorShown = false;
            counterVisible = false;
            searchActive = false;
            clearVisible = false;
            busy = false;
            selectionEnabled = false;
            refreshEnabled = false;
            notBusy = false;
            busyValue = null;
            templateOwnerEmptyStateVisible = null;
            errorShownValue = null;
            busyData = null;
            updateResult = null;
            templateOwnerOnlineState = null;
            selectionValue = null;
        }
        boolean emptyShown;
        boolean poiListVisible;
        // emptyShown holds mLoading (bit 21). poiList is hidden while it is true, and a null
        // mLoading shows poiList.
        if ((dirtyFlags & 0x600000L) != 0L) {
            emptyShown = ViewDataBinding.safeUnbox(colorFlag);
            poiListVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!emptyShown));
        } else {
            emptyShown = false;
            poiListVisible = false;
        }
        int highlightTint;
        int backgroundTint;
        // Runs when mVisible has chosen a branch (bit 23 or 24) or mEmpty was true (bit 46). The
        // theme is read again because the first theme block is skipped when only mVisible or
        // mEmpty changed.
        if ((dirtyFlags & 0x400001800000L) != 0L) {
            if (dataOwner != null) {
                theme = dataOwner.getValue();
            }
            // Only the colour for the branch taken is read: the highlight colour when mVisible is
            // true, the background colour when it is false. A null theme gives 0.
            highlightTint = (dirtyFlags & 0x1000000L) != 0L && theme != null ? theme.getHighlightColor() : 0;
            backgroundTint = (dirtyFlags & 0x800000L) != 0L && theme != null ? theme.getBackgroundColor() : 0;
            // Recomputes dimmedBackground from the theme background, so headerPanel gets the
            // dimmed colour when mEmpty is true even though the first theme block did not run.
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                if (theme != null) {
                    backgroundColor = theme.getBackgroundColor();
                }
                dimmedBackground = ColorUtils2.adjustBrightness(backgroundColor, 0.9F);
            }
        } else {
            backgroundTint = 0;
            highlightTint = 0;
        }
        boolean titleShown;
        String searchTitle;
        LiveData<String> templateOwnerSubtitle;
        String titleText;
        // These reads are keyed by branch bits. Bit 27 (search inactive) reads isEmptyList, bit 29
        // the subtitle and bit 30 getMapTitle. Bit 39 (no error) reads the online state, and bit
        // 44 (not loaded) reads isLoading.
        if ((dirtyFlags & 0x108068000000L) != 0L) {
            // With search inactive, the title shows when isEmptyList is false. A null view model
            // is treated as isEmptyList false, so titleShown starts true.
            if ((dirtyFlags & 0x8000000L) != 0L) {
                titleShown = !(templateOwner != null ? templateOwner.isEmptyList() : false);
            } else {
                titleShown = false;
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                // Falls back to the earlier busyData and busyValue only when the view model is
                // null, which yields no source and false. Registering id 3 again keeps
                // loadingContainer updating when isLoading changes later.
                LiveData busySource = templateOwner != null ? templateOwner.isLoading() : busyData;
                updateLiveDataRegistration(3, busySource);
                busy = ViewDataBinding.safeUnbox(busySource != null ? (Boolean) busySource.getValue() : busyValue);
                if ((dirtyFlags & 0x70000aL) != 0L) {
                    if (busy) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0L && templateOwner != null) {
                searchTitle = templateOwner.getMapTitle();
            } else {
                searchTitle = null;
            }
            // Bit 29 (search inactive) reads the subtitle under id 12. It becomes the counter
            // label, and also the header label when the title is hidden.
            if ((dirtyFlags & 0x20000000L) != 0L) {
                if (templateOwner != null) {
                    templateOwnerSubtitle = templateOwner.getSubtitle();
                } else {
                    templateOwnerSubtitle = null;
                }
                updateLiveDataRegistration(12, templateOwnerSubtitle);
                if (templateOwnerSubtitle != null) {
                    titleText = templateOwnerSubtitle.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
                templateOwnerSubtitle = null;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                // Re-reads selection because mError was false (bit 39). Under a true error,
                // the selection state is overridden below.
                LiveData<Boolean> selectionSource = templateOwner != null ? templateOwner.getOnlineState() : templateOwnerOnlineState;
                updateLiveDataRegistration(14, selectionSource);
                selectionEnabled = ViewDataBinding.safeUnbox(selectionSource != null ? selectionSource.getValue() : selectionValue);
                if ((dirtyFlags & 0x504001L) != 0L) {
                    if (selectionEnabled) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                selectionDisabled = !selectionEnabled;
            }
        } else {
            titleShown = false;
            templateOwnerSubtitle = null;
            searchTitle = null;
            titleText = null;
        }
        // Final retryButton tint: mVisible true uses the theme highlight colour, and false keeps
        // the theme background chosen above. For example, mVisible true with a theme gives
        // highlightTint; with a null theme both choices are 0.
        if ((dirtyFlags & 0x400005L) != 0L) {
            if (visibleFlag) {
                backgroundTint = highlightTint;
            }
        } else {
            backgroundTint = 0;
        }
        String counterLabel;
        // While search is active the title is always shown and the counter shows getMapTitle;
        // otherwise the counter shows the subtitle. For example, searchActive false with
        // isEmptyList true gives titleShown false and counterLabel equal to the subtitle value.
        if ((dirtyFlags & 0x501040L) != 0L) {
            if (searchActive) {
                titleShown = true;
            }
            if (searchActive) {
                counterLabel = searchTitle;
            } else {
                counterLabel = titleText;
            }
            if ((dirtyFlags & 0x500040L) != 0L) {
                // The titleShown outcome is recorded in bit 26 or 25, and bit 34 or 33, so the
                // dependent reads of showFooter, searchTitle and title happen only for the
                // branch that is shown.
                dirtyFlags |= titleShown ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x501040L) != 0L) {
                dirtyFlags |= titleShown ? 17179869184L : 8589934592L;
            }
        } else {
            titleShown = false;
            counterLabel = null;
        }
        // selectionDisabled is true when the online state is false or mError is true. It is
        // recorded as bit 36 (true) or bit 35 (false), which picks the retry colour variant below.
        long errorDirty = dirtyFlags & 0x5a4000L;
        if (errorDirty != 0L) {
            if (errorFlag) {
                selectionDisabled = true;
            }
            if (errorDirty != 0L) {
                dirtyFlags |= selectionDisabled ? 68719476736L : 34359738368L;
            }
        } else {
            selectionDisabled = false;
        }
        boolean loadingVisible;
        // loadingContainer is shown only when notLoaded and isLoading are both true; when
        // notLoaded is false the busy value is not consulted.
        if ((dirtyFlags & 0x508008L) != 0L && notLoaded) {
            loadingVisible = busy;
        } else {
            loadingVisible = false;
        }
        // headerPanel background: mEmpty true gives the theme background at 0.9 brightness. mEmpty
        // false, including null, gives the panel_background colour resource resolved through
        // headerPanel's context.
        int headerBackground = (dirtyFlags & 0x440001L) != 0L
                ? refreshingValue ? dimmedBackground : ViewDataBinding.getColorFromResource(headerPanel, ColorIds.panel_background)
                : 0;
        int dimmedForeground;
        // Bits 37 and 38 come from selectionEnabled. The theme is read again so foregroundColor is
        // current when only the online state changed. The 0.25 variant is computed only for bit
        // 37, when selection is off.
        if ((dirtyFlags & 0x6000000000L) != 0L) {
            if (dataOwner != null) {
                theme = dataOwner.getValue();
            }
            foregroundColor = theme != null ? theme.getForegroundColor() : foregroundColor;
            dimmedForeground = (dirtyFlags & 0x2000000000L) != 0L ? ColorUtils2.adjustBrightness(foregroundColor, 0.25F) : 0;
        } else {
            dimmedForeground = 0;
        }
        // Bit 42 (busy) re-reads getEmptyStateVisible, because the counter depends on it only
        // while busy. Registering id 1 again keeps that value observed.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            LiveData<Boolean> errorSource = templateOwner != null ? templateOwner.getEmptyStateVisible() : templateOwnerEmptyStateVisible;
            updateLiveDataRegistration(1, errorSource);
            errorShown = ViewDataBinding.safeUnbox(errorSource != null ? errorSource.getValue() : errorShownValue);
            counterVisible = !errorShown;
        }
        // Bit 34 (title shown) reads getMapTitle, which the header label then uses even when
        // search is inactive.
        if ((dirtyFlags & 0x400000000L) != 0L && templateOwner != null) {
            searchTitle = templateOwner.getMapTitle();
        }
        boolean titleFlag;
        // Bit 26 (title shown) reads the view model's showFooter field; when the title is hidden,
        // titleFlag stays false.
        if ((dirtyFlags & 0x4000000L) != 0L && templateOwner != null) {
            titleFlag = templateOwner.showFooter;
        } else {
            titleFlag = false;
        }
        // Bit 33 (title hidden) reads the subtitle under id 12 for the header label; a null view
        // model keeps the subtitle LiveData found earlier.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (templateOwner != null) {
                templateOwnerSubtitle = templateOwner.getSubtitle();
            }
            updateLiveDataRegistration(12, templateOwnerSubtitle);
            if (templateOwnerSubtitle != null) {
                titleText = templateOwnerSubtitle.getValue();
            }
        }
        int dimmedColor;
        int colorInt;
        if ((dirtyFlags & 0x1800000000L) != 0L) {
            colorInt = ViewDataBinding.safeUnbox(colorOwner);
            // mColor (set by setColor(Integer)) unboxes to 0 when null. The 0.25-adjusted
            // variant is computed only when selectionDisabled set bit 36.
            dimmedColor = (dirtyFlags & 0x1000000000L) != 0L ? ColorUtils2.adjustBrightness(colorInt, 0.25F) : 0;
        } else {
            colorInt = 0;
            dimmedColor = 0;
        }
        boolean titleVisible;
        if ((dirtyFlags & 0x500040L) != 0L) {
            // The title view is visible only when titleShown is true and the view model's
            // showFooter is true.
            titleVisible = !titleShown ? false : titleFlag;
        } else {
            titleVisible = false;
        }
        // headerLabel follows titleShown, while counterLabel follows searchActive. So with search
        // inactive and isEmptyList false, the header shows getMapTitle and the counter shows the
        // subtitle.
        String headerLabel;
        if ((dirtyFlags & 0x501040L) != 0L) {
            headerLabel = titleShown ? searchTitle : titleText;
        } else {
            headerLabel = null;
        }
        // retryButton text and drawable tint use mColor as is, or its 0.25 variant when selection
        // is disabled. For example, mError true with mColor set gives the 0.25 variant even while
        // the online state is true.
        int retryTextColor;
        if ((dirtyFlags & 0x5a4000L) != 0L) {
            retryTextColor = selectionDisabled ? dimmedColor : colorInt;
        } else {
            retryTextColor = 0;
        }
        // primaryButton text and drawable tint use the theme foreground while the online state is
        // true, and its 0.25 variant otherwise.
        int primaryTextColor;
        if ((dirtyFlags & 0x504001L) != 0L) {
            primaryTextColor = selectionEnabled ? foregroundColor : dimmedForeground;
        } else {
            primaryTextColor = 0;
        }
        // The mask covers the view model, invalidate, mLoading, isLoading and
        // getEmptyStateVisible, because progress and the counter both combine them.
        long busyDirty = dirtyFlags & 0x70000aL;
        boolean counterHidden;
        if (busyDirty != 0L) {
            // The counter is shown only while busy and with no error. counterHidden records that
            // result in bit 32 or 31; bit 32 makes progressVisible read mLoading.
            if (!busy) {
                counterVisible = false;
            }
            counterHidden = !counterVisible;
            if (busyDirty != 0L) {
                dirtyFlags |= counterHidden ? 4294967296L : 2147483648L;
            }
        } else {
            counterHidden = false;
            counterVisible = false;
        }
        // Bit 32 means the counter is hidden, so mLoading is read fresh. Otherwise the earlier
        // emptyShown is reused, which is false unless bit 21 or 22 was set.
        boolean emptyValue = (dirtyFlags & 0x100000000L) != 0L ? ViewDataBinding.safeUnbox(colorFlag) : emptyShown;
        long progressDirty = dirtyFlags & 0x70000aL;
        // progress is visible only when the counter is hidden and mLoading is true. In every
        // other case it takes hiddenDefault, which is false.
        boolean progressVisible = progressDirty != 0L && counterHidden ? emptyValue : hiddenDefault;
        // View writes begin here. Each is guarded by the same mask as the value it uses, so values
        // left at their defaults are not written.
        if ((dirtyFlags & 0x500040L) != 0L) {
            ViewUtils.setVisible(this.title, titleVisible);
        }
        // Theme-wide writes. Tint lists are set only on API 21 and above, where
        // View.setBackgroundTintList and ImageView.setImageTintList exist; text colours,
        // backgrounds and the adapters run on every level. The included bindings receive the theme
        // LiveData itself, not the resolved colours.
        if ((dirtyFlags & 0x400001L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.title.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
                this.contentContainer.setBackgroundTintList(Converters.convertColorToColorStateList(dimmedBackground));
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(foregroundColor));
                this.closeIcon.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
                this.closeIcon.setImageTintList(Converters.convertColorToColorStateList(foregroundColor));
                this.clearButton.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
                this.clearButton.setImageTintList(Converters.convertColorToColorStateList(foregroundColor));
            }
            this.title.setTextColor(accentColor);
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(bannerColor));
            BindingAdapters.bindBannerTheme(this.bannerMessage, theme);
            ViewBindingAdapter.setBackground(this.subtitle, Converters.convertColorToDrawable(barColor));
            this.subtitle.setTextColor(foregroundColor);
            ProgressView.setThemeColors(this.progress, theme);
            ViewBindingAdapter.setBackground(this.toolbarTitle, Converters.convertColorToDrawable(barColor));
            this.toolbarTitle.setTextColor(accentColor);
            ViewUtils.tintImageView(this.logo, iconColor);
            this.emptyText.setTextColor(foregroundColor);
            ViewUtils.tintImageView(this.markerIcon, iconColor);
            BindingAdapters.bindTabLayoutTheme(this.tabs, theme);
            ViewBindingAdapter.setBackground(this.mapHost, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.contentContainer2, Converters.convertColorToDrawable(dimmedBackground));
            this.mboundView10.setTextColor(secondaryTextColor);
            this.searchHeader.setScreenData(dataOwner);
            ViewBindingAdapter.setBackground(this.actionRow, Converters.convertColorToDrawable(barColor));
            this.sideMenu.setData(dataOwner);
            this.counterText.setTextColor(secondaryTextColor);
            // Outline shadow colours are available only from API 28, so below it these calls are
            // skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 28) {
                this.retryButton.setOutlineSpotShadowColor(shadowColor);
                this.retryButton.setOutlineAmbientShadowColor(shadowColor);
                this.primaryButton.setOutlineSpotShadowColor(shadowColor);
                this.primaryButton.setOutlineAmbientShadowColor(shadowColor);
                this.closeIcon.setOutlineAmbientShadowColor(shadowColor);
                this.closeIcon.setOutlineSpotShadowColor(shadowColor);
                this.clearButton.setOutlineAmbientShadowColor(shadowColor);
                this.clearButton.setOutlineSpotShadowColor(shadowColor);
            }
        }
        // progress uses the busy mask because progressVisible is derived from busy, the counter
        // result and mLoading.
        if (progressDirty != 0L) {
            ViewUtils.setVisible(this.progress, progressVisible);
        }
        if ((dirtyFlags & 0x500002L) != 0L) {
            ViewUtils.setVisible(this.footer, footerVisible);
            ViewUtils.setVisible(this.errorContainer, errorShown);
        }
        if ((dirtyFlags & 0x440001L) != 0L) {
            ViewBindingAdapter.setBackground(this.headerPanel, Converters.convertColorToDrawable(headerBackground));
        }
        // The online state alone controls headerPanel visibility and whether retryButton and
        // primaryButton respond to clicks; mError does not affect clickability.
        if ((0x504000L & dirtyFlags) != 0L) {
            ViewUtils.setVisible(this.headerPanel, headerVisible);
            this.retryButton.setClickable(selectionEnabled);
            this.primaryButton.setClickable(selectionEnabled);
        }
        if ((0x500020L & dirtyFlags) != 0L) {
            ViewUtils.setVisible(this.chipRow, chipRowVisible);
        }
        if ((0x500400L & dirtyFlags) != 0L) {
            ViewUtils.setVisible(this.mapHost, mapVisible);
        }
        if ((dirtyFlags & 0x508008L) != 0L) {
            ViewUtils.setVisible(this.loadingContainer, loadingVisible);
        }
        // The retryButton tint is written when the theme, mVisible or invalidate is dirty; below
        // API 21 it is skipped.
        if ((dirtyFlags & 0x400005L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.retryButton.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTint));
        }
        if ((dirtyFlags & 0x5a4000L) != 0L) {
            this.retryButton.setTextColor(retryTextColor);
            BindingAdapters.bindButtonDrawableTint(this.retryButton, retryTextColor);
        }
        if ((dirtyFlags & 0x410000L) != 0L) {
            ViewUtils.setVisible(this.bottomSheet, bottomSheetVisible);
        }
        if ((dirtyFlags & 0x504001L) != 0L) {
            this.primaryButton.setTextColor(primaryTextColor);
            BindingAdapters.bindButtonDrawableTint(this.primaryButton, primaryTextColor);
        }
        if ((dirtyFlags & 0x501040L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, headerLabel);
            TextViewBindingAdapter.setText(this.counterText, counterLabel);
        }
        if ((0x500080L & dirtyFlags) != 0L) {
            this.searchHeader.setItem(updateResult);
        }
        if ((0x500100L & dirtyFlags) != 0L) {
            ViewUtils.setVisible(this.clearButton, clearVisible);
        }
        // clearButton clickability and historyList visibility follow notBusy, while clearButton
        // visibility follows hasFooter, so the button can be shown but not clickable.
        if ((0x500008L & dirtyFlags) != 0L) {
            this.clearButton.setClickable(notBusy);
            ViewUtils.setVisible(this.historyList, notBusy);
        }
        if ((0x600000L & dirtyFlags) != 0L) {
            ViewUtils.setVisible(this.poiList, poiListVisible);
        }
        // refreshLayout's refreshing indicator and its enabled state come from two separate
        // view-model sources and are written independently.
        if ((0x500800L & dirtyFlags) != 0L) {
            this.refreshLayout.setRefreshing(refreshingShown);
        }
        if ((0x500200L & dirtyFlags) != 0L) {
            BindingAdapters.bindRefreshEnabled(this.refreshLayout, refreshEnabled);
        }
        // counterText is shown only while isLoading is true and getEmptyStateVisible is false. The
        // mask leaves out mLoading because the counter does not depend on it.
        if ((dirtyFlags & 0x50000aL) != 0L) {
            ViewUtils.setVisible(this.counterText, counterVisible);
        }
        // The included bindings run their own pending work at the end of every pass, after this
        // binding has handed them the theme and the update result.
        ViewDataBinding.executeBindingsOn(this.sideMenu);
        ViewDataBinding.executeBindingsOn(this.searchHeader);
    }

    /**
     * Reports pending work if any own dirty bit is set or either included binding has some. The
     * own check runs under the lock; the included checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.sideMenu.hasPendingBindings()) {
            return true;
        } else if (this.searchHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces all flags with bit 22 (4194304), which the primary masks in executeBindings
     * include; branch bits then follow from the recomputed values. The included bindings are
     * invalidated too before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4194304L;
        }

        this.sideMenu.invalidateAll();
        this.searchHeader.invalidateAll();
        this.requestRebind();
    }

    /**
     * Registers the new LiveData under id 2 before storing it, so value changes from then on set
     * bit 2 through onEmptyChanged. In each setter, the id passed to notifyPropertyChanged matches
     * the one setVariable dispatches on.
     */
    @Override
    public void setVisible(@Nullable LiveData<Boolean> visibleData) {
        updateLiveDataRegistration(2, visibleData);
        this.mVisible = visibleData;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * setRefreshing writes mRefreshing (bit 16), which controls bottomSheet visibility.
     */
    @Override
    public void setRefreshing(@Nullable Boolean Refreshing) {
        // Only the field is stored; a null Refreshing hides the bottomSheet on the next pass.
        this.mRefreshing = Refreshing;
        synchronized (this) {
            mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * setEmpty writes mEmpty (bit 18), which selects headerPanel's background.
     */
    @Override
    public void setEmpty(@Nullable Boolean empty) {
        this.mEmpty = empty;
        synchronized (this) {
            mDirtyFlags |= 262144L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * This overload takes an Integer and writes mColor (bit 19), the base colour for
     * retryButton.
     */
    @Override
    public void setColor(@Nullable Integer Color) {
        this.mColor = Color;
        synchronized (this) {
            mDirtyFlags |= 524288L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    /**
     * Sets bit 17. mError true forces selectionDisabled and so the dimmed retryButton colour, but
     * it leaves clickability, which follows the online state alone.
     */
    @Override
    public void setError(@Nullable Boolean error) {
        this.mError = error;
        synchronized (this) {
            mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    /**
     * Registers the theme LiveData under id 0 and sets bit 0, so both replacing the LiveData and a
     * later value change recolour the views. The same LiveData is handed to both included bindings
     * on the next pass.
     */
    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Sets bit 20 only; the view model's LiveData are registered during the next executeBindings,
     * so their changes are observed only after that pass. A null view model unregisters them there
     * and drives each such value from a null source.
     */
    @Override
    public void setMapTemplate(@Nullable MapTemplateViewModel mapTemplate) {
        this.mMapTemplate = mapTemplate;
        synchronized (this) {
            mDirtyFlags |= 1048576L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Routes a change from local observable id 0–15 to its handler, which sets bit n for id n and
     * returns true to ask for a rebind. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onEmptyChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onProgressStateChanged((BooleanLiveData) object, fieldId);
            case 4:
                return onToolbarBindingChanged((TextItemBinding2) object, fieldId);
            case 5:
                return onRefreshingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onCancelStateChanged((BooleanLiveData) object, fieldId);
            case 7:
                return onSyncStatusChanged((LiveData<DocumentUpdateResult>) object, fieldId);
            case 8:
                return onTitleChanged((BooleanLiveData) object, fieldId);
            case 9:
                return onCombinedChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 10:
                return onSearchTextChanged((BooleanLiveData) object, fieldId);
            case 11:
                return onHeaderChanged((BooleanLiveData) object, fieldId);
            case 12:
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 13:
                return onBannerChanged((ThemedToolbarBinding3) object, fieldId);
            case 14:
                return onPagingChanged((LiveData<Boolean>) object, fieldId);
            case 15:
                return onBusyChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
 /**
  * Id 3 is isLoading. Only fieldId 0, a change of the whole observed object, counts; any other
  * field id returns false and asks for no rebind.
  */
 private boolean onProgressStateChanged(BooleanLiveData progressState, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 8L;
     }
     return true;
 }
 return false;
}
/**
 * Id 6 is isBusy; bit 6 recomputes searchActive and both labels.
 */
private boolean onCancelStateChanged(BooleanLiveData cancelState, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 64L;
     }
     return true;
 }
 return false;
}
/**
 * Id 5 is isVisibleSection; bit 5 updates chipRow visibility.
 */
private boolean onRefreshingChanged(MutableLiveData<Boolean> refreshing, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 32L;
     }
     return true;
 }
 return false;
}
/**
 * Id 10 is getItemPager; bit 10 updates mapHost visibility.
 */
private boolean onSearchTextChanged(BooleanLiveData searchText, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 1024L;
     }
     return true;
 }
 return false;
}
/**
 * Id 15 is getEmptyStateLiveData2; bit 15 updates loadingContainer visibility.
 */
private boolean onBusyChanged(LiveData<Boolean> busy, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 32768L;
     }
     return true;
 }
 return false;
}
/**
 * Id 8 is hasFooter; bit 8 updates clearButton visibility.
 */
private boolean onTitleChanged(BooleanLiveData title, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 256L;
     }
     return true;
 }
 return false;
}
/**
 * Id 9 is isRefreshEnabled; bit 9 updates whether refreshLayout is enabled.
 */
private boolean onCombinedChanged(MediatorLiveData<Boolean> combined, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 512L;
     }
     return true;
 }
 return false;
}
/**
 * Id 7 is getResult; bit 7 passes the new result to searchHeader.
 */
private boolean onSyncStatusChanged(LiveData<DocumentUpdateResult> syncStatus, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 128L;
     }
     return true;
 }
 return false;
}
/**
 * Id 14 is getOnlineState; bit 14 updates headerPanel visibility, button clickability and both
 * button colours.
 */
private boolean onPagingChanged(LiveData<Boolean> paging, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 16384L;
     }
     return true;
 }
 return false;
}
/**
 * Id 1 is getEmptyStateVisible; bit 1 updates footer and errorContainer, and, together with
 * isLoading, the counter.
 */
private boolean onVisibleChanged(LiveData<Boolean> visible, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 2L;
     }
     return true;
 }
 return false;
}
/**
 * Id 2 is the mVisible LiveData. It sets the same bit 2 as setVisible, so the retryButton tint is
 * chosen again.
 */
private boolean onEmptyChanged(LiveData<Boolean> empty, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 4L;
     }
     return true;
 }
 return false;
}
private boolean onToolbarBindingChanged(TextItemBinding2 toolbarBinding, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 16L;
     }
     return true;
 }
 return false;
}
/**
 * Id 0 is the theme LiveData; bit 0 re-reads every theme colour.
 */
private boolean onItemChanged(LiveData<ThemeColors> Item, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 1L;
     }
     return true;
 }
 return false;
}
private boolean onBannerChanged(ThemedToolbarBinding3 banner, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 8192L;
     }
     return true;
 }
 return false;
}
/**
 * Id 12 is getSubtitle; bit 12 recomputes both labels.
 */
private boolean onSubtitleChanged(LiveData<String> subtitle, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 4096L;
     }
     return true;
 }
 return false;
}
/**
 * Id 11 is the refreshingState field; bit 11 updates refreshLayout's refreshing indicator.
 */
private boolean onHeaderChanged(BooleanLiveData header, int fieldId) {
 if (fieldId == 0) {
     synchronized (this) {
         mDirtyFlags |= 2048L;
     }
     return true;
 }
 return false;
}
    /**
     * Passes the owner to both included bindings as well, so their LiveData observers follow the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sideMenu.setLifecycleOwner(lifecycleOwner);
        searchHeader.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Returns false for any id this layout does not declare, so callers can tell whether the
     * variable applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the same ids the setters pass to notifyPropertyChanged; a value of the
        // wrong type fails with ClassCastException in the cast.
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (66 == variableId) {
            setVisible((LiveData<Boolean>) variable);
        }
        else if (82 == variableId) {
            setRefreshing((Boolean) variable);
        }
        else if (124 == variableId) {
            setError((Boolean) variable);
        }
        else if (95 == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (104 == variableId) {
            setColor((Integer) variable);
        }
        else if (191 == variableId) {
            setMapTemplate((MapTemplateViewModel) variable);
        }
        else if (64 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
