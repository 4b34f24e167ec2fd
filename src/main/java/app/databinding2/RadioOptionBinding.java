/*
 * Declares the views of a radio option row (a radio button, a title, a content layout and a frame)
 * plus a single bindable ThemeColors. A concrete subclass implements setItem and applies the
 * colours to these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class RadioOptionBinding extends ViewDataBinding {
  /**
   * This root field is the ConstraintLayout from the layout, held separately from the _root
   * argument given to ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frame;

  @Bindable
  protected ThemeColors item;

  protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatRadioButton radioButton,
      com.zennetec.sdk.mam.ui.views.TextView titleView, LinearLayout contentLayout,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.radioButton = radioButton;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.frame = frame;
  }

  /**
   * item starts as null, and getItem returns it as held.
   */
  public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return item;
    }
}
