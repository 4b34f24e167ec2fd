/*
 * Declares the binding type for check_box_layout. It holds the checkbox, its container and a
 * bindable LiveData of ThemeColors, and leaves the setter that observes that LiveData to
 * subclasses. Both static inflate methods end in ViewDataBinding.inflateInternal with
 * R.layout.check_box_layout; the shorter one supplies the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.R;
import app.state.ThemeColors;

public abstract class CheckBoxLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected LiveData<ThemeColors> state;

  protected CheckBoxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  @NonNull
  public static CheckBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckBoxLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The concrete subclass returned is the one the data binding runtime maps to this layout id.
    return ViewDataBinding
        .<CheckBoxLayoutBinding>inflateInternal(inflater, R.layout.check_box_layout, root, attachToRoot, component);
  }

}
