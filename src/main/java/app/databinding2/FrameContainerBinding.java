/*
 * Holds the single FrameLayout of its layout as a final field, and forwards the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
