/*
 * Declares the container, the radio button and two bindable inputs of a selectable list row: the
 * selected item and a LiveData of theme colors. A subclass implements both setters and the binding
 * logic that applies them.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;

import app.state.ThemeColors;

public abstract class SelectedParamBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  public final RadioButton radioButton;
  @Bindable
  protected SelectedParamListItem mSelectedItem;
  @Bindable
  protected LiveData<ThemeColors> mLiveItem;

  protected SelectedParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.radioButton = radioButton;
  }

  public abstract void setSelectedItem(SelectedParamListItem SelectedItem);

  public abstract void setLiveItem(LiveData<ThemeColors> LiveItem);
}
