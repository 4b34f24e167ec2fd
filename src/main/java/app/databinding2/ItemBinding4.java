/*
 * Holds the located icon, divider, content layout and label of a list item for concrete
 * subclasses, which pass these views into the constructor and must implement setItem to accept the
 * theme LiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Binding for a list item that shows an icon, a divider and a text label, styled from an ThemeColors
 * LiveData.
 */
public abstract class ItemBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  /**
   * Bindable, so a subclass can announce a new value through notifyPropertyChanged; it starts out
   * null.
   */
  @Bindable
  protected LiveData<ThemeColors> item;

  protected ItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View dividerView, ConstraintLayout contentLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  public abstract void setItem(@Nullable LiveData<ThemeColors> item);
}
