/*
 * Declares the toolbar binding. It holds a back icon, a ThemedToolbar and a ConstraintLayout as
 * public final views, plus four bindable variables: a LiveData of ThemeColors, a tint color, a
 * visibility flag and a background color. A subclass fills the views through the constructor and
 * implements the abstract setters that callers use to push values in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<ThemeColors> state;

  @Bindable
  protected int tintColor;

  /**
   * No abstract setter is declared for this one, unlike the other three variables.
   */
  @Bindable
  protected boolean visible;

  @Bindable
  protected int backgroundColor;

  public final AppCompatImageView backButton;

  public final ConstraintLayout rootLayout;

  public final ThemedToolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ThemedToolbar toolbar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  public abstract void setBackgroundColor(int backgroundColor);

  public abstract void setTintColor(int tintColor);

  public abstract void setState(LiveData<ThemeColors> state);
}
