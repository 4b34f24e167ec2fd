/*
 * Abstract binding for a row with a title label and a search field, carrying one LiveData of theme
 * colors. The constructor stores the two views, and the abstract setter leaves to subclasses how
 * the colors reach them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText searchField;

  @Bindable
  protected LiveData<ThemeColors> dataLiveData;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, EditText searchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.searchField = searchField;
  }

  public abstract void setDataLiveData(@Nullable LiveData<ThemeColors> dataLiveData);
}
