/*
 * Binds a signature input screen to a ThemeColors param and an Input. Theme colors tint the icons
 * and set backgrounds and text colors, and the input's label, or a default string, becomes the
 * text of errorView. It owns two included bindings, a counter footer button and a submit button,
 * and forwards lifecycle owners to both. The footer binding is also invalidated, checked for
 * pending work and executed together with this binding. Setters mark bits in mDirtyFlags and
 * request a rebind, and executeBindings applies only the parts whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import res.ViewIds;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class SignatureInputBinding2 extends SignatureInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen binding slots; slots 9 and 15 are the included footer and submit buttons, slots 10-14 are looked up by
    // view id.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The includes hang under slot 1, the ConstraintLayout. Each layout name is paired in order
    // with its slot and its layout resource.
    sIncludes.setIncludes(1, new String[] {"footer_button", "footer_button_parameter"}, new int[] {9, 15}, new int[] {ResourceIds2.footer_button, com.zennetec.mobilesky.R.layout.footer_button_parameter});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.signature_container, 10);
    sViewsWithIds.put(ViewIds.signature_view, 11);
    sViewsWithIds.put(ViewIds.signature_image, 12);
    sViewsWithIds.put(com.zennetec.mobilesky.R.id.clear, 13);
    // Ids come from both the app's ViewIds and the library's R.id. Slots 0 to 8 are tagged views
    // instead.
    sViewsWithIds.put(com.zennetec.mobilesky.R.id.text, 14);
  }

  private final FrameLayout frame;

  private final ConstraintLayout mboundView1;

  /**
   * Bits are 0x1 footer binding changed, 0x2 param, 0x4 input and 0x8 invalidate all. Bits 0x10 to
   * 0x80 are set during executeBindings to record which label branch was taken.
   */
  private long mDirtyFlags = -1L;

  public SignatureInputBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private SignatureInputBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatImageButton) bindings[2]
        , (AppCompatImageView) bindings[12]
        , (View) bindings[5]
        , (View) bindings[7]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (SignatureView) bindings[11]
        , (CounterButtonBinding) bindings[9]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[3]
        , (AppCompatImageView) bindings[13]
        , (TextView) bindings[14]
        , (ButtonStyleBinding) bindings[15]
        );
    this.clearButton.setTag(null);
    this.divider.setTag(null);
    this.separator.setTag(null);
    this.cancelIcon.setTag(null);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.confirmIcon.setTag(null);
    setContainedBinding(this.includedBinding);
    this.titleView.setTag(null);
    this.errorView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // The footer binding is invalidated as well, so a full rebind also refreshes its views.
      this.mDirtyFlags = 8L;
    }
    this.includedBinding.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Pending work in the footer binding counts as pending for this binding.
    if (this.includedBinding.hasPendingBindings())
      return true;
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 177 maps to setParam and 56 to setInput; other ids return false.
    if (177 == variableId) {
      setParam((ThemeColors)variable);
    } else if (56 == variableId) {
      setInput((Input)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setParam(@Nullable ThemeColors Param) {
    this.param = Param;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setInput(@Nullable Input Input) {
    this.input = Input;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings get the same owner, so any LiveData they bind observe on the same
    // lifecycle.
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
    this.submitBinding.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onSignatureChanged(CounterButtonBinding SignatureChanged, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSignatureChanged((CounterButtonBinding) object, fieldId);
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
    ThemeColors param = this.param;
    Input input = this.input;
    boolean showInputLabel = false;
    int paramDividerColor;
    int paramLineColor;
    int paramBackgroundColor;
    int paramPrimaryTextColor;
    int paramAccentColor;
    int paramFooterButtonColor;
    // Mask 0xa is param or invalidate all. A null param yields 0 for all six colors, which are
    // still applied below.
    if ((dirtyFlags & 0xaL) != 0 && param != null) {
      paramDividerColor = param.getDividerColor();
      paramLineColor = param.getLineColor();
      paramBackgroundColor = param.getBackgroundColor();
      paramPrimaryTextColor = param.getPrimaryTextColor();
      paramAccentColor = param.getAccentColor();
      paramFooterButtonColor = param.getFooterButtonColor();
    } else {
      paramDividerColor = 0;
      paramLineColor = 0;
      paramBackgroundColor = 0;
      paramPrimaryTextColor = 0;
      paramAccentColor = 0;
      paramFooterButtonColor = 0;
    }
    long dirtyFlagsAndInput = dirtyFlags & 0xcL;
    boolean inputLabelNotNull = true;
    boolean inputNotNull;
    // Mask 0xc is input or invalidate all. Bit 0x80 marks a non-null input and 0x40 a null one,
    // and only 0x80 leads to reading the label.
    if (dirtyFlagsAndInput != 0) {
      inputNotNull = input != null;
      if (dirtyFlagsAndInput != 0) {
        if (inputNotNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
    } else {
      inputNotNull = false;
    }
    java.lang.String inputLabel;
    if ((dirtyFlags & 0x80L) != 0) {
      if (input != null) {
        inputLabel = input.getLabel();
      } else {
        inputLabel = null;
      }
      if (inputLabel == null) {
        inputLabelNotNull = false;
      }
    } else {
      inputLabelNotNull = false;
      inputLabel = null;
    }
    long dirtyFlagsAndInputLabel = dirtyFlags & 0xcL;
    // showInputLabel is true only for a non-null input whose label is non-null. It then selects
    // bit 0x20 (use the label) or 0x10 (use the default).
    if (dirtyFlagsAndInputLabel != 0) {
      if (inputNotNull) {
        showInputLabel = inputLabelNotNull;
      }
      if (dirtyFlagsAndInputLabel != 0) {
        if (showInputLabel) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }
    // Worked case: an Input whose label is null sets 0x80, finds the label null, leaves
    // showInputLabel false and sets 0x10, so labelText becomes the signature_default_label string.
    // An input labelled "Sign" sets 0x20 and shows "Sign".
    java.lang.String label = (dirtyFlags & 0x20L) != 0 && input != null ? input.getLabel() : inputLabel;
    long dirtyFlagsAndLabelText = dirtyFlags & 0xcL;
    // without an input label the default label resource is shown
    java.lang.String labelText = dirtyFlagsAndLabelText != 0
        ? (showInputLabel ? label : this.errorView.getResources().getString(ResourceIds3.signature_default_label))
        : null;
    if ((dirtyFlags & 0xaL) != 0) {
      // setImageTintList needs API 21, so older devices keep untinted icons. Clear and cancel use
      // the accent color, and confirm uses the primary text color.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.clearButton.setImageTintList(Converters.convertColorToColorStateList(paramAccentColor));
        this.cancelIcon.setImageTintList(Converters.convertColorToColorStateList(paramAccentColor));
        this.confirmIcon.setImageTintList(Converters.convertColorToColorStateList(paramPrimaryTextColor));
      }
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(paramDividerColor));
      ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(paramLineColor));
      BindingAdapters.bindImageTheme(this.cancelIcon, param);
      ViewBindingAdapter.setBackground(this.frame, Converters.convertColorToDrawable(paramBackgroundColor));
      // The footer binding receives the footer button color through setOffset and is executed at
      // the end of this method.
      includedBinding.setOffset(paramFooterButtonColor);
      titleView.setTextColor(paramPrimaryTextColor);
      errorView.setTextColor(paramPrimaryTextColor);
    }
    if (dirtyFlagsAndLabelText != 0) {
      TextViewBindingAdapter.setText(this.errorView, labelText);
    }
    // Runs the footer binding's pending work after this binding has pushed its values into it.
    executeBindingsOn(includedBinding);
  }
}
