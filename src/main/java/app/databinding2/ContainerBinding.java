/*
 * Base binding that exposes a single LinearLayout from its layout; it declares no bindable values,
 * so construction only forwards the standard arguments and stores that view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
