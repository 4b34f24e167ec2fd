/*
 * Drives a map bottom sheet card from four variables: theme colors, a template view model, the
 * selected item and a layer view model. Setters only store a value and raise its dirty bit. During
 * executeBindings the LiveData read from the two view models (picker shown, mode state, selected
 * node, progress visible) are registered as observed fields 0 to 3, so their later changes raise
 * bits 0x1 to 0x8 and schedule another pass. Each pass snapshots and clears the flags and computes
 * values for each dirty group. It then applies colors, mode-dependent visibility, pin details, the
 * action button's visibility and the caption text.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalrorix.sdk.models.MPINavigatable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;

import app.custommap.CustomMapViewModel;
import app.custommap.CustomMapViewModel2;
import custommap2.CustomMapViewState;
import custommap2.NavigationMapMode;
import res.R;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class CustomMapBottomSheetLandBinding extends CustomMapTemplateBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// These four views carry no binding expressions and are found by id in slots 16 to 19; the
		// other sixteen slots are found by tag.
		sViewsWithIds.put(R.id.sheetContent, 16);
		sViewsWithIds.put(R.id.buttonBarrier, 17);
		sViewsWithIds.put(R.id.headerLayout, 18);
		sViewsWithIds.put(R.id.recyclerView, 19);
	}

	public CustomMapBottomSheetLandBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	private CustomMapBottomSheetLandBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The count of 4 reserves the four LiveData registrations handled in onFieldChange; one
		// view argument is null, so the base field it fills is null for this layout.
		super(bindingComponent, root, 4
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
				, (androidx.cardview.widget.CardView) bindings[0]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (android.widget.ImageView) bindings[2]
				, (androidx.constraintlayout.widget.Barrier) bindings[17]
				, (android.widget.ImageView) bindings[3]
				, (com.google.android.material.button.MaterialButton) bindings[14]
				, (com.zennetec.mobilesky.ui.core.views.NestedRecyclerView) bindings[19]
				, (android.view.View) bindings[15]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
				, (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
				, (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
				, (com.google.android.material.button.MaterialButton) bindings[12]
				, (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
				, null
				, (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
				, (android.widget.ImageView) bindings[4]
				, (com.google.android.material.button.MaterialButton) bindings[13]
			);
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
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x100 is the full-rebind bit and sits in every input mask tested in
				// executeBindings, so the next pass recomputes and reapplies everything.
				mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Ids map to variables: 177 screenHeader, 136 templateData, 31 item, 191 layerConfig. Any
		// other id returns false, and a value of the wrong type throws ClassCastException at the
		// cast.
		if (177 == variableId) {
			setScreenHeader((ThemeColors) variable);
		}
		else if (136 == variableId) {
			setTemplateData((CustomMapViewModel2) variable);
		}
		else if (31 == variableId) {
			setItem((CustomMapTemplateItem) variable);
		}
		else if (191 == variableId) {
			setLayerConfig((CustomMapViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setScreenHeader(ThemeColors ScreenHeader) {
		this.screenHeader = ScreenHeader;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(177);
		super.requestRebind();
	}
	@Override
	public void setTemplateData(CustomMapViewModel2 TemplateData) {
		// Only the reference is stored; the view model's LiveData are not observed until
		// executeBindings registers them, so a new object has no effect before the rebind
		// requested here.
		this.templateData = TemplateData;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(136);
		super.requestRebind();
	}
	@Override
	public void setItem(CustomMapTemplateItem Item) {
		this.item = Item;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}
	@Override
	public void setLayerConfig(CustomMapViewModel LayerConfig) {
		this.layerConfig = LayerConfig;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(191);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Field ids match the registration slots used in executeBindings: 0 showPicker, 1
		// modeState, 2 selectedNode, 3 progressVisible. A fieldId of 0 is a change of the whole
		// value, which sets the matching bit.
		switch (localFieldId) {
			case 0 :
				return onChangeTemplateDataExpanded((LiveData<Boolean>) object, fieldId);
			case 1 :
				return onChangeLayerConfigModeState((LiveData<CustomMapViewState>) object, fieldId);
			case 2 :
				return onChangeTemplateDataSelectedNode((LiveData<MPINavigatable.MPINode>) object, fieldId);
			case 3 :
				return onChangeTemplateDataProgressVisible((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTemplateDataExpanded(LiveData<Boolean> TemplateDataExpanded, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLayerConfigModeState(LiveData<CustomMapViewState> LayerConfigModeState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTemplateDataSelectedNode(LiveData<MPINavigatable.MPINode> TemplateDataSelectedNode, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTemplateDataProgressVisible(LiveData<Boolean> TemplateDataProgressVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Bits above 0x100 never come from mDirtyFlags. They are set locally within this pass to
		// record which branch a condition took, for example 0x400000 when the picker is shown, and
		// later steps test them.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ThemeColors screenHeader = this.screenHeader;
		CustomMapViewModel2 templateData = this.templateData;
		CustomMapTemplateItem item = this.item;
		CustomMapViewModel layerConfig = this.layerConfig;
		int screenHeaderBackgroundColor = 0;
		int screenHeaderSubTitleTextColor = 0;
		int screenHeaderPrimaryTextColor = 0;
		int screenHeaderBadgeColor = 0;
		int screenHeaderDividerColor = 0;
		int screenHeaderTitleTextColor = 0;
		int screenHeaderIconColor = 0;
		boolean templateDataExpandedValue = false;
		LiveData<MPINavigatable.MPINode> templateDataSelectedNode = null;
		MPINavigatable.MPINode templateDataSelectedNodeValue = null;
		boolean templateDataSelectedNodeValueNull = false;
		String selectionText = null;
		String pinText = null;
		String pinColor = null;
		int pinTextVisibility = 0;
		LiveData<CustomMapViewState> layerConfigModeState = null;
		CustomMapViewState layerConfigModeStateValue = null;
		NavigationMapMode customMapMode = null;
		String navigateButtonText = null;
		boolean isDestinationOverview = false;
		boolean isNotDestinationOverview = false;
		int overviewVisibility = 0;
		int notOverviewVisibility = 0;
		boolean templateDataProgressVisibleValue = false;
		boolean showNavigateButton = false;

		// 0x110 is the screenHeader bit plus the full-rebind bit. With a null screenHeader every
		// color stays 0, which as an ARGB value is fully transparent, and that 0 is still applied
		// below.
		if ((dirtyFlags & 0x110L) != 0 && screenHeader != null) {
			// read screenHeader colors
			screenHeaderBackgroundColor = screenHeader.getBackgroundColor();
			screenHeaderSubTitleTextColor = screenHeader.getSubTitleTextColor();
			screenHeaderPrimaryTextColor = screenHeader.getPrimaryTextColor();
			screenHeaderBadgeColor = screenHeader.getBadgeColor();
			screenHeaderDividerColor = screenHeader.getDividerColor();
			screenHeaderTitleTextColor = screenHeader.getTitleTextColor();
			screenHeaderIconColor = screenHeader.getIconColor();
		}
		// 0x1af gathers every input of the action button's visibility: the four LiveData bits,
		// templateData, layerConfig and a full rebind.
		if ((dirtyFlags & 0x1afL) != 0) {
			LiveData<Boolean> templateDataShowPicker = null;
			if (templateData != null) {
				// read templateData.getShowPicker()
				templateDataShowPicker = templateData.getShowPicker();
			}
			updateLiveDataRegistration(0, templateDataShowPicker);
			// safeUnbox turns a null LiveData or a null value into false, so a missing view model
			// reads as not expanded. Only the true branch sets 0x400000, which gates reading
			// progressVisible.
			templateDataExpandedValue = ViewDataBinding.safeUnbox(templateDataShowPicker != null ? templateDataShowPicker.getValue() : null);
			if (templateDataExpandedValue) {
				dirtyFlags |= 0x400000L;
			} else {
				dirtyFlags |= 0x200000L;
			}
			// 0x124 (selectedNode, templateData, full rebind) lies wholly inside 0x1af, so nesting
			// this block loses no case.
			if ((dirtyFlags & 0x124L) != 0) {
				if (templateData != null) {
					// read templateData.getSelectedNode()
					templateDataSelectedNode = templateData.getSelectedNode();
				}
				updateLiveDataRegistration(2, templateDataSelectedNode);
				if (templateDataSelectedNode != null) {
					templateDataSelectedNodeValue = templateDataSelectedNode.getValue();
				}
				templateDataSelectedNodeValueNull = templateDataSelectedNodeValue == null;
				// With no node selected the caption gets R.string.text_Initializing; with any node
				// it gets R.string.text_NodeSelected.
				if (templateDataSelectedNodeValueNull) {
					dirtyFlags |= 0x1000L;
				} else {
					dirtyFlags |= 0x800L;
				}
				if (templateDataSelectedNodeValueNull) {
					selectionText = captionText.getResources().getString(R.string.text_Initializing);
				} else {
					selectionText = captionText.getResources().getString(R.string.text_NodeSelected);
				}
			}
		}
		if ((dirtyFlags & 0x140L) != 0) {
			if (item != null) {
				// read item.getPinColor()
				pinColor = item.getPinColor();
				// read item.getPinText()
				pinText = item.getPinText();
			}
			// TextUtils.isEmpty treats null as empty, so a null item or null pin text hides
			// valueText with GONE.
			boolean hasPinText = !TextUtils.isEmpty(pinText);
			if (hasPinText) {
				dirtyFlags |= 0x4000L;
			} else {
				dirtyFlags |= 0x2000L;
			}
			pinTextVisibility = hasPinText ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x182L) != 0) {
			if (layerConfig != null) {
				// read layerConfig.getModeState()
				layerConfigModeState = layerConfig.getModeState();
			}
			updateLiveDataRegistration(1, layerConfigModeState);
			if (layerConfigModeState != null) {
				layerConfigModeStateValue = layerConfigModeState.getValue();
			}
			if (layerConfigModeStateValue != null) {
				// read layerConfig.getModeState().getValue().getCustomMapMode()
				customMapMode = layerConfigModeStateValue.getCustomMapMode();
			}
			// A null layerConfig, mode state or value leaves customMapMode null, which counts as
			// neither started nor overview. The button text then falls to text_Leave, the
			// overview-only secondaryButton is GONE, and the other header views stay visible.
			boolean isNavigationStarted = customMapMode == NavigationMapMode.NAVIGATION_STARTED;
			isDestinationOverview = customMapMode == NavigationMapMode.DESTINATION_OVERVIEW;
			isNotDestinationOverview = customMapMode != NavigationMapMode.DESTINATION_OVERVIEW;
			dirtyFlags |= isNavigationStarted ? 0x40000L : 0x20000L;
			dirtyFlags |= isDestinationOverview ? 0x400L : 0x200L;
			dirtyFlags |= isNotDestinationOverview ? 0x100000L : 0x80000L;
			if (isNavigationStarted) {
				navigateButtonText = actionButton.getResources().getString(R.string.text_Respond);
			} else {
				navigateButtonText = actionButton.getResources().getString(R.string.text_Leave);
			}
			notOverviewVisibility = isNotDestinationOverview ? View.VISIBLE : View.GONE;
			overviewVisibility = isDestinationOverview ? View.VISIBLE : View.GONE;
		}
		// progressVisible is read and registered only when the picker is shown; when it is hidden,
		// the value is forced false below regardless.
		if ((dirtyFlags & 0x400000L) != 0) {
			LiveData<Boolean> templateDataProgressVisible = null;
			if (templateData != null) {
				// read templateData.getProgressVisible()
				templateDataProgressVisible = templateData.getProgressVisible();
			}
			updateLiveDataRegistration(3, templateDataProgressVisible);
			templateDataProgressVisibleValue = ViewDataBinding.safeUnbox(templateDataProgressVisible != null ? templateDataProgressVisible.getValue() : null);
		}
		if ((dirtyFlags & 0x1afL) != 0) {
			// progress only counts while expanded
			if (!templateDataExpandedValue) {
				templateDataProgressVisibleValue = false;
			}
			if (templateDataProgressVisibleValue) {
				dirtyFlags |= 0x1000000L;
			} else {
				dirtyFlags |= 0x800000L;
			}
		} else {
			// With no input of 0x1af dirty, the later action-button steps are all skipped, so
			// false here only keeps them off.
			templateDataProgressVisibleValue = false;
		}
		if ((dirtyFlags & 0x1000000L) != 0) {
			// The mode is read again because this step can run without the 0x182 block, for
			// example when only progressVisible changed (dirty 0x8). Without this read,
			// isNotDestinationOverview would keep its initial false. With a null layerConfig it
			// falls back to the earlier local, and a null mode counts as not overview.
			LiveData<CustomMapViewState> modeState = layerConfig != null ? layerConfig.getModeState() : layerConfigModeState;
			updateLiveDataRegistration(1, modeState);
			if (modeState != null) {
				layerConfigModeStateValue = modeState.getValue();
			}
			isNotDestinationOverview = (layerConfigModeStateValue != null ? layerConfigModeStateValue.getCustomMapMode() : customMapMode) != NavigationMapMode.DESTINATION_OVERVIEW;
			if ((dirtyFlags & 0x182L) != 0) {
				if (isNotDestinationOverview) {
					dirtyFlags |= 0x100000L;
				} else {
					dirtyFlags |= 0x80000L;
				}
			}
		}
		if ((dirtyFlags & 0x1afL) != 0) {
			// The button can show only while progress is visible, which already requires the
			// picker to be shown, and the mode is not destination overview.
			showNavigateButton = templateDataProgressVisibleValue && isNotDestinationOverview;
			if (showNavigateButton) {
				dirtyFlags |= 0x10000L;
			} else {
				dirtyFlags |= 0x8000L;
			}
		}
		// The selected node is reread for the same reason, since a pass with only 0x8 dirty skips
		// the 0x124 block. noNodeSelected starts true, so a null templateData or LiveData counts
		// as nothing selected.
		if ((dirtyFlags & 0x10000L) != 0) {
			boolean noNodeSelected = true;
			if (templateData != null) {
				templateDataSelectedNode = templateData.getSelectedNode();
			}
			updateLiveDataRegistration(2, templateDataSelectedNode);
			if ((templateDataSelectedNode != null ? templateDataSelectedNode.getValue() : templateDataSelectedNodeValue) != null) {
				noNodeSelected = false;
			}
			if ((dirtyFlags & 0x124L) != 0) {
				if (noNodeSelected) {
					dirtyFlags |= 0x1000L;
				} else {
					dirtyFlags |= 0x800L;
				}
			}
			templateDataSelectedNodeValueNull = noNodeSelected;
		}
		long navigateButtonFlags = dirtyFlags & 0x1afL;
		// Worked case: picker shown, progress visible, mode NAVIGATION_STARTED and no node
		// selected give true, so actionButton shows with text_Respond. Selecting a node or
		// entering destination overview hides it.
		boolean navigateButtonVisible = navigateButtonFlags != 0 && showNavigateButton && templateDataSelectedNodeValueNull;
		// batch finished
		if ((dirtyFlags & 0x110L) != 0) {
			ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(screenHeaderBackgroundColor));
			ViewUtils.tintImageView(this.iconImage, screenHeaderIconColor);
			this.actionButton.setTextColor(screenHeaderPrimaryTextColor);
			ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(screenHeaderDividerColor));
			this.titleText.setTextColor(screenHeaderTitleTextColor);
			this.subtitleText.setTextColor(screenHeaderTitleTextColor);
			this.secondaryButton.setTextColor(screenHeaderPrimaryTextColor);
			this.captionText.setTextColor(screenHeaderTitleTextColor);
			this.valueText.setTextColor(screenHeaderSubTitleTextColor);
			ViewUtils.tintImageView(this.badgeImage, screenHeaderBadgeColor);
			this.retryButton.setTextColor(screenHeaderTitleTextColor);
			this.retryButton.setStrokeColor(Converters.convertColorToColorStateList(screenHeaderTitleTextColor));
			// The tint-list setters used here need API 21, so on older devices the colors above
			// are applied but these tints are skipped.
			if(getBuildSdkInt() >= 21) {
				this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(screenHeaderTitleTextColor));
				this.closeIcon.setImageTintList(Converters.convertColorToColorStateList(screenHeaderTitleTextColor));
				this.infoIcon.setImageTintList(Converters.convertColorToColorStateList(screenHeaderSubTitleTextColor));
				this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(screenHeaderTitleTextColor));
				this.retryButton.setBackgroundTintList(Converters.convertColorToColorStateList(screenHeaderBackgroundColor));
			}
		}
		if ((dirtyFlags & 0x182L) != 0) {
			// The icon is hidden in destination overview while most header views are shown only
			// outside it; secondaryButton follows the opposite rule.
			ViewUtils.setHidden(this.iconImage, isDestinationOverview);
			// actionButton's text follows the mode bits here, while its visibility is set
			// separately under the 0x1af mask further down.
			TextViewBindingAdapter.setText(this.actionButton, navigateButtonText);
			ViewUtils.setVisible(this.footerLayout, isNotDestinationOverview);
			ViewUtils.setVisible(this.infoIcon, isNotDestinationOverview);
			ViewUtils.setVisible(this.subtitleText, isNotDestinationOverview);
			this.secondaryButton.setVisibility(overviewVisibility);
			ViewUtils.setVisible(this.captionText, isNotDestinationOverview);
			ViewUtils.setVisible(this.badgeImage, isNotDestinationOverview);
			this.retryButton.setVisibility(notOverviewVisibility);
		}
		if ((dirtyFlags & 0x140L) != 0) {
			ViewUtils.tintImageViewFromString(this.thumbnailImage, pinColor);
			TextViewBindingAdapter.setText(this.valueText, pinText);
			this.valueText.setVisibility(pinTextVisibility);
		}
		// Skipped when no input of 0x1af changed, which leaves the button's visibility from the
		// previous pass.
		if (navigateButtonFlags != 0) {
			ViewUtils.setVisible(this.actionButton, navigateButtonVisible);
		}
		if ((dirtyFlags & 0x124L) != 0) {
			// This uses the same 0x124 mask as the block that chose selectionText, so the caption
			// is never set to its null default.
			TextViewBindingAdapter.setText(this.captionText, selectionText);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): templateData.expanded
		flag 1 (0x2L): layerConfig.modeState
		flag 2 (0x4L): templateData.selectedNode
		flag 3 (0x8L): templateData.progressVisible
		flag 4 (0x10L): screenHeader
		flag 5 (0x20L): templateData
		flag 6 (0x40L): item
		flag 7 (0x80L): layerConfig
		flag 8 (0x100L): null
	flag mapping end*/
}
