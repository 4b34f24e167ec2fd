/*
 * Abstract data binding for a layout with a FrameLayout container and an included themed toolbar
 * exposed as the final toolbar field; it declares no bindable variables, only these two view
 * references.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding3 extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ThemedToolbarBinding3 toolbar;

  protected FrameContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ThemedToolbarBinding3 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

}
