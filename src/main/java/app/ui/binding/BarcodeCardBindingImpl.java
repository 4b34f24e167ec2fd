/*
 * Binds the barcode card views to a theme-color LiveData and to three LiveData of the scanner view
 * model: scan status, flash state and scanning state. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits, then
 * recomputes and applies just the groups whose mask matches. The theme LiveData is observed in
 * slot 0 as soon as setItem runs. The view model's LiveData are registered in slots 1 to 3 during
 * executeBindings, so they follow whichever view model is current.
 */
package app.ui.binding;

import app.barcode.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.barcode.QrScannerFragmentViewModel;
import com.zennetec.barcode.ViewBindings;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import app.barcode.ColorThresholds;
import app.util.ViewUtils;

public class BarcodeCardBindingImpl extends BarcodeCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the flash button id to binding slot 10, which becomes sgProgress; it has an id but no
    // bound expression, so only its reference is kept.
    sViewsWithIds.put(ViewIds.FLASH_BUTTON, 10);
  }

  /**
   * The overlay at slot 2 and the message text at slot 9 receive bound values but have no field in
   * the base class, so they are held privately here.
   */
  private final View overlayView;
  private final TextView mboundView9;

  // bit 0: item, bit 1: scan status, bit 2: loading, bit 3: state,
  // bit 4: view model, bit 5: full rebind
  private long mDirtyFlags = -1L;

  public BarcodeCardBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // Scans the root into 11 binding slots, indices 0 to 10, which the private constructor then
    // casts to the expected view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private BarcodeCardBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Four local fields give the LiveData observer slots 0 to 3 that onFieldChange switches on; a
    // slot holding another view type makes its cast throw ClassCastException.
    super(bindingComponent, root, 4
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (FrameLayout) bindings[10]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[8]
        );


    // mapBindings located the bound views by their tags, so each tag is cleared once the view is
    // mapped.
    this.bottomIcon.setTag(null);


    this.container.setTag(null);


    this.imageView.setTag(null);


    this.leftIcon.setTag(null);


    this.sfClose.setTag(null);


    this.sgImage.setTag(null);


    this.overlayView = (View) bindings[2];
    this.overlayView.setTag(null);


    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);


    this.rightIcon.setTag(null);


    this.topIcon.setTag(null);

    setRootTag(root);
    // invalidateAll runs last, after every field is assigned, so the first binding pass sees all
    // views in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs: bit 5 alone is enough because every mask in executeBindings
        // includes 0x20.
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

  /**
   * Returns false for unknown ids so the caller can tell the variable was not taken; a value of
   * the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (ColorThresholds.MID == variableId) {
      setItem((LiveData<ThemeColors>) variable);
    }
    else if (ColorThresholds.HIGH == variableId) {
      setBarcode((QrScannerFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(final LiveData<ThemeColors> Item) {
    // Registering before storing replaces any observer on slot 0, so value changes of the new
    // LiveData arrive as onFieldChange(0, ...).
    updateLiveDataRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ColorThresholds.MID);
    super.requestRebind();
  }

  @Override
  public void setBarcode(final QrScannerFragmentViewModel Barcode) {
    // Unlike setItem, nothing is registered here; the view model's LiveData are registered in
    // executeBindings when bit 4 is processed.
    this.mBarcode = Barcode;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(ColorThresholds.HIGH);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls: 0 theme, 1 scan status, 2 flash
    // state, 3 scanning state. Returning true makes the base class schedule a rebind; unknown
    // slots return false.
    switch (localFieldId) {
      case 0 :
        return onItemChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onResultChanged((LiveData<QrScannerFragmentViewModel.QrScanStatus>) object, fieldId);
      case 2 :
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onStateChanged((MutableLiveData<QrScannerFragmentViewModel.QrScanningState>) object, fieldId);
    }
    return false;
  }
  private boolean onItemChanged(LiveData<ThemeColors> Item, int fieldId) {
    // Only ColorThresholds.LOW marks the bit; any other field id returns false, so no rebind
    // follows. The next three callbacks apply the same rule to bits 1, 2 and 3.
    if (fieldId == ColorThresholds.LOW) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onResultChanged(LiveData<QrScannerFragmentViewModel.QrScanStatus> Result, int fieldId) {
    if (fieldId == ColorThresholds.LOW) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
    if (fieldId == ColorThresholds.LOW) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onStateChanged(MutableLiveData<QrScannerFragmentViewModel.QrScanningState> State, int fieldId) {
    if (fieldId == ColorThresholds.LOW) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving while views are updated sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> Item = mItem;
    QrScannerFragmentViewModel Barcode = mBarcode;
    ThemeColors itemValue = null;
    // Colors default to 0 and booleans to false; they stay so when the item, its value or a view
    // model link is null, and those defaults are what gets applied.
    int itemTextBackgroundColor = 0;
    int itemOverlayColor = 0;
    int itemSecondaryColor = 0;
    int itemIconColor = 0;
    int itemSurfaceColor = 0;
    int itemBackgroundColor = 0;
    int itemBorderColor = 0;
    LiveData<QrScannerFragmentViewModel.QrScanStatus> ResultVar = null;
    QrScannerFragmentViewModel.QrScanStatus ResultGetValue = null;
    Integer ResultGetMessageResId = null;
    boolean hasMessage = false;
    LiveData<Boolean> LoadingValue = null;
    boolean isLoading = false;
    LiveData<QrScannerFragmentViewModel.QrScanningState> State = null;
    QrScannerFragmentViewModel.QrScanningState StateValue = null;
    boolean isNotDisabled = false;
    boolean StateIsReady = false;

    // 0x21 is bit 0 or bit 5: a new or changed theme, or a full rebind.
    if ((dirtyFlags & 0x21L) != 0) {

      if (Item != null) {
        // read Item.getValue()
        itemValue = Item.getValue();
      }


      if (itemValue != null) {
        itemTextBackgroundColor = itemValue.getTextBackgroundColor();
        itemOverlayColor = itemValue.getOverlayColor();
        itemSecondaryColor = itemValue.getSecondaryColor();
        itemIconColor = itemValue.getIconColor();
        itemSurfaceColor = itemValue.getSurfaceColor();
        itemBackgroundColor = itemValue.getBackgroundColor();
        itemBorderColor = itemValue.getBorderColor();
      }
    }
    // 0x3e covers bits 1 to 5, so this block runs whenever any value taken from the view model
    // must be recomputed.
    if ((dirtyFlags & 0x3eL) != 0) {

      // 0x32 means scan status, view model or full rebind.
      if ((dirtyFlags & 0x32L) != 0) {

        if (Barcode != null) {
          // read Barcode.getScanStatus()
          ResultVar = Barcode.getScanStatus();
        }
        // Called even with null, which drops the observer on slot 1 when there is no view model.
        updateLiveDataRegistration(1, ResultVar);

        if (ResultVar != null) {
          // read Result.getValue()
          ResultGetValue = ResultVar.getValue();
        }

        if (ResultGetValue != null) {
          // read Result.getValue().getMessageStringRes()
          ResultGetMessageResId = ResultGetValue.getMessageStringRes();
        }
        // A status whose getMessageStringRes returns null, or no status at all, gives hasMessage
        // false.
        hasMessage = ResultGetMessageResId != null;
      }
      // 0x34 means flash state, view model or full rebind.
      if ((dirtyFlags & 0x34L) != 0) {

        if (Barcode != null) {
          // read Barcode.getFlashState()
          LoadingValue = Barcode.getFlashState();
        }
        updateLiveDataRegistration(2, LoadingValue);

        // safeUnbox turns a null Boolean into false, so a missing flash-state LiveData or value
        // reads as false.
        isLoading = safeUnbox(LoadingValue != null ? LoadingValue.getValue() : null);
      }
      // 0x38 means scanning state, view model or full rebind.
      if ((dirtyFlags & 0x38L) != 0) {

        if (Barcode != null) {
          // read Barcode.getScanningState()
          State = Barcode.getScanningState();
        }
        updateLiveDataRegistration(3, State);

        if (State != null) {
          // read Barcode.getScanningState().getValue()
          StateValue = State.getValue();
        }

        // Both compare by reference to the singletons; a null state is not Disabled.INSTANCE, so
        // with no state isNotDisabled is true and StateIsReady false.
        isNotDisabled = StateValue != QrScannerFragmentViewModel.QrScanningState.Disabled.INSTANCE;
        StateIsReady = StateValue == QrScannerFragmentViewModel.QrScanningState.Ready.INSTANCE;
      }
    }
    // With no theme value every color is 0, which as an Android color int is fully transparent.
    if ((dirtyFlags & 0x21L) != 0) {
      ViewBindingAdapter.setBackground(this.bottomIcon, Converters.convertColorToDrawable(itemOverlayColor));
      ViewBindingAdapter.setBackground(this.leftIcon, Converters.convertColorToDrawable(itemBackgroundColor));
      ViewBindingAdapter.setBackground(this.overlayView, Converters.convertColorToDrawable(itemBorderColor));
      this.mboundView9.setTextColor(itemSecondaryColor);

      // Tint lists need API 21; on older builds only the backgrounds and text color above are
      // applied.
      if (getBuildSdkInt() >= 21) {

        this.bottomIcon.setImageTintList(Converters.convertColorToColorStateList(itemSurfaceColor));
        this.imageView.setImageTintList(Converters.convertColorToColorStateList(itemIconColor));
        this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(itemSurfaceColor));
        this.sfClose.setImageTintList(Converters.convertColorToColorStateList(itemSurfaceColor));
        this.sgImage.setImageTintList(Converters.convertColorToColorStateList(itemBorderColor));
        this.mboundView9.setBackgroundTintList(Converters.convertColorToColorStateList(itemTextBackgroundColor));
        this.rightIcon.setImageTintList(Converters.convertColorToColorStateList(itemBorderColor));
        this.topIcon.setImageTintList(Converters.convertColorToColorStateList(itemSurfaceColor));
      }
    }
    // Apply masks match the compute masks, so each group is applied only in a pass where its
    // values were recomputed.
    if ((dirtyFlags & 0x38L) != 0) {
      ViewBindings.setScanStateImage(this.bottomIcon, StateValue);
      ViewUtils.setVisible(this.imageView, StateIsReady);
      ViewBindings.setScanStateBackground(this.leftIcon, StateValue);
      ViewUtils.setVisible(this.rightIcon, isNotDisabled);
      ViewUtils.setVisible(this.topIcon, isNotDisabled);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // Close button and image show only where the camera has a flash.
      ViewUtils.setVisible(this.sfClose, isLoading);
      ViewUtils.setVisible(this.sgImage, isLoading);
    }
    // One hasMessage drives both the overlay and the text visibility; the resource id is passed on
    // even when null.
    if ((dirtyFlags & 0x32L) != 0) {
      ViewUtils.setVisible(this.overlayView, hasMessage);
      ViewUtils.setStringRes(this.mboundView9, ResultGetMessageResId);
      ViewUtils.setVisible(this.mboundView9, hasMessage);
    }
  }
}
