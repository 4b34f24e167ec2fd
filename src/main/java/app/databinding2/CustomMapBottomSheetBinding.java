/*
 * Binds the custom-map bottom sheet to theme colors, a picker view model, a map item and a
 * navigation view model whose mode picks which controls show. Each setter stores its value, sets
 * one dirty bit and requests a rebind; four LiveData sources on local fields 0 to 3 set bits 1, 2,
 * 4 and 8 when they emit. executeBindings takes and clears the bits under the lock and recomputes
 * only values whose input bits are set. Bits 1 to 256 mark changed inputs; higher bits record
 * which way a boolean went, so later steps know whether to read more LiveData.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.dalrorix.sdk.models.MPINavigatable;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;

import app.custommap.CustomMapViewModel;
import app.custommap.CustomMapViewModel2;
import custommap2.CustomMapViewState;
import custommap2.NavigationMapMode;
import res.StringIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class CustomMapBottomSheetBinding extends CustomMapTemplateBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 16 to 20 come from view ids; mapBindings fills slots 0 to 15 itself, and the
        // constructor below casts each slot to the view type the superclass expects.
        sparseIntArray.put(ViewIds.headerContainer, 16);
        viewIdMap.put(ViewIds.frameContainer, 17);
        viewIdMap.put(ViewIds.contentBarrier, 18);
        viewIdMap.put(ViewIds.bottomSheetRoot, 19);
        viewIdMap.put(ViewIds.nestedRecyclerView, 20);
    }

    private long dirtyFlags;


    public CustomMapBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    private CustomMapBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one slot to each observed LiveData: 0 showPicker, 1 modeState,
        // 2 selectedNode, 3 progressVisible.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[19], (CardView) bindings[0], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (Barrier) bindings[18], (ImageView) bindings[3], (MaterialButton) bindings[14], (NestedRecyclerView) bindings[20], (View) bindings[15], (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[10], (TextView) bindings[11], (AppCompatImageView) bindings[6], (TextView) bindings[7], (MaterialButton) bindings[12], (TextView) bindings[8], (FrameLayout) bindings[17], (TextView) bindings[5], (ImageView) bindings[4], (MaterialButton) bindings[13]);
        dirtyFlags = -1L;
        // The tags mapBindings used to find these views are cleared, and the root is tagged with
        // this binding instead.
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.infoIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.captionText.setTag(null);
        this.valueText.setTag(null);
        this.badgeImage.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with bit 256, the full-refresh bit that each input mask
        // 272, 431, 292, 320 and 386 includes.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable CustomMapTemplateItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 64 marks the item; together with 256 it forms mask 320, which drives only the
            // pin color, text and visibility.
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock keeps bits set by another thread during this
            // pass for the next pass instead of losing them.
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeColors screenHeader = this.screenHeader;
        CustomMapViewModel2 templateData = this.templateData;
        CustomMapTemplateItem item = this.item;
        CustomMapViewModel layerConfig = this.layerConfig;
        int colorBg;
        int colorTitle;
        int colorContrast;
        int colorBadge;
        int colorDivider;
        int colorText;
        int colorIcon;
        // Mask 272 is bit 256 plus the screenHeader bit 16; with a null header every color falls
        // back to 0.
        if ((currentDirtyFlags & 272) != 0 && screenHeader != null) {
            colorBg = screenHeader.getBackgroundColor();
            colorTitle = screenHeader.getTitleTextColor();
            colorContrast = screenHeader.getContrastTextColor();
            colorBadge = screenHeader.getBadgeColor();
            colorDivider = screenHeader.getDividerColor();
            colorText = screenHeader.getButtonTextColor();
            colorIcon = screenHeader.getIconColor();
        } else {
            colorIcon = 0;
            colorBg = 0;
            colorTitle = 0;
            colorContrast = 0;
            colorBadge = 0;
            colorDivider = 0;
            colorText = 0;
        }
        boolean showPicker;
        boolean noNodeSelected;
        String caption;
        MPINavigatable.MPINode selectedNode;
        LiveData<MPINavigatable.MPINode> selectedNodeLiveData;
        // Mask 431 is every input bit except screenHeader (16) and item (64), so a change to
        // templateData, layerConfig or any of the four LiveData sources reaches the picker and
        // selection logic.
        if ((currentDirtyFlags & 431) != 0) {
            LiveData<Boolean> showPickerLiveData = templateData != null ? templateData.getShowPicker() : null;
            // Registering on every pass keeps local field 0 on the current templateData's
            // showPicker, so its emissions call onFlagChanged.
            updateLiveDataRegistration(0, showPickerLiveData);
            // safeUnbox turns a null LiveData or a null value into false.
            showPicker = ViewDataBinding.safeUnbox(showPickerLiveData != null ? showPickerLiveData.getValue() : null);
            if ((currentDirtyFlags & 431) != 0) {
                // Bit 4194304 records that the picker is shown and 2097152 that it is not; only
                // the first lets progressVisible be read below.
                currentDirtyFlags = showPicker ? currentDirtyFlags | 4194304 : currentDirtyFlags | 2097152;
            }
            // Mask 292 is bit 256 plus templateData (32) and selectedNode (4).
            if ((currentDirtyFlags & 292) != 0) {
                selectedNodeLiveData = templateData != null ? templateData.getSelectedNode() : null;
                updateLiveDataRegistration(2, selectedNodeLiveData);
                selectedNode = selectedNodeLiveData != null ? selectedNodeLiveData.getValue() : null;
                noNodeSelected = selectedNode == null;
                if ((currentDirtyFlags & 292) != 0) {
                    currentDirtyFlags = noNodeSelected ? currentDirtyFlags | 4096 : currentDirtyFlags | 2048;
                }
                // The caption resource depends on the selection: select_place while no node is
                // selected, selected_place otherwise.
                if (noNodeSelected) {
                    caption = this.captionText.getResources().getString(StringIds.navigation_map_bottom_sheet_subtitle_select_place);
                } else {
                    caption = this.captionText.getResources().getString(StringIds.navigation_map_bottom_sheet_subtitle_selected_place);
                }
            } else {
                caption = null;
                selectedNodeLiveData = null;
                selectedNode = null;
                noNodeSelected = false;
            }
        } else {
            caption = null;
            selectedNodeLiveData = null;
            selectedNode = null;
            showPicker = false;
            noNodeSelected = false;
        }
        int pinVisibility;
        String pinText;
        String pinColor;
        // The pin text shows (0, VISIBLE) when non-empty and is removed (8, GONE) when null or
        // empty; a null item gives null text and color.
        if ((currentDirtyFlags & 320) != 0) {
            if (item != null) {
                pinColor = item.getPinColor();
                pinText = item.getPinText();
            } else {
                pinText = null;
                pinColor = null;
            }
            boolean hasPinText = !TextUtils.isEmpty(pinText);
            if ((currentDirtyFlags & 320) != 0) {
                currentDirtyFlags = hasPinText ? currentDirtyFlags | 16384 : currentDirtyFlags | 8192;
            }
            pinVisibility = hasPinText ? 0 : 8;
        } else {
            pinText = null;
            pinColor = null;
            pinVisibility = 0;
        }
        LiveData<CustomMapViewState> modeStateLiveData;
        CustomMapViewState modeState;
        NavigationMapMode mode;
        String actionButtonCaption;
        boolean isDestinationOverview;
        boolean notDestinationOverview;
        int secondaryButtonVisibility;
        int retryButtonVisibility;
        // Mask 386 is bit 256 plus layerConfig (128) and modeState (2). A null layerConfig, state
        // or mode counts as neither NAVIGATION_STARTED nor DESTINATION_OVERVIEW.
        if ((currentDirtyFlags & 386) != 0) {
            modeStateLiveData = layerConfig != null ? layerConfig.getModeState() : null;
            updateLiveDataRegistration(1, modeStateLiveData);
            modeState = modeStateLiveData != null ? modeStateLiveData.getValue() : null;
            mode = modeState != null ? modeState.getCustomMapMode() : null;
            boolean isNavigationStarted = mode == NavigationMapMode.NAVIGATION_STARTED;
            isDestinationOverview = mode == NavigationMapMode.DESTINATION_OVERVIEW;
            notDestinationOverview = mode != NavigationMapMode.DESTINATION_OVERVIEW;
            if ((currentDirtyFlags & 386) != 0) {
                currentDirtyFlags = isNavigationStarted ? currentDirtyFlags | 262144 : currentDirtyFlags | 131072;
            }
            if ((currentDirtyFlags & 386) != 0) {
                currentDirtyFlags = isDestinationOverview ? currentDirtyFlags | 1024 : currentDirtyFlags | 512;
            }
            if ((currentDirtyFlags & 386) != 0) {
                // Outside destination overview, bits 67108864 and 1048576 are set, otherwise
                // 33554432 and 524288; of these only 67108864 is read later, to gate
                // notNavigationStarted.
                currentDirtyFlags = notDestinationOverview ? currentDirtyFlags | 68157440 : currentDirtyFlags | 34078720;
            }
            if (isNavigationStarted) {
                actionButtonCaption = this.actionButton.getResources().getString(StringIds.end_navigation_title_button);
            } else {
                actionButtonCaption = this.actionButton.getResources().getString(StringIds.start_navigation_title_button);
            }
            // The retry button shows outside destination overview and the secondary button only
            // inside it, so exactly one of the two is visible.
            retryButtonVisibility = notDestinationOverview ? 0 : 8;
            secondaryButtonVisibility = isDestinationOverview ? 0 : 8;
        } else {
            actionButtonCaption = null;
            mode = null;
            modeState = null;
            modeStateLiveData = null;
            secondaryButtonVisibility = 0;
            isDestinationOverview = false;
            retryButtonVisibility = 0;
            notDestinationOverview = false;
        }
        boolean pickerProgressVisible;
        // Progress is read and observed only when this pass found the picker shown; otherwise it
        // counts as false.
        if ((currentDirtyFlags & 4194304) != 0) {
            LiveData<Boolean> progressVisibleLiveData = templateData != null ? templateData.getProgressVisible() : null;
            updateLiveDataRegistration(3, progressVisibleLiveData);
            pickerProgressVisible = ViewDataBinding.safeUnbox(progressVisibleLiveData != null ? progressVisibleLiveData.getValue() : null);
        } else {
            pickerProgressVisible = false;
        }
        // The progress flag only counts while the picker is shown.
        if ((currentDirtyFlags & 431) != 0) {
            if (!showPicker) {
                pickerProgressVisible = false;
            }
            if ((currentDirtyFlags & 431) != 0) {
                // Bit 16777216 records visible progress with the picker shown and triggers the
                // mode re-read below.
                currentDirtyFlags = pickerProgressVisible ? currentDirtyFlags | 16777216 : currentDirtyFlags | 8388608;
            }
        } else {
            pickerProgressVisible = false;
        }
        // The mode is re-read because the 386 block is skipped when only picker data changed. For
        // example, if only showPicker emits (bit 1) and progress is true, mode would stay null and
        // notDestinationOverview would keep its default false.
        if ((currentDirtyFlags & 16777216) != 0) {
            LiveData<CustomMapViewState> modeStateLiveData2 = layerConfig != null ? layerConfig.getModeState() : modeStateLiveData;
            updateLiveDataRegistration(1, modeStateLiveData2);
            if (modeStateLiveData2 != null) {
                modeState = modeStateLiveData2.getValue();
            }
            if (modeState != null) {
                mode = modeState.getCustomMapMode();
            }
            notDestinationOverview = mode != NavigationMapMode.DESTINATION_OVERVIEW;
            if ((currentDirtyFlags & 386) != 0) {
                currentDirtyFlags = notDestinationOverview ? currentDirtyFlags | 68157440 : currentDirtyFlags | 34078720;
            }
        }
        boolean showSelection;
        if ((currentDirtyFlags & 431) != 0) {
            // showSelection needs the picker shown, progress visible and a mode other than
            // destination overview; bit 65536 marks true and 32768 false.
            showSelection = pickerProgressVisible ? notDestinationOverview : false;
            if ((currentDirtyFlags & 431) != 0) {
                currentDirtyFlags = showSelection ? currentDirtyFlags | 65536 : currentDirtyFlags | 32768;
            }
        } else {
            showSelection = false;
        }
        // This is computed only when bit 67108864 recorded a mode other than destination overview;
        // otherwise it stays false.
        boolean notNavigationStarted = (currentDirtyFlags & 67108864) != 0 && mode != NavigationMapMode.NAVIGATION_STARTED;
        // The selected node is re-read when showSelection holds, because the 292 block is skipped
        // if only showPicker, progress or mode changed, and the action button still needs
        // noNodeSelected.
        if ((currentDirtyFlags & 65536) != 0) {
            if (templateData != null) {
                selectedNodeLiveData = templateData.getSelectedNode();
            }
            updateLiveDataRegistration(2, selectedNodeLiveData);
            noNodeSelected = (selectedNodeLiveData != null ? selectedNodeLiveData.getValue() : selectedNode) == null;
            if ((currentDirtyFlags & 292) != 0) {
                currentDirtyFlags = noNodeSelected ? currentDirtyFlags | 4096 : currentDirtyFlags | 2048;
            }
        }
        boolean hasVisibilityChange = (currentDirtyFlags & 431) != 0;
        // The action button shows only when the selection is shown and no node is selected. For
        // example, picker shown, progress true, mode NAVIGATION_STARTED and no node give true.
        boolean actionButtonVisible = hasVisibilityChange ? (showSelection ? noNodeSelected : false) : false;
        long navigationFlags = currentDirtyFlags & 386;
        // The footer shows only when the mode is neither DESTINATION_OVERVIEW nor
        // NAVIGATION_STARTED, and a null mode counts as neither, so it shows then too.
        boolean footerVisible = navigationFlags != 0 ? (notDestinationOverview ? notNavigationStarted : false) : false;
        if ((currentDirtyFlags & 272) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(colorBg));
            ViewUtils.tintImageView(this.iconImage, colorIcon);
            this.actionButton.setTextColor(colorContrast);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorDivider));
            this.titleText.setTextColor(colorText);
            this.subtitleText.setTextColor(colorText);
            this.secondaryButton.setTextColor(colorContrast);
            this.captionText.setTextColor(colorText);
            this.valueText.setTextColor(colorTitle);
            ViewUtils.tintImageView(this.badgeImage, colorBadge);
            this.retryButton.setTextColor(colorText);
            this.retryButton.setStrokeColor(Converters.convertColorToColorStateList(colorText));
            // Image and background tint lists need API 21, so on older platforms only the text and
            // stroke colors set above apply.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(colorText));
                this.closeIcon.setImageTintList(Converters.convertColorToColorStateList(colorText));
                this.infoIcon.setImageTintList(Converters.convertColorToColorStateList(colorTitle));
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(colorText));
                this.retryButton.setBackgroundTintList(Converters.convertColorToColorStateList(colorBg));
            }
        }
        // The icon is hidden outside destination overview, while the info icon, subtitle, caption
        // and badge show only outside it.
        if (navigationFlags != 0) {
            ViewUtils.setHidden(this.iconImage, !isDestinationOverview);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonCaption);
            ViewUtils.setVisible(this.footerLayout, footerVisible);
            ViewUtils.setVisible(this.infoIcon, notDestinationOverview);
            ViewUtils.setVisible(this.subtitleText, notDestinationOverview);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            ViewUtils.setVisible(this.captionText, notDestinationOverview);
            ViewUtils.setVisible(this.badgeImage, notDestinationOverview);
            this.retryButton.setVisibility(retryButtonVisibility);
        }
        if ((currentDirtyFlags & 320) != 0) {
            // The pin color arrives as a string and is passed on unchanged, null included.
            ViewUtils.tintImageViewFromString(this.thumbnailImage, pinColor);
            TextViewBindingAdapter.setText(this.valueText, pinText);
            this.valueText.setVisibility(pinVisibility);
        }
        if (hasVisibilityChange) {
            ViewUtils.setVisible(this.actionButton, actionButtonVisible);
        }
        if ((currentDirtyFlags & 292) != 0) {
            TextViewBindingAdapter.setText(this.captionText, caption);
        }
    }

    /**
     * Bit 32 is part of masks 431 and 292, so a new view model gets its showPicker and
     * selectedNode LiveData registered on the next pass.
     */
    @Override
    public void setTemplateData(@Nullable CustomMapViewModel2 templateData) {
        this.templateData = templateData;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Any pending bits are replaced by 256 alone, which each input mask includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public void setScreenHeader(@Nullable ThemeColors screenHeader) {
        this.screenHeader = screenHeader;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Bit 128 is part of masks 431 and 386, so the new view model's mode LiveData is registered on
     * the next pass.
     */
    @Override
    public void setLayerConfig(@Nullable CustomMapViewModel layerConfig) {
        this.layerConfig = layerConfig;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * A LiveData emission is routed by its local field id: 0 sets bit 1, 1 sets bit 2, 2 sets bit
     * 4 and 3 sets bit 8. Returning true asks the framework to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onLoadingChanged((LiveData) object, fieldId);
                }
                return onNodeChanged((LiveData) object, fieldId);
            }
            return onNavigationChanged((LiveData) object, fieldId);
        }
        return onFlagChanged((LiveData) object, fieldId);
    }

    private boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        // Only field id 0 sets a dirty bit; any other id returns false and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onFlagChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onNodeChanged(LiveData<MPINavigatable.MPINode> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onNavigationChanged(LiveData<CustomMapViewState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Variable ids route to setters: 177 to screenHeader, 136 to templateData, 31 to item and 191
     * to layerConfig. Any other id returns false, telling the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (177 == variableId) {
            setScreenHeader((ThemeColors) value);
            return true;
        }
        if (136 == variableId) {
            setTemplateData((CustomMapViewModel2) value);
            return true;
        }
        if (31 == variableId) {
            setItem((CustomMapTemplateItem) value);
            return true;
        }
        if (191 != variableId) {
            return false;
        }
        setLayerConfig((CustomMapViewModel) value);
        return true;
    }
}
