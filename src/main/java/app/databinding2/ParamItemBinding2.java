/*
 * Abstract binding for a parameter row. It exposes header and content layouts, a divider, two
 * image views and a title, while a subclass implements setParam and setTicket to fill them from a
 * Param and a ThemeColors LiveData.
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

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamItemBinding2 extends ViewDataBinding {

  @NonNull public final ConstraintLayout headerLayout;

  @NonNull public final View divider;

  @NonNull public final ImageView icon;

  @NonNull public final TextView title;

  @NonNull public final ImageView actionIcon;

  @NonNull public final ConstraintLayout contentLayout;

  /**
   * Null until setParam runs; a subclass reads it when it binds the row.
   */
  @Bindable protected Param mParam;

  @Bindable protected LiveData<ThemeColors> mTicket;

  /**
   * Each view is stored unchanged in its final field, so the subclass must pass them in this
   * parameter order.
   */
  protected ParamItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, View divider, ImageView icon, TextView title,
      ImageView actionIcon, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
  }

  public abstract void setParam(@Nullable Param param);

  public abstract void setTicket(@Nullable LiveData<ThemeColors> ticket);
}
