/*
 * Exposes a ConstraintLayout root that holds a RecyclerView and a nested ThemedToolbarBinding3
 * named emptyState. It declares a LiveData of theme colors as its one bindable input, which is
 * handled by the abstract setter. The constructor stores the views after the super call and does
 * no lookup.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
  @Bindable
  protected LiveData<ThemeColors> data;

  public final RecyclerView list;

  public final ThemedToolbarBinding3 emptyState;

  public final ConstraintLayout root;

  protected RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView list, ThemedToolbarBinding3 emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
    this.emptyState = emptyState;
  }

  public abstract void setData(LiveData<ThemeColors> data);
}
