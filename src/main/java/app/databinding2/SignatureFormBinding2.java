/*
 * Turns a ThemeColors param and an Input into the colors and error text of a signature form, and
 * passes a color on to the included counter-button binding. setParam and setInput each set their
 * own dirty bit and request a rebind. A change reported by the included counter button, observed
 * as field 0, sets a third bit. executeBindings copies and clears the bits under the lock, then
 * works in stages. Colors are read only when the param bit or the full-rebind bit 0x8 is set. The
 * label is resolved through branch bits 0x10 to 0x80, which exist only in the local copy of the
 * flags. The included binding is always executed last.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.BindingAdapters;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.res.R2;

/**
 * Binds a signature input form: colors come from the param ThemeColors, the error text from the
 * input's label, and an included footer button is driven as a child binding.
 */
public class SignatureFormBinding2 extends SignatureInputBinding {
  /**
   * Dirty flag bits: included footer binding, param and input.
   */
  private static final long UID_1 = 0x1L;
  private static final long UID_2 = 0x2L;
  private static final long UID_3 = 0x4L;

  /**
   * Data binding ids of the variables.
   */
  private static final int ID_PARAM = 177;
  private static final int ID_INPUT = 56;

  /**
   * Sixteen binding slots; slot 1 (the form layout) holds two includes, the footer button, which
   * is placed in slot 9, and the submit button, placed in slot 15.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);

  static {
    INCLUDES.setIncludes(1, 
      new String[] {"footer_button", "footer_button_parameter"},
      new int[] {9, 15},
      new int[] {R2.LayoutIds.footer_button, com.zennetec.mobilesky.R.layout.footer_button_parameter});
  }

  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slots 10 to 14 are views found by id only and receive no tag clearing.
    VIEW_IDS.put(R2.ViewIds.signature_layout, 10);
    VIEW_IDS.put(R2.ViewIds.signature_view, 11);
    VIEW_IDS.put(R2.ViewIds.signature_image, 12);
    VIEW_IDS.put(com.zennetec.mobilesky.R.id.clear, 13);
    VIEW_IDS.put(com.zennetec.mobilesky.R.id.text, 14);
  }

  /**
   * Starts with all bits set, so pending work is reported until the constructor's invalidateAll
   * narrows it to 0x8.
   */
  private long dirtyFlags = -1L;
  /**
   * Slots 0 and 1, the root frame and the form layout, are kept as private fields of this class
   * rather than passed to the base constructor.
   */
  private final FrameLayout signatureFrame;
  private final ConstraintLayout formLayout;

