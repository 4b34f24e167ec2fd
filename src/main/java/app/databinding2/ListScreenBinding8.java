/*
 * Holds typed references to a list screen's views (a RecyclerView, a SwipeRefreshLayout, two side
 * panels, header and footer layouts and an included TextItemBinding2) and declares two bindable
 * variables whose setters a concrete subclass implements. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores each view as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listtemplate.ListTemplateViewModel;
import app.state.ThemeColors;

public abstract class ListScreenBinding8 extends ViewDataBinding {

  /**
   * LiveData of theme colors; only a subclass assigns it, through setStateData.
   */
  @Bindable
  protected LiveData<ThemeColors> stateData;
  public final Button cancelButton;
  public final ConstraintLayout rootLayout;
  public final LinearLayout headerLayout;
  public final FrameLayout leftPanel;
  public final FrameLayout rightPanel;
  public final LinearLayout footerLayout;
  public final TextItemBinding2 toolbarInclude;
  public final RecyclerView itemList;
  /**
   * Bindable ListTemplateViewModel, assigned only by a subclass through setFilter.
   */
  @Bindable
  protected ListTemplateViewModel filter;
  public final SwipeRefreshLayout refreshLayout;

  /**
   * stateData and filter are not constructor arguments, so they stay null until the subclass
   * setters run.
   */
  protected ListScreenBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ConstraintLayout rootLayout, LinearLayout headerLayout,
      FrameLayout leftPanel, FrameLayout rightPanel, LinearLayout footerLayout,
      TextItemBinding2 toolbarInclude, RecyclerView itemList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerLayout = footerLayout;
    this.toolbarInclude = toolbarInclude;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setStateData(LiveData<ThemeColors> stateData);

  public abstract void setFilter(ListTemplateViewModel filter);
}
