package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

/**
 * Base binding for a layout holding a frame and a coordinator; subclasses supply the model setter
 * and bind the given ThemeColors.
 */
public abstract class FooterBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final CoordinatorLayout coordinator;

  @Bindable
  protected ThemeColors model;

  /**
   * The view arguments arrive already resolved from the inflated layout and are stored once; they
   * never change for the life of the binding.
   */
  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinator = coordinator;
  }

  public abstract void setModel(ThemeColors model);

}
