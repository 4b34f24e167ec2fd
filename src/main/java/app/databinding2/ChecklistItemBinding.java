/*
 * Declares the data-binding holder for one checklist row. A concrete subclass supplies a checkbox
 * and a divider, and receives a checklist item and a color model through the two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

public abstract class ChecklistItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @Bindable
  protected ChecklistCell.Item mItem;

  @Bindable
  protected ThemeColors mStatusModel;

  /**
   * Only subclasses call this. _localFieldCount is passed through to ViewDataBinding as the number
   * of observable slots.
   */
  protected ChecklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ChecklistCell.Item item);

  public abstract void setStatusModel(@Nullable ThemeColors statusModel);
}
