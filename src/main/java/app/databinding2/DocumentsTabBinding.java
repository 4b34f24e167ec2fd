/*
 * Themes many views of a documents tab and wires one switch to a scan view model: the checked
 * state, the row's visibility and the bottom container's alpha come from the view model, and check
 * and click events go back to it. Setters mark bits 0x4 (theme), 0x8 (expanded) and 0x10
 * (section); flow emissions mark 0x1 and 0x2. executeBindings re-registers both flows when the
 * section changes, reads their current values, and applies each group of views only when its bits
 * are dirty. 0x20 marks a full pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.ViewIds;
import app.binding.BindingAdapters;
import app.util.ViewUtils;
import app.barcode.multigroupscan.BarcodeMultiScanViewModel;
import app.barcode.multigroupscan.MultiScanViewState;
import app.state.ThemeColors;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the documents tab section. Theme colours come from an ThemeColors, and the scan controls
 * come from a BarcodeMultiScanViewModel. The view model's two StateFlows are observed as local
 * fields 0 (view state) and 1 (camera toggle).
 */
public class DocumentsTabBinding extends SectionBinding3 implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Nine views found by id fill indices 15 to 23 of the 24-slot array. The other indices are
    // handed to the base constructor by position.
    sViewsWithIds.put(ViewIds.headerLayout, 15);
    sViewsWithIds.put(ViewIds.secondTab, 16);
    sViewsWithIds.put(ViewIds.firstTab, 17);
    sViewsWithIds.put(ViewIds.contentLayout, 18);
    sViewsWithIds.put(ViewIds.actionsLayout, 19);
    sViewsWithIds.put(ViewIds.secondList, 20);
    sViewsWithIds.put(ViewIds.firstList, 21);
    sViewsWithIds.put(ViewIds.emptyLayout, 22);
    sViewsWithIds.put(ViewIds.tabIcon, 23);
  }

  private final CompoundButton.OnCheckedChangeListener mCallback1;
  private final View.OnClickListener mCallback2;
  private long mDirtyFlags = -1L;

  public DocumentsTabBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private DocumentsTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed local fields, one for each StateFlow.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.appcompat.widget.SwitchCompat) bindings[13]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
        , (android.view.View) bindings[9]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (com.zennetec.mobilesky.ui.core.views.NestedRecyclerView) bindings[21]
        , (com.google.android.material.tabs.TabItem) bindings[17]
        , (com.zennetec.mobilesky.ui.core.views.NestedRecyclerView) bindings[20]
        , (com.google.android.material.tabs.TabItem) bindings[16]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
    );
    this.root.setTag(null);
    this.arrow.setTag(null);
    this.card.setTag(null);
    this.bottomContainer.setTag(null);
    this.chevron.setTag(null);
    this.row.setTag(null);
    this.title.setTag(null);
    this.toggle.setTag(null);
    this.subtitle.setTag(null);
    this.divider.setTag(null);
    this.status.setTag(null);
    this.hint.setTag(null);
    this.badge.setTag(null);
    this.count.setTag(null);
    this.tabs.setTag(null);
    setRootTag(root);
    // Both listeners are built once and point back at this binding, which implements their
    // callback interfaces, so events arrive in onItemCheckedChanged and onItemClick. Those
    // callbacks ignore the source ids 2 and 1.
    mCallback1 = new CheckedChangeListener(this, 2);
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every mask tested in executeBindings includes 0x20, so a full pass rebinds every group,
      // including the one-time listener setup.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids other than these three return false.
    if (177 == variableId) {
      setScreenState((app.state.ThemeColors) variable);
    }
    else if (66 == variableId) {
      setExpanded((java.lang.Boolean) variable);
    }
    else if (191 == variableId) {
      setSection((app.barcode.multigroupscan.BarcodeMultiScanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScreenState(app.state.ThemeColors ScreenState) {
    this.mScreenState = ScreenState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setExpanded(java.lang.Boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setSection(app.barcode.multigroupscan.BarcodeMultiScanViewModel Section) {
    this.mSection = Section;
    synchronized(this) {
      // Bit 0x10 lies in masks 0x31 and 0x32, so a new section re-registers both flows and rereads
      // their values.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the slot the flow was registered under; a true result asks the framework for a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onStateFlowChanged((StateFlow<MultiScanViewState>) object, fieldId);
      case 1 :
        return onFlowBooleanChanged((StateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onStateFlowChanged(StateFlow<MultiScanViewState> StateFlow, int fieldId) {
    // Only fieldId 0 marks the state bit; any other id is ignored and returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFlowBooleanChanged(StateFlow<java.lang.Boolean> FlowBoolean, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors screenState = this.mScreenState;
    java.lang.Boolean expanded = this.mExpanded;
    BarcodeMultiScanViewModel section = this.mSection;
    boolean cameraToggleValue = false;
    int iconColor;
    int accentColor;
    int backgroundColor;
    int secondaryIconTint;
    int dividerColor;
    int primaryIconTint;
    int primaryTextColor;
    int secondaryTextColor;
    int shadowColor;
    // Because 0x24 lies within 0x2c, colours are read only for a theme change or a full pass. An
    // expanded-only change leaves them at 0, but the colour block below is skipped as well, so
    // those zeros are never applied.
    if ((dirtyFlags & 0x2cL) != 0 && (dirtyFlags & 0x24L) != 0 && screenState != null) {
        iconColor = screenState.getIconColor();
        accentColor = screenState.getAccentColor();
        backgroundColor = screenState.getBackgroundColor();
        primaryTextColor = screenState.getPrimaryTextColor();
        secondaryTextColor = screenState.getSecondaryTextColor();
        secondaryIconTint = screenState.getSecondaryIconTint();
        dividerColor = screenState.getDividerColor();
        primaryIconTint = screenState.getPrimaryIconTint();
        shadowColor = screenState.getShadowColor();
    } else {
        primaryTextColor = 0;
        secondaryTextColor = 0;
        iconColor = 0;
        accentColor = 0;
        backgroundColor = 0;
        secondaryIconTint = 0;
        dividerColor = 0;
        primaryIconTint = 0;
        shadowColor = 0;
    }
    float readOnlyAlpha = 0.0f;
    boolean scanMode;
    if ((dirtyFlags & 0x33L) != 0) {
        // 0x31 covers a state emission, a new section or a full pass.
        long stateFlags = dirtyFlags & 0x31L;
        if (stateFlags != 0) {
            StateFlow<MultiScanViewState> sectionState;
            if (section != null) {
                sectionState = section.getState();
            } else {
                sectionState = null;
            }
            // Points local field 0 at the current section's state flow, or at nothing when the
            // section is null, so a replaced section's flow stops marking this binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sectionState);
            MultiScanViewState state;
            if (sectionState != null) {
                state = sectionState.getValue();
            } else {
                state = null;
            }
            // A missing section, flow or state unboxes to false, which gives the fully opaque
            // alpha.
            boolean allInputsReadOnly = ViewDataBinding.safeUnbox(state != null ? state.isAllInputsAreReadOnly() : null);
            if (stateFlags != 0) {
                dirtyFlags |= allInputsReadOnly ? 0x80L : 0x40L;
            }
            // read-only inputs are shown faded
            readOnlyAlpha = allInputsReadOnly ? 0.25f : 1.0f;
        }
        // The checked state is reread only for a new section or a full pass (0x30). A
        // camera-toggle emission alone skips it, and the setChecked block below is skipped in that
        // case too.
        scanMode = (dirtyFlags & 0x30L) != 0 && section != null ? section.isCameraEnabled() : false;
        if ((dirtyFlags & 0x32L) != 0) {
            StateFlow<java.lang.Boolean> cameraToggle;
            if (section != null) {
                cameraToggle = section.getCameraToggle();
            } else {
                cameraToggle = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cameraToggle);
            // A null section, flow or value yields false, which hides the row below.
            cameraToggleValue = ViewDataBinding.safeUnbox(cameraToggle != null ? cameraToggle.getValue() : null);
        }
    } else {
        scanMode = false;
    }

    if ((dirtyFlags & 0x24L) != 0) {
        ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(accentColor));
        ViewBindingAdapter.setBackground(this.bottomContainer, Converters.convertColorToDrawable(backgroundColor));
        ViewUtils.tintImageView(this.chevron, iconColor);
        this.title.setTextColor(secondaryTextColor);
        TextViewBindingAdapter.setShadowColor(this.toggle, shadowColor);
        this.subtitle.setTextColor(primaryTextColor);
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        this.status.setTextColor(accentColor);
        this.hint.setTextColor(secondaryTextColor);
        this.count.setTextColor(secondaryTextColor);
        ViewBindingAdapter.setBackground(this.tabs, Converters.convertColorToDrawable(backgroundColor));
        // setImageTintList needs API 21, so the two image tints are skipped on older devices while
        // the rest of the theme still applies.
        if (getBuildSdkInt() >= 21) { // android.os.Build.VERSION_CODES.LOLLIPOP

            this.arrow.setImageTintList(Converters.convertColorToColorStateList(primaryIconTint));
            this.badge.setImageTintList(Converters.convertColorToColorStateList(secondaryIconTint));
        }
    }
    // readOnlyAlpha is always computed when these bits are set, because 0x31 is the same mask that
    // gated it above.
    if ((dirtyFlags & 0x31L) != 0 && getBuildSdkInt() >= 11) {
        this.bottomContainer.setAlpha(readOnlyAlpha);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        ViewUtils.setVisible(this.row, cameraToggleValue);
    }
    // The listeners never change after construction, so they are attached only on a full pass.
    // Passing null as the InverseBindingListener keeps the checked state one-way.
    if ((dirtyFlags & 0x20L) != 0) {
        this.toggle.setOnClickListener(mCallback2);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, mCallback1, (androidx.databinding.InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, scanMode);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        // Receives the raw theme and expanded flag rather than resolved colours. It runs when
        // either of them changes or on a full pass.
        app.binding.BindingAdapters.bindSwitchTheme(this.toggle, screenState, expanded);
    }
  }

  @Override
  public final void onItemCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    app.barcode.multigroupscan.BarcodeMultiScanViewModel section = this.mSection;
    boolean sectionJavaLangObjectNull = false;

    sectionJavaLangObjectNull = (section) != (null);
    // The new checked state goes straight to setCameraEnabled; with no section bound, the event is
    // dropped.
    if (sectionJavaLangObjectNull) {
        section.setCameraEnabled(callbackArg_1);
    }
  }
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    app.barcode.multigroupscan.BarcodeMultiScanViewModel section = this.mSection;
    boolean sectionJavaLangObjectNull = false;

    sectionJavaLangObjectNull = (section) != (null);
    // A click calls refreshScanMode and is likewise dropped when no section is bound.
    if (sectionJavaLangObjectNull) {
        section.refreshScanMode();
    }
  }
}
