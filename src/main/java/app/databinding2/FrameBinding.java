package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that holds a single frame layout.
 */
public abstract class FrameBinding extends ViewDataBinding {
  // views
  public final FrameLayout container;

  /**
   * The local field count tells the binding how many observable fields its subclasses register
   * listeners for.
   */
  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
