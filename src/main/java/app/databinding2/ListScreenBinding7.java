/*
 * Declares the view handles and two bindable inputs for a list screen: a title, a selectable list,
 * a check box, an action button and a nested search header binding. There are no inflate helpers
 * here. A concrete binding fills the fields through the protected constructor, and the theme and
 * list state are passed in later through the two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.ParamListViewModel2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ListScreenBinding7 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final Button actionButton;

  /**
   * A nested binding, so the header's own views and variables are reached through this object
   * rather than as separate fields here.
   */
  @NonNull
  public final ParamsSearchBinding2 itemHeader;

  @Bindable
  protected LiveData<ThemeColors> screenTheme;

  @Bindable
  protected ParamListViewModel2 listState;

  protected ListScreenBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, RecyclerView itemList, CheckBox selectCheckBox,
      Button actionButton, ParamsSearchBinding2 itemHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.itemList = itemList;
    this.selectCheckBox = selectCheckBox;
    this.actionButton = actionButton;
    this.itemHeader = itemHeader;
  }

  public abstract void setScreenTheme(@Nullable LiveData<ThemeColors> screenTheme);

  public abstract void setListState(@Nullable ParamListViewModel2 listState);
}
