/*
 * Abstract binding for a row: a LinearLayout holding a spacer view and a value label. It has no
 * bindable variables, so the constructor only forwards the component, root and observable count,
 * and stores the three views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class DetailRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView valueText;

  protected DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowLayout, View spacer, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.spacer = spacer;
    this.valueText = valueText;
  }
}
