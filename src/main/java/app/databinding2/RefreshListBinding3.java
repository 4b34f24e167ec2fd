/*
 * Abstract binding for a pull-to-refresh list screen. It keeps final references to the banner,
 * progress bar, recycler view, swipe refresh layout, two text views and an included toolbar
 * binding. Its two bindable inputs, a LiveData of theme colors and a push settings view model, are
 * set through abstract setters that an implementing subclass must provide.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.domain.PushSettingsViewModel;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  @NonNull
  public final BannerMessageView banner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The included toolbar is exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final ThemedToolbarBinding3 toolbarBinding;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected LiveData<ThemeColors> state;

  @Bindable
  protected PushSettingsViewModel model;

  /**
   * Each reference is assigned once from the parameter of the same name; the first three arguments
   * go straight to ViewDataBinding.
   */
  protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, ConstraintLayout container, ProgressBar progressBar,
      RecyclerView list, SwipeRefreshLayout refreshLayout, ThemedToolbarBinding3 toolbarBinding,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.progressBar = progressBar;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  public abstract void setModel(@Nullable PushSettingsViewModel model);
}
