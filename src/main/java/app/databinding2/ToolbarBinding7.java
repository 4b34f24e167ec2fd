/*
 * Abstract binding for a toolbar with an icon, a title, a subtitle and a themed toolbar inside a
 * ConstraintLayout. It holds an expanded flag and a ThemeColors LiveData, both set through the two
 * abstract setters that a subclass implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ToolbarBinding7 extends ViewDataBinding {

  @NonNull public final AppCompatImageView icon;

  /**
   * This field is distinct from getRoot(): the constructor stores the root parameter here, while
   * _root goes to the superclass as the binding's root view.
   */
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView titleView;

  @NonNull public final ThemedToolbar toolbar;

  /**
   * Primitive, so it stays false until setExpanded stores a value.
   */
  @Bindable protected boolean mExpanded;

  @Bindable protected LiveData<ThemeColors> mTicket;

  protected ToolbarBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView titleView, TextView subtitleView, ThemedToolbar toolbar,
      androidx.constraintlayout.widget.ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.root = root;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setTicket(@Nullable LiveData<ThemeColors> ticket);
}
