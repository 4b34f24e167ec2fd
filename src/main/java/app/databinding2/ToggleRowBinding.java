/*
 * Abstract binding that holds the views of a toggle row: left and right button rows, a
 * ToggleButton, an icon and a label. It declares no bindable values, so only the view references
 * are shared with subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

public abstract class ToggleRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftButtonRow;

  @NonNull
  public final LinearLayout rightButtonRow;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final TextView labelText;

  protected ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftButtonRow, LinearLayout rightButtonRow, ToggleButton toggleButton,
      IconView iconView, TextView labelText) {
    // Each reference is final and set once here, so it cannot be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButtonRow = leftButtonRow;
    this.rightButtonRow = rightButtonRow;
    this.toggleButton = toggleButton;
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
