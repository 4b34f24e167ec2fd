/*
 * Holds typed references to the views of the main map screen layout, from the drawer and
 * coordinator containers down to buttons, texts, progress indicators and constraint barriers. It
 * also holds three bindable inputs: a theme and two view models. A concrete binding passes all
 * views in through the protected constructor, which only assigns them, and supplies the inputs
 * later through the abstract setters. The static inflate helpers build that binding from
 * LayoutIds.mainScreen, and getScreenTheme reads the theme field back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.custommap.CustomMapViewModel;
import app.custommap.CustomMapViewModel2;
import app.state.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.dalrorix.sdk.MPIMapView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import resources.LayoutIds;

public abstract class MainScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final BannerMessageView bannerMessage;

  /**
   * The toolbar is a nested binding object rather than a plain view, so its inner views are
   * reached through it.
   */
  @NonNull
  public final CustomMapTemplateBinding toolbarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final View separator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ProgressView progressView;

  /**
   * A constraint layout barrier: it positions neighbouring views from the edges of others and
   * shows no content of its own.
   */
  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MPIMapView mapView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final Barrier endBarrier;

  /**
   * Held as a plain ThemeColors rather than a LiveData. getScreenTheme hands back this field as it
   * stands.
   */
  @Bindable
  protected ThemeColors screenTheme;

  @Bindable
  protected CustomMapViewModel searchState;

  @Bindable
  protected CustomMapViewModel2 toolbarState;

  /**
   * Each argument is stored unchanged in the field of the same name. localFieldCount goes straight
   * to ViewDataBinding, which sizes its table of observed inputs from it.
   */
  protected MainScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView logoImage, BannerMessageView bannerMessage,
      CustomMapTemplateBinding toolbarView, ConstraintLayout contentLayout,
      FrameLayout frameContainer, View divider, ConstraintLayout headerLayout,
      CoordinatorLayout coordinatorLayout, MaterialButton primaryButton, View separator,
      DrawerLayout drawerLayout, TextView titleText, MaterialButton secondaryButton,
      ProgressView progressView, Barrier startBarrier, CoordinatorLayout rootCoordinator,
      TextView subtitleText, ConstraintLayout footerLayout, MPIMapView mapView, TextView emptyText,
      LinearLayout actionsLayout, TextView counterText, View overlay, ImageView avatarImage,
      Spinner filterSpinner, ProgressView loadingView, Barrier endBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.bannerMessage = bannerMessage;
    this.toolbarView = toolbarView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.primaryButton = primaryButton;
    this.separator = separator;
    this.drawerLayout = drawerLayout;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.progressView = progressView;
    this.startBarrier = startBarrier;
    this.rootCoordinator = rootCoordinator;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.mapView = mapView;
    this.emptyText = emptyText;
    this.actionsLayout = actionsLayout;
    this.counterText = counterText;
    this.overlay = overlay;
    this.avatarImage = avatarImage;
    this.filterSpinner = filterSpinner;
    this.loadingView = loadingView;
    this.endBarrier = endBarrier;
  }

  /**
   * The three setters are implemented by the concrete binding, and each accepts null.
   */
  public abstract void setScreenTheme(@Nullable ThemeColors screenTheme);

  public abstract void setSearchState(@Nullable CustomMapViewModel searchState);

  public abstract void setToolbarState(@Nullable CustomMapViewModel2 toolbarState);

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.mainScreen and returns its binding. root only lends layout parameters
    // unless attachToRoot is true, in which case the inflated view is added to root.
    return ViewDataBinding.<MainScreenBinding2>inflateInternal(inflater, LayoutIds.mainScreen, root, attachToRoot, component);
  }

    /**
     * Returns the screenTheme field as it currently stands, which is null if nothing has assigned
     * it.
     */
    @Nullable
    public ThemeColors getScreenTheme() {
        return screenTheme;
    }
}
