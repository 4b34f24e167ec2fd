/*
 * Base binding for a multiselect screen. It exposes the toolbar, two ConstraintLayouts, a
 * RecyclerView list, title and subtitle text views and two buttons. It takes two bindable values:
 * a LiveData of ThemeColors for the header and a MultiselectActivity.MultiselectState. Subclasses
 * implement the two setters and decide how these values reach the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class MultiselectScreenBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout headerLayout;
  public final RecyclerView listView;
  public final Button actionButton;
  public final TextView titleView;
  public final ThemedToolbar toolbar;
  public final TextView subtitleView;
  public final Button submitButton;
  @Bindable
  protected LiveData<ThemeColors> headerData;
  @Bindable
  protected MultiselectActivity.MultiselectState multiselectState;

  /**
   * Each view argument goes into the matching public final field, so callers reach views without
   * lookups; ViewDataBinding keeps the component, root and local field count.
   */
  protected MultiselectScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout,
      ConstraintLayout headerLayout,
      RecyclerView listView, Button actionButton,
      TextView titleView,
      ThemedToolbar toolbar,
      TextView subtitleView, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
    this.submitButton = submitButton;
  }

  /**
   * Takes the LiveData itself rather than its current value, so an implementation can observe
   * later changes instead of binding once.
   */
  public abstract void setHeaderData(LiveData<ThemeColors> headerData);

  public abstract void setMultiselectState(MultiselectActivity.MultiselectState multiselectState);
}
