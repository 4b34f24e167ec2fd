/*
 * Declares the abstract base for a data-binding class over an image card. It holds a guideline, an
 * icon image, a title text and two divider views, plus a @Bindable theme that subclasses apply
 * through setScreenTheme.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ImageCardBinding2 extends ViewDataBinding {
  public final Guideline guideline;

  public final NowImageView iconView;

  public final TextView titleView;

  public final View dividerTop;

  public final View dividerBottom;

  @Bindable
  protected ThemeColors mScreenTheme;

  /**
   * Views are stored in argument order. Changing the order here or in a subclass's super call
   * swaps fields.
   */
  protected ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, NowImageView iconView, TextView titleView, View dividerTop,
      View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.iconView = iconView;
    this.titleView = titleView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setScreenTheme(ThemeColors screenTheme);
}
