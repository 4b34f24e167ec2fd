/*
 * Holds a single non-null text view for concrete bindings of a layout with no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextOnlyBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The text view must already be mapped from the layout before it is passed in.
   */
  protected TextOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
