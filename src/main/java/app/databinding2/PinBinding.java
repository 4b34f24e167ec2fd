/*
 * Binds a PIN entry screen to a LiveData of theme colors and a BasePinViewModel. Theme colors set
 * the title and subtitle text colors and the icon tint, and are passed to the icon and keyboard
 * theme adapters. The model supplies the PIN length, the displayed PIN (its length goes to
 * pinView.setSelected) and a busy flag that toggles the icon. Setters and LiveData callbacks OR
 * bits into mDirtyFlags, and executeBindings takes and clears them and updates only the views
 * whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;
import com.zennetec.mobilesky.ui.pin.fragment.BasePinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class PinBinding extends CreatePinBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // guideline and cancel_button have ids but no binding expressions, so they fill slots 6 and 7
    // and are only looked up, never updated here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.guideline, 6);
    sViewsWithIds.put(com.zennetec.mobilesky.R.id.cancel_button, 7);
  }

  /**
   * All bits set until the constructor's invalidateAll resets this to 0x10.
   */
  private long mDirtyFlags = -1L;

  public PinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 the theme LiveData, 1 the PIN display, 2 the busy state.
    super(bindingComponent, root, 3
        , (TextView) bindings[3]
        , (Guideline) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (PinKeyboardView) bindings[5]
        , (PinView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        );
    // Clears the binding tags on the six tagged views; the guideline and cancel button were found
    // by id and have none.
    this.title.setTag(null);
    this.icon.setTag(null);
    this.container.setTag(null);
    this.keyboard.setTag(null);
    this.pinView.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies inside every mask in executeBindings, so a full pass refreshes all views.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (177 == variableId) {
      setState((LiveData<ThemeColors>) variable);
    }
    else if (191 == variableId) {
      setFragment((BasePinViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setState(@Nullable LiveData<ThemeColors> Data) {
    // Moves the slot 0 observer to the new LiveData, so later color changes arrive through
    // onChangeData.
    updateLiveDataRegistration(0, Data);
    this.state = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable BasePinViewModel Model) {
    // The model is not observed. Its PIN display and busy LiveData are registered in
    // executeBindings, so replacing it (bit 0x8) re-registers both.
    this.fragment = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeModelPinDisplay((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeModelBusyState((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPinDisplay(LiveData<String> modelPinDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelBusyState(LiveData<Boolean> modelBusyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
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
    LiveData<ThemeColors> Data = state;
    BasePinViewModel Model = fragment;
    // 0x11 is the theme bit plus the full-invalidation bit, so theme colors are recomputed only in
    // those cases.
    long dataDirtyFlags = dirtyFlags & 0x11L;
    ThemeColors dataValue = null;
    int dataPrimaryTextColor = 0;
    int dataSecondaryTextColor = 0;
    int dataIconColor = 0;
    int modelPinLength = 0;
    int modelPinDisplayLength = 0;
    boolean modelNotBusy = false;
    if (dataDirtyFlags != 0) {
      if (Data != null) {
        dataValue = Data.getValue();
      }
      if (dataValue != null) {
        dataPrimaryTextColor = dataValue.getPrimaryTextColor();
        dataSecondaryTextColor = dataValue.getSecondaryTextColor();
        dataIconColor = dataValue.getIconColor();
      }
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      // getPinLength is a plain call, not observed, so the length updates only when the model is
      // replaced or everything is invalidated.
      if ((dirtyFlags & 0x18L) != 0 && Model != null) {
        modelPinLength = Model.getPinLength();
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData<String> modelPinDisplay = null;
        if (Model != null) {
          modelPinDisplay = Model.getPinDisplay();
        }
        // Re-registering slot 1 on each such pass makes the observer follow the current model's
        // LiveData; a null model unregisters it.
        updateLiveDataRegistration(1, modelPinDisplay);
        String modelPinDisplayValue = null;
        if (modelPinDisplay != null) {
          modelPinDisplayValue = modelPinDisplay.getValue();
        }
        // Example: a displayed value "1234" gives length 4 for pinView.setSelected, while a null
        // value leaves 0.
        if (modelPinDisplayValue != null) {
          modelPinDisplayLength = modelPinDisplayValue.length();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData<Boolean> modelBusyState = null;
        if (Model != null) {
          modelBusyState = Model.getBusyState();
        }
        // A null LiveData or value unboxes to false, which counts as not busy.
        updateLiveDataRegistration(2, modelBusyState);
        // the icon is shown while the model is not busy
        modelNotBusy = safeUnbox(Boolean.valueOf(!safeUnbox(modelBusyState != null
            ? modelBusyState.getValue() : null)));
      }
    }
    if (dataDirtyFlags != 0) {
      this.title.setTextColor(dataPrimaryTextColor);
      BindingAdapters.bindImageTheme(this.icon, dataValue);
      BindingAdapters.bindKeyboardTheme(this.keyboard, dataValue);
      this.subtitle.setTextColor(dataSecondaryTextColor);
      // setImageTintList exists only from API level 21, so older devices skip the icon tint.
      if (getBuildSdkInt() >= 21) {
        this.icon.setImageTintList(Converters.convertColorToColorStateList(dataIconColor));
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      ViewAdapters.setVisible(this.icon, modelNotBusy);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.pinView.setPinLength(modelPinLength);
    }
    // Example: typing a digit changes the PIN display LiveData and sets only 0x2. 0x1a matches but
    // 0x18 and 0x1c do not, so only the PinView selection updates.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.pinView.setSelected(modelPinDisplayLength);
    }
  }
  /* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): model.pinDisplay
    flag 2 (0x4L): model.busyState
    flag 3 (0x8L): model
    flag 4 (0x10L): null
    flag mapping end*/
}