  public SignatureFormBinding2(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, INCLUDES, VIEW_IDS));
  }

  private SignatureFormBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The casts must follow the base constructor's parameter order exactly. Slot 9 is the
    // counter-button child and slot 15 the submit child. A local field count of 1 means only the
    // counter-button child, at local field 0, is observed.
    super(_bindingComponent, _root, 1, (AppCompatImageButton) _bindings[2], (AppCompatImageView) _bindings[12], (View) _bindings[5], (View) _bindings[7], (AppCompatImageView) _bindings[4], (AppCompatImageView) _bindings[6], (SignatureView) _bindings[11], (CounterButtonBinding) _bindings[9], (TextView) _bindings[8], (LinearLayout) _bindings[10], (TextView) _bindings[3], (AppCompatImageView) _bindings[13], (TextView) _bindings[14], (ButtonStyleBinding) _bindings[15]);
    this.clearButton.setTag(null);
    this.divider.setTag(null);
    this.separator.setTag(null);
    this.cancelIcon.setTag(null);
    this.signatureFrame = (FrameLayout) _bindings[0];
    this.signatureFrame.setTag(null);
    this.formLayout = (ConstraintLayout) _bindings[1];
    this.formLayout.setTag(null);
    this.confirmIcon.setTag(null);
    // Only includedBinding is registered as a contained binding; the submit binding is not
    // registered here.
    setContainedBinding(this.includedBinding);
    this.titleView.setTag(null);
    this.errorView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    // Pending changes in the counter-button child make the whole form count as pending.
    if (this.includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit, placed above the three variable bits and below the branch bits
      // 0x10 to 0x80.
      dirtyFlags = 0x8L;
    }
    // The child is invalidated as well, so both layouts fully rebind on the same pass.
    this.includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChildChanged((CounterButtonBinding) _sender, fieldId);
    }
    return false;
  }

  private boolean onChildChanged(CounterButtonBinding sender, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object change id, so any change in the child marks UID_1.
      case 0: {
        synchronized(this) {
          dirtyFlags |= UID_1;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
    // Both included bindings get the owner, so any LiveData they observe can deliver updates.
    this.submitBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object _v) {
    boolean variableSet = true;
    if (ID_PARAM == variableId) {
      setParam((ThemeColors) _v);
    } else if (ID_INPUT == variableId) {
      setInput((Input) _v);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setParam(ThemeColors Param) {
    this.param = Param;
    synchronized(this) {
      // Only the param bit is set. Input-driven text is not recomputed on this path unless the
      // input bit is also set.
      dirtyFlags |= UID_2;
    }
    notifyPropertyChanged(ID_PARAM);
    super.requestRebind();
  }

  @Override
  public void setInput(Input Input) {
    this.input = Input;
    synchronized(this) {
      dirtyFlags |= UID_3;
    }
    notifyPropertyChanged(ID_INPUT);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirty = 0;
    synchronized(this) {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }
    ThemeColors param = this.param;
    Input input = this.input;

    boolean hasinput = false;
    boolean hasinputGetLabe = false;
    boolean hasLabel = false;
    java.lang.String inputLabel = null;
    java.lang.String ifinput_hint_hintResources = null;
    int tintingBorderColor = 0;
    int paramSeparatorColor = 0;
    int paramBackgroundColor = 0;
    int paramTextColor = 0;
    int tintTintColor = 0;
    int paramButtonColor = 0;

    // param changed or everything invalidated
    long uid_single_column_Param = (UID_2 | 0x8L) & dirty;
    // input changed or everything invalidated
    long uid_multi_column_inputuid_single_column_input = (UID_3 | 0x8L) & dirty;

    // Example: setParam alone leaves dirty at 0x2. The param mask 0xA gives 0x2 while the input
    // mask 0xC gives 0, so only the color block runs and errorView keeps its text.
    if ((uid_single_column_Param != 0)) {
      // A null param leaves all six colors at 0, and they are still applied below as transparent
      // colors.
      if (param != null) {
        tintingBorderColor = param.getDividerColor();
        paramSeparatorColor = param.getSeparatorColor();
        paramBackgroundColor = param.getBackgroundColor();
        paramTextColor = param.getTextColor();
        tintTintColor = param.getTintColor();
        paramButtonColor = param.getButtonColor();
      }
    }
    // Records which side of input != null applies by ORing 0x80 or 0x40 into the local dirty copy
    // only. These branch bits last for this pass and never reach dirtyFlags.
    if ((uid_multi_column_inputuid_single_column_input != 0)) {
      hasinput = input != null;
      if (hasinput) {
        dirty |= 0x80L;
      } else {
        dirty |= 0x40L;
      }
    }
    // The label is fetched only for a non-null input, and hasinputGetLabe is true only when that
    // label is not null.
    if ((dirty & 0x80L) != 0) {
      if (input != null) {
        inputLabel = input.getLabel();
      }
      hasinputGetLabe = inputLabel != null;
    }
    if ((uid_multi_column_inputuid_single_column_input != 0)) {
      // hasLabel is true only when the input and its label are both non-null. The bit 0x20 or 0x10
      // then records whether the label or the default string is used.
      hasLabel = hasinput ? hasinputGetLabe : false;
      if (hasLabel) {
        dirty |= 0x20L;
      } else {
        dirty |= 0x10L;
      }
    }
    // Example: an input labelled "Sign" sets 0x80, then 0x20, so labelText is "Sign". A null input
    // sets 0x40, then 0x10, leaving labelText null and falling back to the default string.
    java.lang.String labelText = (dirty & 0x20L) != 0 && input != null ? input.getLabel() : inputLabel;
    if ((uid_multi_column_inputuid_single_column_input != 0)) {
      // fall back to the default text when the input has no label
      ifinput_hint_hintResources = hasLabel ? labelText : this.errorView.getResources().getString(R2.Strings.default_input_label);
    }

    if ((uid_single_column_Param != 0)) {
      // setImageTintList exists only from API 21 on. Below that the three icons keep their tints,
      // while the rest of the colors are still applied.
      if (getBuildSdkInt() >= 21) {
        this.clearButton.setImageTintList(Converters.convertColorToColorStateList(tintTintColor));
        this.cancelIcon.setImageTintList(Converters.convertColorToColorStateList(tintTintColor));
        this.confirmIcon.setImageTintList(Converters.convertColorToColorStateList(paramTextColor));
      }
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(tintingBorderColor));
      ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(paramSeparatorColor));
      // Called after the tint lists are set, so anything it sets on cancelIcon is applied on top
      // of the tint.
      BindingAdapters.bindImageTheme(this.cancelIcon, param);
      ViewBindingAdapter.setBackground(this.signatureFrame, Converters.convertColorToDrawable(paramBackgroundColor));
      // The child's count variable receives the param's button color int.
      this.includedBinding.setCount(paramButtonColor);
      this.titleView.setTextColor(paramTextColor);
      this.errorView.setTextColor(paramTextColor);
    }

    if ((uid_multi_column_inputuid_single_column_input != 0)) {
      // errorView text is rewritten only when the input changed or everything was invalidated,
      // using either the label or the default string.
      TextViewBindingAdapter.setText(this.errorView, ifinput_hint_hintResources);
    }
    // Runs on every pass, even when no bits were set here, so the counter-button child's own
    // pending changes are always applied.
    executeBindingsOn(this.includedBinding);
  }
}
