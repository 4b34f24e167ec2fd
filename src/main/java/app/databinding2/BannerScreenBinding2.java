/*
 * Holds typed references to the views of one screen layout and declares its two bindable
 * variables, a DataVisualizationViewModel and a LiveData of ThemeColors, whose setters a concrete
 * subclass implements. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding, then stores each view or nested binding it is given. Callers then
 * reach views through these final fields instead of looking them up. Three of the fields
 * (toolbarInclude, buttonInclude, listInclude) are nested bindings for included layouts rather
 * than plain views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.visualization.DataVisualizationViewModel;
import app.state.ThemeColors;

public abstract class BannerScreenBinding2 extends ViewDataBinding {

  public final BannerMessageView bannerView;
  /**
   * Bindable view model; nothing in this class assigns it, so it stays null until a subclass's
   * setViewState does.
   */
  @Bindable
  protected DataVisualizationViewModel viewState;
  public final ChartCategoryFilterBinding toolbarInclude;
  public final LinearLayout contentLayout;
  public final FrameLayout overlayLayout;
  public final View divider;
  public final LinearLayout footerLayout;
  public final ConstraintLayout rootLayout;
  public final TextView messageView;
  public final View separator;
  public final ComposeListBinding buttonInclude;
  public final ProgressView progressView;
  public final CustomSwipeToRefresh refreshLayout;
  public final ThemedToolbarBinding3 listInclude;
  public final LinearLayout emptyLayout;
  @Bindable
  protected LiveData<ThemeColors> stateData;

  /**
   * Every view argument is stored exactly as given, so the subclass that maps the layout decides
   * which view lands in which field; the two bindable fields are not set here.
   */
  protected BannerScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView bannerView, ChartCategoryFilterBinding toolbarInclude,
      LinearLayout contentLayout, FrameLayout overlayLayout, View divider, LinearLayout footerLayout,
      ConstraintLayout rootLayout, TextView messageView, View separator,
      ComposeListBinding buttonInclude, ProgressView progressView,
      CustomSwipeToRefresh refreshLayout, ThemedToolbarBinding3 listInclude,
      LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.toolbarInclude = toolbarInclude;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.messageView = messageView;
    this.separator = separator;
    this.buttonInclude = buttonInclude;
    this.progressView = progressView;
    this.refreshLayout = refreshLayout;
    this.listInclude = listInclude;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setViewState(DataVisualizationViewModel viewState);

  public abstract void setStateData(LiveData<ThemeColors> stateData);
}
