/*
 * Binds a map screen to three inputs: a ThemeColors LiveData, a CustomMapViewModel2 and a
 * MapViewModel whose visible, map, state, enabled and title LiveData are read and re-registered
 * inside executeBindings rather than in the setters. Each setter or LiveData change sets its own
 * bit in mDirtyFlags, and invalidateAll sets 0x400. executeBindings tests combined masks, so each
 * view is touched only when one of its inputs changed; for example, 0x608 covers invalidateAll,
 * the map view model and the map LiveData. The included toolbar_save binding, header, is kept in
 * step: invalidateAll, hasPendingBindings and setLifecycleOwner forward to it, and every pass ends
 * by running its bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.nowviews.ProgressView;

import app.binding.BindingAdapters;
import app.custommap.CustomMapViewModel2;
import app.custommap.MapViewModel;
import app.res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;
import custommap2.SpaceLoadState;

public class MapScreenBinding2 extends MapScreenBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The layout toolbar_save is included inside view 0 and gets slot 6, which becomes the
        // header binding; the two ids in sViewsWithIds get slots 7 and 8.
        sIncludes.setIncludes(0, new String[] {"toolbar_save"},
            new int[] {6}, new int[] {R.layout.toolbar_save});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_custom_maps_content, 7);
        sViewsWithIds.put(R.id.container6, 8);
    }

    /**
     * Bits: 0x1 local field 0 (presenter.getShowPicker()), 0x2 visible, 0x4 status colors, 0x8
     * map, 0x10 header, 0x20 load state, 0x40 listener.getEnabled(), 0x80 title, 0x100 panel view
     * model, 0x200 map view model, 0x400 invalidateAll. Bits 0x800 to 0x4000 are only ever set on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MapScreenBinding2(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MapScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 matches the ids 0 to 7 handled in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.dalrorix.sdk.MPIMapView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.zennetec.nowviews.ProgressView) bindings[1]
            , (ToolbarBinding7) bindings[6]
            );
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        // Links the included header binding to this one as its container.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so a full pass rereads every
                // input; the header is invalidated too.
                mDirtyFlags = 0x400L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report pending bindings, even when this
        // binding's own bits are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Accepted variable ids: 177 for the status LiveData, 136 for the panel view model and 191
        // for the map view model; any other id returns false.
        if (177 == variableId) {
            setStatusData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (136 == variableId) {
            setPanelViewModel((CustomMapViewModel2) variable);
        }
        else if (191 == variableId) {
            setMapViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<ThemeColors> statusData) {
        // Only the status LiveData is registered here; the two view models are plain objects whose
        // LiveData get registered during executeBindings.
        updateLiveDataRegistration(2, statusData);
        this.statusData = statusData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setPanelViewModel(@androidx.annotation.Nullable CustomMapViewModel2 presenter) {
        // Stored without registration; its showPicker LiveData is registered in executeBindings,
        // and only on a pass where the load state is SUCCESS.
        this.panelViewModel = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setMapViewModel(@androidx.annotation.Nullable MapViewModel mapViewModel) {
        // The view model is stored in the mapViewModel field. Its LiveData are re-registered on each
        // rebind, so replacing it moves the observers as well.
        this.mapViewModel = mapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. For example, a new title
        // value arrives as id 7 and sets 0x80; the next pass then runs only the 0x7eb block, its
        // 0x680 step and the content description update.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatusData((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 3 :
                return onChangeMapData((androidx.lifecycle.LiveData<com.dalrorix.sdk.models.MPIMap>) object, fieldId);
            case 4 :
                return onChangeActionBar((ToolbarBinding7) object, fieldId);
            case 5 :
                return onChangeLoadState((androidx.lifecycle.LiveData<SpaceLoadState>) object, fieldId);
            case 6 :
                return onChangeBusyFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is registered with the LiveData from presenter.getShowPicker(), and its bit
     * 0x1 is part of mask 0x721.
     */
    private boolean onChangeLoadingFlag(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is registered with listener.getVisible(), and its bit 0x2 drives mask 0x602.
     */
    private boolean onChangeEnabledFlag(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusData(androidx.lifecycle.LiveData<ThemeColors> statusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapData(androidx.lifecycle.LiveData<com.dalrorix.sdk.models.MPIMap> MapData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(ToolbarBinding7 actionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadState(androidx.lifecycle.LiveData<SpaceLoadState> LoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 is registered with listener.getEnabled(), and its bit 0x40 drives mask 0x640.
     */
    private boolean onChangeBusyFlag(androidx.lifecycle.LiveData<java.lang.Boolean> BusyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner, so the LiveData handed to it by setTicket is
        // observed under the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive while the views are
            // updated set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        ThemeColors stateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> visibleData = null;
        androidx.lifecycle.LiveData<com.dalrorix.sdk.models.MPIMap> mapData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> showPickerData = null;
        // The fields are read once into locals, so the whole pass works on one set of inputs.
        androidx.lifecycle.LiveData<ThemeColors> state = this.statusData;
        CustomMapViewModel2 presenter = this.panelViewModel;
        boolean showPicker = false;
        java.lang.String mapGetName = null;
        androidx.lifecycle.LiveData<java.lang.String> titleData = null;
        int backgroundColor = 0;
        boolean showPickerWhenLoaded = false;
        androidx.lifecycle.LiveData<SpaceLoadState> loadStateData = null;
        SpaceLoadState loadState = null;
        boolean loadSucceeded = false;
        boolean loading = false;
        int progressVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> busyData = null;
        MapViewModel listener = this.mapViewModel;
        boolean visible = false;
        int titleTextColor = 0;
        com.dalrorix.sdk.models.MPIMap map = null;
        boolean busy = false;
        java.lang.String title = null;

        if ((dirtyFlags & 0x404L) != 0) {


                // With no LiveData or a null value, both colors stay 0 and
                // ProgressView.setThemeColors receives null.
                if (state != null) {
                    // read state.getValue()
                    stateGetValue = state.getValue();
                }


                if (stateGetValue != null) {
                    // read state.getValue().getBackgroundColor()
                    backgroundColor = stateGetValue.getBackgroundColor();
                    // read state.getValue().getTitleTextColor()
                    titleTextColor = stateGetValue.getTitleTextColor();
                }
        }
        // 0x7eb is the union of the inner masks below, so the view-model reads are skipped
        // entirely when only the status colors changed.
        if ((dirtyFlags & 0x7ebL) != 0) {


                if ((dirtyFlags & 0x602L) != 0) {
                        if (listener != null) {
                            // read listener.getVisible()
                            visibleData = listener.getVisible();
                        }
                        // With no view model or no value, visible ends up false, because safeUnbox
                        // maps null to false.
                        updateLiveDataRegistration(1, visibleData);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(listener.getVisible().getValue())
                        visible = androidx.databinding.ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        if (listener != null) {
                            // read listener.getMap()
                            mapData = listener.getMap();
                        }
                        // mapGetName stays null if the LiveData or its MPIMap is missing, and the
                        // action button text is then set to null.
                        updateLiveDataRegistration(3, mapData);


                        if (mapData != null) {
                            // read listener.getMap().getValue()
                            map = mapData.getValue();
                        }


                        if (map != null) {
                            // read listener.getMap().getValue().getName()
                            mapGetName = map.getName();
                        }
                }
                // Bits 0x100 and 0x1 are included because showPickerWhenLoaded needs loadSucceeded
                // even when only the panel view model or its showPicker value changed.
                if ((dirtyFlags & 0x721L) != 0) {
                        if (listener != null) {
                            // read listener.getState()
                            loadStateData = listener.getState();
                        }
                        updateLiveDataRegistration(5, loadStateData);


                        if (loadStateData != null) {
                            // read listener.getState().getValue()
                            loadState = loadStateData.getValue();
                        }


                        // read listener.getState().getValue() == SpaceLoadState.SUCCESS
                        loadSucceeded = loadState == SpaceLoadState.SUCCESS;

                        // Marks on the local copy which way the SUCCESS test went: 0x1000 when it
                        // succeeded, 0x800 otherwise. Only 0x1000 is tested later, to decide
                        // whether showPicker is read.
                        if((dirtyFlags & 0x721L) != 0) {
                            if(loadSucceeded) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        // 0x620 is a subset of 0x721, so whenever the progress and enabled-state
                        // views need updating, loadState and loadSucceeded have just been
                        // computed.
                        if ((dirtyFlags & 0x620L) != 0) {


                            // read listener.getState().getValue() == SpaceLoadState.LOADING
                            loading = loadState == SpaceLoadState.LOADING;
                            if((dirtyFlags & 0x620L) != 0) {
                                if(loading) {
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                }
                            }

                            // Example: state LOADING gives VISIBLE; SUCCESS, any other state or a
                            // null value gives GONE.
                            progressVisibility = loading ? android.view.View.VISIBLE : android.view.View.GONE;
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        if (listener != null) {
                            // read listener.getEnabled()
                            busyData = listener.getEnabled();
                        }
                        // busy comes from listener.getEnabled(), with null mapped to false, and is
                        // later passed to header.setExpanded.
                        updateLiveDataRegistration(6, busyData);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(listener.getEnabled().getValue())
                        busy = androidx.databinding.ViewDataBinding.safeUnbox(busyData != null ? busyData.getValue() : null);
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        if (listener != null) {
                            // read listener.getTitle()
                            titleData = listener.getTitle();
                        }
                        updateLiveDataRegistration(7, titleData);


                        if (titleData != null) {
                            // read listener.getTitle().getValue()
                            title = titleData.getValue();
                        }
                }
        }
        // 0x1000 exists only on this pass's local copy and only when the load succeeded, so
        // showPicker is read and registered only then; otherwise showPickerWhenLoaded keeps its
        // false default.
        if ((dirtyFlags & 0x1000L) != 0) {


                if (presenter != null) {
                    // read presenter.getShowPicker()
                    showPickerData = presenter.getShowPicker();
                }
                updateLiveDataRegistration(0, showPickerData);


                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.getShowPicker().getValue())
                showPicker = androidx.databinding.ViewDataBinding.safeUnbox(showPickerData != null ? showPickerData.getValue() : null);

                if((dirtyFlags & 0x721L) != 0) {
                    if(loadSucceeded) {
                            showPickerWhenLoaded = showPicker;
                    }
                    else {
                            showPickerWhenLoaded = false;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x404L) != 0) {


            // Tint lists need API 21, so older builds skip the back button tints and the action
            // button background tint. The action button's text color and icon tint below are set
            // on every level.
            if(getBuildSdkInt() >= 21) {

                this.backButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundColor));

                this.backButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(titleTextColor));

                this.actionButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundColor));
            }
            this.actionButton.setTextColor(titleTextColor);
            this.actionButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(titleTextColor));

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            // Receives the ThemeColors value itself, which is null when the status LiveData or its
            // value is missing.
            ProgressView.setThemeColors(this.progress, stateGetValue);
            // The header is given the LiveData rather than its value, and its own bindings read it
            // when executeBindingsOn runs at the end.
            this.header.setTicket(state);
        }
        if ((dirtyFlags & 0x721L) != 0) {
            // Example: state SUCCESS with showPicker true shows the back button; state LOADING
            // keeps it hidden whatever showPicker holds.
            ViewUtils.setVisible(this.backButton, showPickerWhenLoaded);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, mapGetName);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(title);
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The action button and the divider both take the same visible flag, read from
            // listener.getVisible().
            ViewUtils.setHidden(this.actionButton, visible);
            BindingAdapters.bindFadeVisibility(this.divider, visible);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The action button's enabled state follows loadSucceeded, which the 0x721 step
            // computed on this same pass.
            BindingAdapters.bindEnabledState(this.actionButton, loadSucceeded);

            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.header.setExpanded(busy);
        }
        // Runs on every pass, so the header's own pending changes, including those from setTicket
        // and setExpanded above, are applied in the same frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }

}
