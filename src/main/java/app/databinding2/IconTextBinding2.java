/*
 * Abstract binding contract for an icon-and-text layout. It exposes two icon views, a container
 * and two text views as final fields, and declares a single bindable ThemeColors variable;
 * subclasses implement its setter and keep the value in the protected theme field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

public abstract class IconTextBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView captionView;

  @Bindable
  protected ThemeColors theme;

  /**
   * Views arrive in the order the subclass maps them, and each final field is assigned exactly
   * once here.
   */
  protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView labelView, ConstraintLayout container,
      IconView icon, TextView captionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
    this.container = container;
    this.icon = icon;
    this.captionView = captionView;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);
}
