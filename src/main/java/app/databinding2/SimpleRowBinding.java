/*
 * Abstract binding for a row with one label inside a LinearLayout and no bindable variables. The
 * constructor only forwards setup to ViewDataBinding and keeps the two views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SimpleRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout rowContainer;

  protected SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LinearLayout rowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.rowContainer = rowContainer;
  }
}
