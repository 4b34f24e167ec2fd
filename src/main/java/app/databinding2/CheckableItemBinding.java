/*
 * Abstract binding for a checkable row that exposes a checkbox, its layout and a label, plus a
 * checked flag that a subclass binds through setChecked.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class CheckableItemBinding extends ViewDataBinding {

  @NonNull public final CheckBox checkBox;

  @NonNull public final ConstraintLayout itemLayout;

  @NonNull public final TextView label;

  /**
   * Primitive, so it stays false until setChecked stores a value.
   */
  @Bindable protected boolean mChecked;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout itemLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.itemLayout = itemLayout;
    this.label = label;
  }

  public abstract void setChecked(boolean checked);
}
