/*
 * Binds a number picker dialog's buttons and picker container to an enabled flag and a ThemeColors
 * model. setEnabled and setModel store the value, set bit 0x1 or 0x2 in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the flags and updates only the views whose inputs
 * changed. No LiveData or observable fields are registered, so onFieldChange returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters;
import app.res.ColorIds;
import res.ViewIds;
import app.state.ResourceIds;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public class NumberPickerBinding extends NumberPickerDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.picker_title, 5);
    sViewsWithIds.put(ViewIds.picker_subtitle, 6);
    sViewsWithIds.put(ViewIds.picker_layout, 7);
    sViewsWithIds.put(ViewIds.first_picker, 8);
    sViewsWithIds.put(ViewIds.second_picker, 9);
    sViewsWithIds.put(ViewIds.third_picker, 10);
    // Slots 5 to 11 are found by view id. Slots 0 to 4 are tagged views without ids, with the root
    // in slot 0.
    sViewsWithIds.put(ViewIds.dialog_root, 11);
  }

  private final ConstraintLayout mboundView2;

  /**
   * Bits are 0x1 enabled, 0x2 model and 0x4 invalidate all. Bits 0x8 and 0x10 are set during
   * executeBindings to record the false or true branch of enabled.
   */
  private long mDirtyFlags = -1L;

  public NumberPickerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private NumberPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[11]
        , (Button) bindings[3]
        , (Button) bindings[2]
        , (Button) bindings[4]
        , (NumberPicker) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (NumberPicker) bindings[9]
        , (NumberPicker) bindings[10]
        );
    this.minusButton.setTag(null);
    this.plusButton.setTag(null);
    this.resetButton.setTag(null);
    this.pickerContainer.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[0];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is part of both masks tested in executeBindings (0x5 and 0x6), so a full invalidate
      // rebinds every bound view.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only ids 72 and 176 are accepted; any other id returns false.
    if (72 == variableId) {
      setEnabled((Boolean) variable);
    } else if (176 == variableId) {
      setModel((ThemeColors)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable ThemeColors Model) {
    this.mModel = Model;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean enabled = mEnabled;
    ThemeColors model = mModel;
    long dirtyFlagsAndEnabled = dirtyFlags & 0x5L;
    int modelAccentColor = 0;
    int enabledTextColor;
    if (dirtyFlagsAndEnabled != 0) {
      if (dirtyFlagsAndEnabled != 0) {
        dirtyFlags = enabled ? (dirtyFlags | 0x10L) : (dirtyFlags | 0x8L);
      }
      // Example: enabled true picks ResourceIds.enabled_text and false picks
      // ColorIds.disabled_text. The color is resolved through the plus button's resources.
      enabledTextColor = ViewDataBinding.getColorFromResource(plusButton, enabled ? ResourceIds.enabled_text : ColorIds.disabled_text);
    } else {
      enabledTextColor = 0;
    }
    long dirtyFlagsAndModel = dirtyFlags & 0x6L;
    int modelSurfaceColor;
    // A null model leaves both the accent and surface colors at 0. These are still applied below,
    // giving the buttons' text and the container background color 0.
    if (dirtyFlagsAndModel != 0 && model != null) {
      modelSurfaceColor = model.getSurfaceColor();
      modelAccentColor = model.getAccentColor();
    } else {
      modelSurfaceColor = 0;
    }
    if (dirtyFlagsAndModel != 0) {
      this.minusButton.setTextColor(modelAccentColor);
      resetButton.setTextColor(modelAccentColor);
      ViewBindingAdapter.setBackground(this.pickerContainer, Converters.convertColorToDrawable(modelSurfaceColor));
    }
    // Only the plus button follows the enabled flag. The minus and reset buttons take the model's
    // accent color instead.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.bindEnabledState(this.plusButton, enabled);
      plusButton.setTextColor(enabledTextColor);
    }
  }
}
