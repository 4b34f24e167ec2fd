/*
 * Declares the abstract base for a data-binding class over a list row. It holds a label, an icon
 * and the root ConstraintLayout, plus a @Bindable theme that subclasses apply through
 * setScreenTheme.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemRowBinding2 extends ViewDataBinding {
  public final TextView labelView;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  @Bindable
  protected ThemeColors mScreenTheme;

  /**
   * The three views are kept exactly as passed, in argument order.
   */
  protected ItemRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, ImageView iconView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }

  public abstract void setScreenTheme(ThemeColors screenTheme);
}
