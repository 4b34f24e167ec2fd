/*
 * Declares the view fields and the color LiveData variable for a layout with an icon and a label.
 * Subclasses supply the constructor arguments and implement setItemData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ImageTextBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected LiveData<ThemeColors> mItemData;

  protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  /**
   * Implementations are expected to store the LiveData and schedule a rebind; its registration
   * affects label or icon styling only through that subclass.
   */
  public abstract void setItemData(@Nullable LiveData<ThemeColors> itemData);
}
