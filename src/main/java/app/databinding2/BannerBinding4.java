/*
 * Abstract binding for a banner screen layout that holds final references to its views: a banner
 * message, a progress indicator, content and footer layouts, a nested toolbar binding, a view stub
 * and a nested footer binding. It also declares two bindable variables, a banner visibility flag
 * and a LiveData of theme colors, whose setters a concrete subclass must supply. The constructor
 * only hands the base class its component, root and observed-field count, then stores the views it
 * is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;

public abstract class BannerBinding4 extends ViewDataBinding {
  public final BannerMessageView bannerView;

  public final LinearLayout bannerContainer;

  public final ProgressView progressView;

  public final LinearLayout contentLayout;

  /**
   * A nested binding for an included layout rather than a plain View, so its own views are reached
   * through it.
   */
  public final ToolbarContentBinding statusView;

  public final RelativeLayout rootLayout;

  /**
   * The proxy stands in for a stub whose layout is inflated later, so the inflated view and
   * binding are absent until then.
   */
  public final ViewStubProxy stubView;

  public final LinearLayout footerLayout;

  /**
   * The pre-login footer include; a plain layout, so it is held as its view binding.
   */
  public final PreloginFooterBinding footer;

  @Bindable
  protected boolean bannerVisible;

  @Bindable
  protected LiveData<ThemeColors> model;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected BannerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView bannerView, LinearLayout bannerContainer, ProgressView progressView,
      LinearLayout contentLayout, ToolbarContentBinding statusView, RelativeLayout rootLayout,
      ViewStubProxy stubView, LinearLayout footerLayout, PreloginFooterBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.bannerContainer = bannerContainer;
    this.progressView = progressView;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.rootLayout = rootLayout;
    this.stubView = stubView;
    this.footerLayout = footerLayout;
    this.footer = footer;
  }

  public abstract void setBannerVisible(boolean bannerVisible);

  public abstract void setModel(LiveData<ThemeColors> model);
}
