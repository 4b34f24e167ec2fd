/*
 * Binds a map screen panel made of four tagged views, eight included child layouts and seven views
 * found by id, all colored from one ThemeColors LiveData. setDataLiveData stores the LiveData and
 * marks bit 0x1. executeBindings then passes that same LiveData to every child binding, colors its
 * own views, and runs each child's bindings in the same pass. Children are attached with
 * setContainedBinding and share this binding's lifecycle owner, invalidation and pending-binding
 * checks. Dirty state is a long bitmask: bits 0x1 to 0x100 map to observed slots 0 to 8, and bit
 * 0x200 marks a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.map.BindingAdapters;
import app.res.ResourceIds2;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;
import com.zennetec.sdk.mam.ui.views.TextView;

public class PoiMapScreenBindingImpl extends ChartPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        // Twenty slots in total: index 0 is the root, 1 to 4 are tagged views, 5 to 12 are
        // included layouts, and 13 to 19 are views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // Each layout included under the root (index 0) gets its binding at the matching position
        // in the index array. The three arrays must stay the same length and in the same order.
        includedLayouts.setIncludes(0,
                new String[]{"toolbar_parameter_modal", "include_no_available_spaces_screen", "include_nothing_matched_your_search_screen", "include_reservation_all_poi_header", "include_more_actions_button", "map_accessibility_zoom_controls_layout", "include_reservation_selected_poi", "include_map_load_failure_screen"}, new int[]{5, 6, 7, 8, 9, 10, 11, 12},
                new int[]{ResourceIds2.toolbar_parameter_modal, ResourceIds2.include_no_available_spaces_screen, ResourceIds2.include_nothing_matched_your_search_screen, ResourceIds2.include_reservation_all_poi_header, ResourceIds2.include_more_actions_button, ResourceIds2.map_accessibility_zoom_controls_layout, ResourceIds2.include_reservation_selected_poi, ResourceIds2.include_map_load_failure_screen});
        // Views that have ids but no binding tags are found through this id-to-slot map, which is
        // why the constructor calls no setTag(null) on them.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.map_frame, 13);
        viewIdToIndex.put(ViewIds.guideline, 14);
        viewIdToIndex.put(ViewIds.recycler_view, 15);
        viewIdToIndex.put(ViewIds.barrier, 16);
        viewIdToIndex.put(ViewIds.content_group, 17);
        viewIdToIndex.put(ViewIds.map_group, 18);
        viewIdToIndex.put(ViewIds.overlay_frame, 19);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the mask to 0x200.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public PoiMapScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdToIndex));
    }

    private PoiMapScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed field slots, matching cases 0 to 8 in onFieldChange. Each
        // cast's index decides which view or child binding lands in which superclass field, so the
        // order must follow the superclass constructor.
        super(bindingComponent, root, 9,
                (RecyclerView) bindings[15],
                (RecyclerBinding3) bindings[11],
                (FrameLayout) bindings[19],
                (View) bindings[1],
                (TextView) bindings[2],
                (Group) bindings[18],
                (Group) bindings[17],
                (Guideline) bindings[14],
                (ToggleRowBinding2) bindings[5],
                (FrameLayout) bindings[13],
                (GuidelineTextBinding) bindings[12],
                (CardButtonBinding) bindings[9],
                (StatusBinding) bindings[6],
                (TitleGuidelineBinding) bindings[7],
                (ImageView) bindings[3],
                (FrameLayout) bindings[4],
                (CardFooterBinding) bindings[8],
                (ImageButtonCardBinding) bindings[10],
                (Barrier) bindings[16]);
        // setContainedBinding links each child to this binding, so a rebind a child requests is
        // routed through this binding's scheduling.
        setContainedBinding(this.recyclerBinding);
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.toggleRow);
        setContainedBinding(this.imageButtonCard);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleGuideline);
        setContainedBinding(this.statusBinding);
        setContainedBinding(this.cardButton);
        this.iconImage.setTag(null);
        this.frameOverlay.setTag(null);
        setContainedBinding(this.titleBinding);
        setContainedBinding(this.guidelineText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x200 rather than ORing, which discards pending bits. Mask 513 in
            // executeBindings still covers the data push, and no branch there tests the discarded
            // bits.
            this.dirtyFlags = 0x200L;
        }
        // Each child is invalidated as well, so a full rebind also refreshes every included
        // layout.
        this.toggleRow.invalidateAll();
        this.statusBinding.invalidateAll();
        this.cardButton.invalidateAll();
        this.titleBinding.invalidateAll();
        this.titleGuideline.invalidateAll();
        this.guidelineText.invalidateAll();
        this.recyclerBinding.invalidateAll();
        this.imageButtonCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each child in turn; the first pending
        // binding found ends the check.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toggleRow.hasPendingBindings()) {
            return true;
        }
        if (this.statusBinding.hasPendingBindings()) {
            return true;
        }
        if (this.cardButton.hasPendingBindings()) {
            return true;
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.titleGuideline.hasPendingBindings()) {
            return true;
        }
        if (this.guidelineText.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.imageButtonCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 177 is the only variable id handled here. Children receive the LiveData from
        // executeBindings, not through this method.
        if (177 == variableId) {
            setDataLiveData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataLiveData(@Nullable LiveData<ThemeColors> DataLiveData) {
        // Slot 0 observes the LiveData, so its value changes set bit 0x1 through onDataChanged;
        // passing null unregisters the slot.
        updateLiveDataRegistration(0, DataLiveData);
        this.mDataLiveData = DataLiveData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children receive LiveData through their setters, and the library observes LiveData only
        // while a lifecycle owner is set, so the owner is passed down to each child.
        super.setLifecycleOwner(lifecycleOwner);
        this.toggleRow.setLifecycleOwner(lifecycleOwner);
        this.statusBinding.setLifecycleOwner(lifecycleOwner);
        this.cardButton.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
        this.titleGuideline.setLifecycleOwner(lifecycleOwner);
        this.guidelineText.setLifecycleOwner(lifecycleOwner);
        this.recyclerBinding.setLifecycleOwner(lifecycleOwner);
        this.imageButtonCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to flag bit 1 << n; for example, slot 3 goes to onToolbarChanged and sets
        // 0x8. Only slot 0 is registered in this class. Bits 0x2 to 0x100 only cause
        // executeBindings to run, because no branch there tests them.
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onNoResultsChanged((TitleGuidelineBinding) object, fieldId);
            case 2:
                return onSelectedPoiChanged((GuidelineTextBinding) object, fieldId);
            case 3:
                return onToolbarChanged((RecyclerBinding3) object, fieldId);
            case 4:
                return onMoreActionsChanged((StatusBinding) object, fieldId);
            case 5:
                return onHeaderChanged((ToggleRowBinding2) object, fieldId);
            case 6:
                return onAccessibilityChanged((ImageButtonCardBinding) object, fieldId);
            case 7:
                return onLoadFailureChanged((CardFooterBinding) object, fieldId);
            case 8:
                return onZoomControlsChanged((CardButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(LiveData<ThemeColors> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoResultsChanged(TitleGuidelineBinding TitleGuidelineBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedPoiChanged(GuidelineTextBinding GuidelineTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(RecyclerBinding3 RecyclerBinding3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onMoreActionsChanged(StatusBinding StatusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(ToggleRowBinding2 ToggleRowBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onAccessibilityChanged(ImageButtonCardBinding ImageButtonCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadFailureChanged(CardFooterBinding CardFooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onZoomControlsChanged(CardButtonBinding CardButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under the lock means updates arriving mid-pass set new bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int bgColor = 0;
        int colorsForegroundColor = 0;
        LiveData<ThemeColors> dataLiveData = this.mDataLiveData;
        // 513 is 0x201, the data bit or the full-invalidation bit. After setDataLiveData the flags
        // are 0x1, and 0x1 & 513 = 1, so colors are pushed. After a child-only change such as 0x8,
        // 0x8 & 513 = 0 and both blocks below are skipped.
        long liveData = dirtyFlags & 513;
        ThemeColors colors = null;
        if (liveData != 0) {
            if (dataLiveData != null) {
                colors = dataLiveData.getValue();
            }
            // If there is no LiveData or its value is null, both ints stay 0 and colors stays
            // null, so bindBackgroundGradient receives null.
            if (colors != null) {
                bgColor = colors.getBackgroundColor();
                colorsForegroundColor = colors.getForegroundColor();
            }
        }
        if (liveData != 0) {
            // Children get the LiveData object itself, which may be null, not its current
            // ThemeColors value.
            this.recyclerBinding.setItem(dataLiveData);
            BindingAdapters.bindBackgroundGradient(this.dividerView, colors);
            this.titleView.setTextColor(colorsForegroundColor);
            this.toggleRow.setLiveData(dataLiveData);
            this.imageButtonCard.setItem(dataLiveData);
            this.titleGuideline.setLiveData(dataLiveData);
            this.statusBinding.setData(dataLiveData);
            this.cardButton.setState(dataLiveData);
            ViewUtils.tintImageView(this.iconImage, colorsForegroundColor);
            ViewBindingAdapter.setBackground(this.frameOverlay, Converters.convertColorToDrawable(bgColor));
            this.titleBinding.setViewState(dataLiveData);
            this.guidelineText.setData(dataLiveData);
        }
        // flag 0x200 is only set by invalidateAll()
        if ((dirtyFlags & 512) != 0) {
            this.toggleRow.setEnabled(false);
        }
        // Children run after their variables are set above, so they bind the new LiveData in this
        // same pass instead of waiting for a later rebind.
        executeBindingsOn(this.toggleRow);
        executeBindingsOn(this.statusBinding);
        executeBindingsOn(this.cardButton);
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.titleGuideline);
        executeBindingsOn(this.guidelineText);
        executeBindingsOn(this.recyclerBinding);
        executeBindingsOn(this.imageButtonCard);
    }
}
