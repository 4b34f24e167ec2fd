/*
 * Keeps the theme and the floor switcher item as bindable fields beside four final view fields
 * that only the constructor sets.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.zalbebex.FloorSwitcherItem;
import app.state.ThemeColors;

/**
 * Base binding for a floor switcher row. Subclasses bind the item data and an ThemeColors for
 * theming.
 */
public abstract class SimpleItemBinding extends ViewDataBinding {

  @Bindable
  protected ThemeColors mViewModel;

  @Bindable
  protected FloorSwitcherItem mItemData;


  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view.
   * Subclasses must pass the views in the order icon, divider, container, label.
   */
  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View divider, ConstraintLayout container,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.container = container;
    this.label = label;
  }

  public abstract void setViewModel(ThemeColors ViewModel);


  public abstract void setItemData(FloorSwitcherItem ItemData);

  public final ImageView icon;
  public final View divider;
  public final ConstraintLayout container;
  public final TextView label;
}
