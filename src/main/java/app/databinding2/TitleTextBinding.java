/*
 * Holds the one title text view of its layout as a final field, and forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
