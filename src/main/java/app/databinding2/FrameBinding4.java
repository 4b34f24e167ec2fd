/*
 * Holds one FrameLayout reference, passing the component, root and local field count straight to
 * the ViewDataBinding base.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding4 extends ViewDataBinding {
  public final FrameLayout container;

  protected FrameBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
