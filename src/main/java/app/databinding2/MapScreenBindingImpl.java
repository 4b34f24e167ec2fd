/*
 * Binds the map screen layout to three variables (a theme, a toolbar view model and a search view
 * model) and to nine observed local fields, and pushes their values into the view tree and into an
 * included bottom-sheet binding. Setters and field callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and clears them, reads
 * only the sources whose bits are set, works out colors, visibilities and texts, and applies only
 * the view updates whose masks match. Bits 0x1 to 0x100 are local fields 0 to 8, and 0x200, 0x400
 * and 0x800 are the theme, toolbar and search variables. 0x1000 means rebind everything, and
 * higher bits are set only inside executeBindings to record which branch of a condition was taken.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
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

import com.google.android.material.button.MaterialButton;
import com.dalrorix.sdk.MPIMapView;
import com.dalrorix.sdk.models.MPIMap;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import app.custommap.CustomMapViewModel2;
import app.custommap.CustomMapViewModel;
import app.custommap.CustomMapDirections;
import app.util.ViewUtils;
import app.binding.BindingAdapters;
import app.res.ViewIds;
import app.res.LayoutIds;
import custommap2.SpaceLoadState;
import custommap2.CustomMapViewState;
import custommap2.NavigationMapMode;
import theme.binding.ThemeBindingAdapters;

import java.util.List;

public class MapScreenBindingImpl extends MainScreenBinding2  {

    /**
     * Describes the 28 binding slots of the layout; slot 17 hosts the included
     * custom_map_bottom_sheet layout, whose binding lands in slot 22 and is handed to the
     * superclass as toolbarView.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to slots 23 to 27 so mapBindings
     * still collects them for the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(17
            , new String[] {"custom_map_bottom_sheet"}
            , new int[] {22}
            , new int[] {LayoutIds.custom_map_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.frame_container, 23);
        sViewsWithIds.put(ViewIds.selector_layout, 24);
        sViewsWithIds.put(ViewIds.selector_barrier, 25);
        sViewsWithIds.put(ViewIds.selector_spinner, 26);
        sViewsWithIds.put(ViewIds.selector_label, 27);
    }
    /**
     * Pending-change bits. The field starts as all ones, and the constructor's invalidateAll then
     * replaces that with 0x1000; every mask in executeBindings includes 0x1000, so the first pass
     * binds everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final View divider;
    /**
     * Like divider above, this field hides a superclass field of the same name; this.separator and
     * super.separator refer to different views, and code here picks the superclass one only by
     * writing super explicitly.
     */
    @NonNull
    private final View separator;
    /**
     * Slot 18; shown only once the load state is SUCCESS, together with the map view.
     */
    @NonNull
    private final View overlayView;

    /**
     * mapBindings walks root and fills a 28-slot array using the two tables above; the private
     * constructor then unpacks that array by slot index.
     */
    public MapScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to the superclass is the number of observable local fields, matching cases 0 to
     * 8 of onFieldChange.
     */
    private MapScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (ImageButton) bindings[14]
            , (ImageView) bindings[21]
            , (BannerMessageView) bindings[1]
            , (CustomMapTemplateBinding) bindings[22]
            , null
            , (FrameLayout) bindings[23]
            , (View) bindings[15]
            , (ConstraintLayout) bindings[19]
            , (CoordinatorLayout) bindings[17]
            , (MaterialButton) bindings[9]
            , (View) bindings[16]
            , (DrawerLayout) bindings[0]
            , (TextView) bindings[7]
            , (MaterialButton) bindings[13]
            , (ProgressView) bindings[20]
            , (Barrier) bindings[25]
            , null
            , (TextView) bindings[27]
            , (ConstraintLayout) bindings[24]
            , (MPIMapView) bindings[2]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (ImageView) bindings[5]
            , (Spinner) bindings[26]
            , (ProgressView) bindings[6]
            , null
            );
        // Each bound view's tag is cleared once the view has been found, because mapBindings
        // located the views through those tags.
        this.backButton.setTag(null);
        this.logoImage.setTag(null);
        this.bannerMessage.setTag(null);
        // Registers the included bottom-sheet binding as a child, so it takes part in this
        // binding's lifecycle.
        setContainedBinding(this.toolbarView);
        // super.divider is the superclass field; the field of this class with the same name is a
        // different view, assigned from slot 10 just below.
        super.divider.setTag(null);
        this.headerLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.primaryButton.setTag(null);
        super.separator.setTag(null);
        this.drawerLayout.setTag(null);
        this.titleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.progressView.setTag(null);
        this.mapView.setTag(null);
        // Slots 10, 12 and 18 are held only by this class, not by the superclass.
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.separator = (View) bindings[12];
        this.separator.setTag(null);
        this.overlayView = (View) bindings[18];
        this.overlayView.setTag(null);
        this.emptyText.setTag(null);
        this.actionsLayout.setTag(null);
        this.counterText.setTag(null);
        this.overlay.setTag(null);
        this.avatarImage.setTag(null);
        this.loadingView.setTag(null);
        // Associates the binding with its root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the all bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them; 0x1000 is part of every mask, so the
        // next pass recomputes and reapplies everything.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated too, so it also rebinds fully.
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has unapplied bits, or if the included binding reports pending
        // work; the second check runs outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by the same variable ids the setters pass to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong class makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (177 == variableId) {
            setScreenTheme((ThemeColors) variable);
        }
        else if (136 == variableId) {
            setToolbarState((CustomMapViewModel2) variable);
        }
        else if (191 == variableId) {
            setSearchState((CustomMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarState(@Nullable CustomMapViewModel2 ToolbarState) {
        // The setter stores the value, sets its own bit (0x400 here, 0x200 for the theme, 0x800
        // for search), notifies listeners of the variable id and schedules a rebind. The views
        // change only later, in executeBindings.
        this.toolbarState = ToolbarState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setScreenTheme(@Nullable ThemeColors ScreenTheme) {
        this.screenTheme = ScreenTheme;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSearchState(@Nullable CustomMapViewModel SearchState) {
        this.searchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so LiveData in the included binding is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each case sets bit 1 << localFieldId; for example slot 3, the load state, sets 0x8. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onMapChanged((LiveData<MPIMap>) object, fieldId);
            case 1 :
                return onCollapsedChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onListChanged((LiveData<CustomMapDirections>) object, fieldId);
            case 3 :
                return onStateChanged((LiveData<SpaceLoadState>) object, fieldId);
            case 4 :
                return onBottomSheetChanged((CustomMapTemplateBinding) object, fieldId);
            case 5 :
                return onFlagChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onNavigationChanged((LiveData<CustomMapViewState>) object, fieldId);
            case 7 :
                return onImageResourceChanged((LiveData<Integer>) object, fieldId);
            case 8 :
                return onTitleChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole object: it marks its bit and
     * returns true so a rebind follows. Any other field id is ignored.
     */
    private boolean onMapChanged(LiveData<MPIMap> MapLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCollapsedChanged(LiveData<Boolean> CollapsedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(LiveData<CustomMapDirections> ListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(LiveData<SpaceLoadState> StateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches the included binding itself rather than a LiveData.
     */
    private boolean onBottomSheetChanged(CustomMapTemplateBinding BottomSheetBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(LiveData<Boolean> FlagLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onNavigationChanged(LiveData<CustomMapViewState> NavigationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageResourceChanged(LiveData<Integer> ImageResourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(LiveData<String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so the whole pass works on one set of values
        // even if a setter runs meanwhile.
        ThemeColors screenTheme = this.screenTheme;
        CustomMapViewModel2 toolbarState = this.toolbarState;
        CustomMapViewModel searchState = this.searchState;
        int accentColor;
        int overlayColor;
        int primaryTint;
        int surfaceTint;
        int primaryColor;
        int surfaceColor;
        int shadowTint;
        int iconColor;
        int dividerColor;
        int textColor;
        // 0x1200 means the theme or all changed: read every theme color, using 0 when no theme is
        // set. The three tints come from ThemeBindingAdapters.withAlpha with fixed alpha
        // arguments.
        if ((dirtyFlags & 0x1200L) != 0L) {
            int shadowColor;
            if (screenTheme != null) {
                primaryColor = screenTheme.getPrimaryColor();
                accentColor = screenTheme.getAccentColor();
                dividerColor = screenTheme.getDividerColor();
                overlayColor = screenTheme.getOverlayColor();
                surfaceColor = screenTheme.getSurfaceColor();
                textColor = screenTheme.getTextColor();
                iconColor = screenTheme.getIconColor();
                shadowColor = screenTheme.getShadowColor();
            } else {
                shadowColor = 0;
                primaryColor = 0;
                accentColor = 0;
                dividerColor = 0;
                overlayColor = 0;
                surfaceColor = 0;
                textColor = 0;
                iconColor = 0;
            }
            primaryTint = ThemeBindingAdapters.withAlpha(primaryColor, 65);
            surfaceTint = ThemeBindingAdapters.withAlpha(surfaceColor, 70);
            shadowTint = ThemeBindingAdapters.withAlpha(shadowColor, 25);
        } else {
            // Outside the theme mask every color stays 0; the re-read block further down fetches
            // the few that the accessibility branch needs.
            shadowTint = 0;
            primaryTint = 0;
            primaryColor = 0;
            surfaceTint = 0;
            accentColor = 0;
            dividerColor = 0;
            overlayColor = 0;
            surfaceColor = 0;
            textColor = 0;
            iconColor = 0;
        }
        boolean hasMap;
        MPIMap map;
        String mapName;
        // 0x1c2d covers the all, search and toolbar bits plus the map, directions, load-state and
        // slot 5 fields, because each of those feeds something computed from the current map
        // value.
        if ((dirtyFlags & 0x1c2dL) != 0L) {
            LiveData<MPIMap> mapLiveData;
            if (toolbarState != null) {
                mapLiveData = toolbarState.getMapLiveData2();
            } else {
                mapLiveData = null;
            }
            // Rebinds slot 0 to the toolbar model's map LiveData. With a null model the slot is
            // unregistered, so onMapChanged fires only while a model is set.
            updateLiveDataRegistration(0, mapLiveData);
            if (mapLiveData != null) {
                map = mapLiveData.getValue();
            } else {
                map = null;
            }
            // The map name feeds only titleText and emptyText, so it is read only for 0x1401 (map,
            // toolbar or all). With no map it stays null and both texts are set to null.
            if ((dirtyFlags & 0x1401L) != 0L && map != null) {
                mapName = map.getName();
            } else {
                mapName = null;
            }
            // Records the hasMap outcome as branch bits: 0x4004000 when a map is present and
            // 0x2002000 when not. The 0x4004000 bits gate the slot 5 read further down, so that
            // LiveData is read and re-registered only in passes that found a map.
            long hasMapFlags = dirtyFlags & 0x1c29L;
            if (hasMapFlags != 0L) {
                hasMap = map != null;
                if (hasMapFlags != 0L) {
                    if (hasMap) {
                        dirtyFlags |= 0x4004000L;
                    } else {
                        dirtyFlags |= 0x2002000L;
                    }
                }
            } else {
                hasMap = false;
            }
        } else {
            map = null;
            mapName = null;
            hasMap = false;
        }
        LiveData<SpaceLoadState> stateLiveData;
        SpaceLoadState loadState;
        boolean accessible;
        int instructionIcon;
        boolean hasJourney;
        boolean noJourney;
        boolean isLoading;
        boolean isRouteOverview;
        boolean notNavigating;
        String instructionText;
        int navigationVisibility;
        int mapVisibility;
        boolean isLoaded;
        List<MPIMap> pathMaps;
        // 0x1fcf covers any search-model slot, the search or theme variable, or all; each
        // sub-block below re-reads only its own LiveData.
        if ((dirtyFlags & 0x1fcfL) != 0L) {
            // 0x1802 means the journey slot, the search model or all changed.
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<Boolean> journeyLiveData;
                if (searchState != null) {
                    journeyLiveData = searchState.getHasJourney();
                } else {
                    journeyLiveData = null;
                }
                updateLiveDataRegistration(1, journeyLiveData);
                Boolean journeyValue;
                if (journeyLiveData != null) {
                    journeyValue = journeyLiveData.getValue();
                } else {
                    journeyValue = null;
                }
                hasJourney = ViewDataBinding.safeUnbox(journeyValue);
                // A null value counts as false, giving hasJourney false and noJourney true, so
                // headerLayout is hidden and coordinatorLayout is shown.
                noJourney = !(journeyValue != null ? journeyValue.booleanValue() : false);
            } else {
                noJourney = false;
                hasJourney = false;
            }
            // The path maps go to the two navigation buttons together with the map, so this block
            // uses the same 0x1c05 mask as that update.
            if ((dirtyFlags & 0x1c05L) != 0L) {
                LiveData<CustomMapDirections> directionsLiveData;
                if (searchState != null) {
                    directionsLiveData = searchState.getDirectionsSource();
                } else {
                    directionsLiveData = null;
                }
                updateLiveDataRegistration(2, directionsLiveData);
                CustomMapDirections directions;
                if (directionsLiveData != null) {
                    directions = directionsLiveData.getValue();
                } else {
                    directions = null;
                }
                if (directions != null) {
                    pathMaps = directions.getCurrentPathMaps();
                } else {
                    pathMaps = null;
                }
            } else {
                pathMaps = null;
            }
            // 0x1808 means the load-state slot, the search model or all changed.
            long stateFlags = dirtyFlags & 0x1808L;
            if (stateFlags != 0L) {
                if (searchState != null) {
                    stateLiveData = searchState.getLoadingStateLive();
                } else {
                    stateLiveData = null;
                }
                updateLiveDataRegistration(3, stateLiveData);
                if (stateLiveData != null) {
                    loadState = stateLiveData.getValue();
                } else {
                    loadState = null;
                }
                // For example, SUCCESS gives isLoaded true and mapVisibility VISIBLE; LOADING
                // gives isLoading true and the map GONE; a null state leaves both flags false and
                // the map GONE.
                isLoading = loadState == SpaceLoadState.LOADING;
                isLoaded = loadState == SpaceLoadState.SUCCESS;
                if (stateFlags != 0L) {
                    if (isLoaded) {
                        // Branch bit 0x1000000 records loaded and 0x800000 records not loaded.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                mapVisibility = isLoaded ? View.VISIBLE : View.GONE;
            } else {
                loadState = null;
                stateLiveData = null;
                isLoaded = false;
                mapVisibility = 0;
                isLoading = false;
            }
            // 0x1a40 includes the theme bit because the accessible outcome picks the back button's
            // colors further down.
            long modeFlags = dirtyFlags & 0x1a40L;
            if (modeFlags != 0L) {
                LiveData<CustomMapViewState> searchStateModeState;
                if (searchState != null) {
                    searchStateModeState = searchState.getModeState();
                } else {
                    searchStateModeState = null;
                }
                updateLiveDataRegistration(6, searchStateModeState);
                CustomMapViewState viewState;
                if (searchStateModeState != null) {
                    viewState = searchStateModeState.getValue();
                } else {
                    viewState = null;
                }
                if (viewState != null) {
                    // With no view state, accessible is false.
                    accessible = viewState.getAccessibility();
                } else {
                    accessible = false;
                }
                if (modeFlags != 0L) {
                    // Branch bits: accessible sets 0x10040000, which triggers the re-read of the
                    // primary and icon colors; otherwise 0x8020000 triggers the re-read of the
                    // surface and text colors.
                    dirtyFlags |= accessible ? 268697600L : 134348800L;
                }
                // 0x1840 means the mode slot, the search model or all changed.
                long navigationFlags = dirtyFlags & 0x1840L;
                if (navigationFlags != 0L) {
                    NavigationMapMode mode;
                    if (viewState != null) {
                        mode = viewState.getCustomMapMode();
                    } else {
                        mode = null;
                    }
                    // With no view state the mode is null, so isNavigating and isRouteOverview are
                    // false and notNavigating is true.
                    NavigationMapMode started = NavigationMapMode.NAVIGATION_STARTED;
                    boolean isNavigating = mode == started;
                    notNavigating = mode != started;
                    isRouteOverview = mode == NavigationMapMode.ROUTE_OVERVIEW;
                    if (navigationFlags != 0L) {
                        dirtyFlags |= isNavigating ? 1048576L : 524288L;
                    }
                    // counterText, overlay and avatarImage share this value: VISIBLE only while
                    // navigation has started, GONE otherwise.
                    navigationVisibility = isNavigating ? View.VISIBLE : View.GONE;
                } else {
                    isRouteOverview = false;
                    navigationVisibility = 0;
                    notNavigating = false;
                }
            } else {
                isRouteOverview = false;
                navigationVisibility = 0;
                accessible = false;
                notNavigating = false;
            }
            // 0x1880 covers the slot 7 LiveData. Its integer is used directly as the avatar's
            // image resource, and null unboxes to 0.
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<Integer> searchStateInstructionIndex;
                if (searchState != null) {
                    searchStateInstructionIndex = searchState.getInstructionIndex();
                } else {
                    searchStateInstructionIndex = null;
                }
                updateLiveDataRegistration(7, searchStateInstructionIndex);
                instructionIcon = ViewDataBinding.safeUnbox(searchStateInstructionIndex != null ? searchStateInstructionIndex.getValue() : null);
            } else {
                instructionIcon = 0;
            }
            // 0x1900 covers the slot 8 text shown in counterText; when it is absent the text is
            // set to null.
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData<String> instructionTextLiveData;
                if (searchState != null) {
                    instructionTextLiveData = searchState.getInstructionText();
                } else {
                    instructionTextLiveData = null;
                }
                updateLiveDataRegistration(8, instructionTextLiveData);
                if (instructionTextLiveData != null) {
                    instructionText = instructionTextLiveData.getValue();
                } else {
                    instructionText = null;
                }
            } else {
                instructionText = null;
            }
        } else {
            instructionText = null;
            stateLiveData = null;
            loadState = null;
            pathMaps = null;
            isRouteOverview = false;
            navigationVisibility = 0;
            notNavigating = false;
            mapVisibility = 0;
            isLoading = false;
            isLoaded = false;
            accessible = false;
            hasJourney = false;
            noJourney = false;
            instructionIcon = 0;
        }
        // These re-reads matter when the mode changes without the theme bit, because the top block
        // then left every color at 0. Each color is fetched only if the accessible branch set its
        // bit.
        if ((dirtyFlags & 0x18060000L) != 0L) {
            if ((dirtyFlags & 0x40000L) != 0L && screenTheme != null) {
                primaryColor = screenTheme.getPrimaryColor();
            }
            if ((dirtyFlags & 0x20000L) != 0L && screenTheme != null) {
                surfaceColor = screenTheme.getSurfaceColor();
            }
            if ((dirtyFlags & 0x8000000L) != 0L && screenTheme != null) {
                textColor = screenTheme.getTextColor();
            }
            if ((dirtyFlags & 0x10000000L) != 0L && screenTheme != null) {
                iconColor = screenTheme.getIconColor();
            }
        }
        boolean accessibleMode;
        boolean notAccessibleMode;
        // Runs only in passes that found a map: reads the slot 5 Boolean, with null counting as
        // false, and derives its negation from it.
        if ((dirtyFlags & 0x4004000L) != 0L) {
            LiveData<Boolean> accessibleLiveData;
            if (searchState != null) {
                accessibleLiveData = searchState.getMediatorAccessibleLive();
            } else {
                accessibleLiveData = null;
            }
            updateLiveDataRegistration(5, accessibleLiveData);
            accessibleMode = ViewDataBinding.safeUnbox(accessibleLiveData != null ? accessibleLiveData.getValue() : null);
            if ((dirtyFlags & 0x4000L) != 0L) {
                notAccessibleMode = !accessibleMode;
            } else {
                notAccessibleMode = false;
            }
        } else {
            accessibleMode = false;
            notAccessibleMode = false;
        }
        long accessibleFlags = dirtyFlags & 0x1c29L;
        // Without a map both modes are forced to false whatever slot 5 holds, so neither titleText
        // nor actionsLayout can be shown.
        if (accessibleFlags != 0L) {
            if (!hasMap) {
                notAccessibleMode = false;
            }
            if (!hasMap) {
                accessibleMode = false;
            }
            if (accessibleFlags != 0L) {
                // Branch bits: 0x400000 (not-accessible mode true) or 0x10000 (accessible mode
                // true) triggers the isLoaded re-read below.
                dirtyFlags |= notAccessibleMode ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x1c29L) != 0L) {
                dirtyFlags |= accessibleMode ? 65536L : 32768L;
            }
        } else {
            notAccessibleMode = false;
            accessibleMode = false;
        }
        int backIconTint;
        // Back button colors: when accessible, the background uses primaryColor and the icon uses
        // iconColor; otherwise the background uses surfaceColor and the icon uses textColor.
        if ((dirtyFlags & 0x1a40L) != 0L) {
            // from here on primaryColor is the back button's background color
            if (!accessible) {
                primaryColor = surfaceColor;
            }
            backIconTint = accessible ? iconColor : textColor;
        } else {
            backIconTint = 0;
            primaryColor = 0;
        }
        // isLoaded is computed above only under 0x1808. When either mode is true, this re-reads
        // the load state so the label visibility below uses the real value even in a pass
        // triggered only by the map or slot 5.
        if ((dirtyFlags & 0x410000L) != 0L) {
            LiveData<SpaceLoadState> loadStateLiveData = searchState != null ? searchState.getLoadingStateLive() : stateLiveData;
            updateLiveDataRegistration(3, loadStateLiveData);
            isLoaded = (loadStateLiveData != null ? loadStateLiveData.getValue() : loadState) == SpaceLoadState.SUCCESS;
            if ((dirtyFlags & 0x1808L) != 0L) {
                if (isLoaded) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        long labelFlags = dirtyFlags & 0x1c29L;
        boolean showActions;
        boolean showTitle;
        if (labelFlags != 0L) {
            // For example, with a map present, slot 5 true and state SUCCESS, showActions is true
            // and showTitle false. With slot 5 false they swap, and any other load state hides
            // both.
            showActions = accessibleMode ? isLoaded : false;
            if (notAccessibleMode) {
                showTitle = isLoaded;
            } else {
                showTitle = false;
            }
        } else {
            showTitle = false;
            showActions = false;
        }
        if ((dirtyFlags & 0x1a40L) != 0L) {
            // Background tint lists need API 21, so on older devices this part of the update is
            // skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backButton.setBackgroundTintList(Converters.convertColorToColorStateList(primaryColor));
            }
            ViewUtils.tintImageView(this.backButton, backIconTint);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // The back button shows only in route overview; the logo shows whenever navigation has
            // not started.
            ViewUtils.setVisible(this.backButton, isRouteOverview);
            ViewUtils.setVisible(this.logoImage, notNavigating);
            this.counterText.setVisibility(navigationVisibility);
            this.overlay.setVisibility(navigationVisibility);
            this.avatarImage.setVisibility(navigationVisibility);
        }
        // Applies every theme color. super.divider and super.separator are cast to ImageButton
        // here, so the layout must supply ImageButtons for them or the cast throws.
        if ((0x1200L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.logoImage.setBackgroundTintList(Converters.convertColorToColorStateList(primaryTint));
                ((ImageButton) super.divider).setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                ((ImageButton) super.separator).setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(surfaceTint));
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                this.emptyText.setBackgroundTintList(Converters.convertColorToColorStateList(surfaceColor));
                this.overlay.setBackgroundTintList(Converters.convertColorToColorStateList(accentColor));
            }
            ViewUtils.tintImageView(this.logoImage, iconColor);
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(overlayColor));
            BindingAdapters.bindBannerTheme(this.bannerMessage, screenTheme);
            this.toolbarView.setScreenHeader(screenTheme);
            ViewUtils.tintImageView((ImageButton) super.divider, textColor);
            ThemeBindingAdapters.bindArrowIconTint(this.primaryButton, screenTheme);
            ViewUtils.tintImageView((ImageButton) super.separator, textColor);
            this.titleText.setTextColor(textColor);
            BindingAdapters.bindMaterialButtonTheme(this.secondaryButton, screenTheme);
            ThemeBindingAdapters.bindArrowIconTint(this.secondaryButton, screenTheme);
            ProgressView.setThemeColors(this.progressView, screenTheme);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(dividerColor));
            this.emptyText.setTextColor(textColor);
            this.counterText.setTextColor(iconColor);
            ViewUtils.tintImageView(this.avatarImage, iconColor);
            ProgressView.setThemeColors(this.loadingView, screenTheme);
            // The spot shadow color can only be set from API 28.
            if (ViewDataBinding.getBuildSdkInt() >= 28) {
                this.titleText.setOutlineSpotShadowColor(shadowTint);
            }
        }
        // While loading, only the loading view shows. On SUCCESS the bottom-sheet root,
        // super.divider, the map and overlayView appear.
        if ((dirtyFlags & 0x1808L) != 0L) {
            ViewUtils.setVisible(this.toolbarView.getRoot(), isLoaded);
            ViewUtils.setVisible((ImageButton) super.divider, isLoaded);
            this.mapView.setVisibility(mapVisibility);
            ViewUtils.setVisible(this.overlayView, isLoaded);
            ViewUtils.setVisible(this.loadingView, isLoading);
        }
        // Passes the search and toolbar models to the included binding; it applies them when
        // executeBindingsOn runs at the end of this pass.
        if ((0x1800L & dirtyFlags) != 0L) {
            this.toolbarView.setLayerConfig(searchState);
        }
        if ((0x1400L & dirtyFlags) != 0L) {
            this.toolbarView.setTemplateData(toolbarState);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewUtils.setVisible(this.headerLayout, hasJourney);
            ViewUtils.setVisible(this.coordinatorLayout, noJourney);
        }
        if ((dirtyFlags & 0x1c05L) != 0L) {
            // Both buttons get the same map and path maps and differ only by the boolean argument.
            BindingAdapters.bindMapNavigation(this.primaryButton, false, map, pathMaps);
            BindingAdapters.bindMapNavigation(this.secondaryButton, true, map, pathMaps);
        }
        if ((dirtyFlags & 0x1401L) != 0L) {
            // The map name goes to both titleText and emptyText; which one is visible depends on
            // the labels' visibility below.
            TextViewBindingAdapter.setText(this.titleText, mapName);
            TextViewBindingAdapter.setText(this.emptyText, mapName);
        }
        if (labelFlags != 0L) {
            // Applies the values from the label block: titleText for the not-accessible mode,
            // actionsLayout for the accessible mode, and each only when loaded.
            ViewUtils.setVisible(this.titleText, showTitle);
            ViewUtils.setVisible(this.actionsLayout, showActions);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, instructionText);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            // The resource id comes from slot 7 and is 0 when that value is absent.
            this.avatarImage.setImageResource(instructionIcon);
        }
        // Runs the included binding's pending work now, after its variables were set above, so
        // both update in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarView);
    }
}
