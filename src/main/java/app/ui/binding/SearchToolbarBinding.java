/*
 * Declares the abstract binding for the search toolbar layout. It holds the search field, close
 * button and toolbar as final public fields set by the constructor, plus one bindable theme-color
 * LiveData that subclasses store through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.sdk.mam.ui.views.EditText;

import app.state.ThemeColors;

public abstract class SearchToolbarBinding extends ViewDataBinding {
  public final EditText searchField;

  public final FloatingActionButton sfClose;

  public final Toolbar toolbar;

  @Bindable
  protected LiveData<ThemeColors> mItem;

  protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchField, FloatingActionButton sfClose, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchField = searchField;
    this.sfClose = sfClose;
    this.toolbar = toolbar;
  }

  public abstract void setItem(LiveData<ThemeColors> item);
}
