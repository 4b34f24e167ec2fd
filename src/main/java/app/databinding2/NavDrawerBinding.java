/*
 * Abstract binding for a navigation drawer screen. It keeps final references to its toggle,
 * banner, scroll and navigation views, two text views, two panels and an included toolbar binding.
 * Its two bindable LiveData inputs, a Boolean flag and a theme, are set through abstract setters
 * that an implementing subclass must provide.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class NavDrawerBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final BannerMessageView banner;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final NavigationView navigation;

  /**
   * The included toolbar layout is reached through its own binding object.
   */
  @NonNull
  public final ThemedToolbarBinding3 toolbarBinding;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout footerPanel;

  @Bindable
  protected LiveData<Boolean> visibility;

  @Bindable
  protected LiveData<ThemeColors> state;

  /**
   * The parameter list puts footerPanel before title, unlike the field order, so callers must pass
   * the arguments in this order. Each field is assigned from the parameter of the same name.
   */
  protected NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggle, BannerMessageView banner, View divider, LinearLayout contentPanel,
      ScrollView scroll, NavigationView navigation, ThemedToolbarBinding3 toolbarBinding,
      ConstraintLayout container, TextView subtitle, LinearLayout footerPanel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.banner = banner;
    this.divider = divider;
    this.contentPanel = contentPanel;
    this.scroll = scroll;
    this.navigation = navigation;
    this.toolbarBinding = toolbarBinding;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
    this.footerPanel = footerPanel;
  }

  public abstract void setVisibility(@Nullable LiveData<Boolean> visibility);

  public abstract void setState(@Nullable LiveData<ThemeColors> state);
}
