/*
 * Abstract binding for a title text view in a constraint layout, with one bindable LiveData of
 * theme colors that a concrete subclass stores through setModel.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TitleBinding6 extends ViewDataBinding {
  public final TextView titleView;

  public final ConstraintLayout container;

  @Bindable
  protected LiveData<ThemeColors> model;

  protected TitleBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
  }

  public abstract void setModel(LiveData<ThemeColors> model);
}
