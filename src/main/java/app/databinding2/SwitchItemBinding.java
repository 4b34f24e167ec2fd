/*
 * Declares the views and three bindable variables (enabled state LiveData, theme colors LiveData,
 * a Param) for a toggle-switch row, and supplies static inflate helpers. inflate loads
 * R.layout.switch_item through the data binding library, which returns the concrete subclass bound
 * to that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.R;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View contentView;

  /**
   * The enabled state is supplied as LiveData, so a lifecycle owner is needed for changes to reach
   * the layout.
   */
  @Bindable
  protected LiveData<Boolean> mEnabledData;

  @Bindable
  protected LiveData<ThemeColors> mItemData;

  @Bindable
  protected Param mParam;

  /**
   * The parameter order differs from the field order; the content view comes first and the toggle
   * switch last.
   */
  protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, ImageView imageView, ConstraintLayout containerLayout, TextView titleView,
      SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.toggleSwitch = toggleSwitch;
  }

  public abstract void setEnabledData(@Nullable LiveData<Boolean> enabledData);

  public abstract void setParam(@Nullable Param param);

  /**
   * Implementations store the theme colors LiveData and schedule a rebind.
   */
  public abstract void setItemData(@Nullable LiveData<ThemeColors> itemDataIn);

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default binding component; it is equivalent to calling the
    // four-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root is used only
    // for layout parameters. The component may be null.
    return ViewDataBinding.<SwitchItemBinding>inflateInternal(inflater, R.layout.switch_item, root, attachToRoot, component);
  }
}
