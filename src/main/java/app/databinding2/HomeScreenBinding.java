/*
 * Declares the contract for a home screen binding: two bindable variables, a LiveData of
 * ThemeColors and a ListTemplateViewModel, set through abstract setters, plus public final
 * references to the drawer, tabs, two RecyclerViews, a refresh layout, a toolbar include and other
 * views. A concrete subclass finds the views, passes them up through the constructor and
 * implements the setters. This class only holds the fields and carries no binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.listtemplate.ListTemplateViewModel;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding for a screen with a drawer, tabs, two lists and a toolbar include.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {
  /**
   * Abstract so each concrete layout binding decides how the value is stored and observed; the
   * protected mStatusData field below is available to hold it.
   */
  public abstract void setStatusData(LiveData<ThemeColors> statusData);
  public abstract void setNavigationState(ListTemplateViewModel navigationState);
  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * every view argument is stored unchanged, and chartInclude, toolbarInclude and scrollToTopBar
   * are nested bindings rather than plain views.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      BannerMessageView bannerView,
      TextView subtitleText,
      TextView descriptionText,
      ConstraintLayout rootLayout,
      CoordinatorLayout coordinatorLayout,
      LinearLayout toolbarContainer, DrawerLayout drawerLayout,
      FrameLayout overlayLayout, FrameLayout progressLayout,
      FrameLayout loadingLayout, LinearLayout footerLayout,
      TabLayout tabLayout,
      ConstraintLayout listContainer, TextItemBinding2 chartInclude,
      RecyclerView firstList,
      RecyclerView secondList,
      LinearLayout headerContainer,
      SwipeRefreshLayout refreshLayout,
      ThemedToolbarBinding3 toolbarInclude,
      FrameLayout emptyContainer, ImageButton reloadButton,
      LinearLayout subtitleBar, ButtonBinding scrollToTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bannerView = bannerView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarContainer = toolbarContainer;
    this.drawerLayout = drawerLayout;
    this.overlayLayout = overlayLayout;
    this.progressLayout = progressLayout;
    this.loadingLayout = loadingLayout;
    this.footerLayout = footerLayout;
    this.tabLayout = tabLayout;
    this.listContainer = listContainer;
    this.chartInclude = chartInclude;
    this.firstList = firstList;
    this.secondList = secondList;
    this.headerContainer = headerContainer;
    this.refreshLayout = refreshLayout;
    this.toolbarInclude = toolbarInclude;
    this.emptyContainer = emptyContainer;
    this.reloadButton = reloadButton;
    this.subtitleBar = subtitleBar;
    this.scrollToTopBar = scrollToTopBar;
  }
  // variables
  @Bindable
  protected LiveData<ThemeColors> mStatusData;
  @Bindable
  protected ListTemplateViewModel mNavigationState;
  // views
  public final TextView titleText;
  public final BannerMessageView bannerView;
  public final TextView subtitleText;
  public final TextView descriptionText;
  public final ConstraintLayout rootLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final LinearLayout toolbarContainer;
  public final DrawerLayout drawerLayout;
  public final FrameLayout overlayLayout;
  public final FrameLayout progressLayout;
  public final FrameLayout loadingLayout;
  public final LinearLayout footerLayout;
  public final TabLayout tabLayout;
  public final ConstraintLayout listContainer;
  public final TextItemBinding2 chartInclude;
  public final RecyclerView firstList;
  public final RecyclerView secondList;
  public final LinearLayout headerContainer;
  public final SwipeRefreshLayout refreshLayout;
  public final ThemedToolbarBinding3 toolbarInclude;
  public final FrameLayout emptyContainer;
  public final ImageButton reloadButton;
  public final LinearLayout subtitleBar;
  public final ButtonBinding scrollToTopBar;
}
