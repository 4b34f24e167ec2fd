/*
 * Holds the views of a navigation screen layout as public final references, each set once in the
 * constructor and never reassigned, together with the bindable theme-color LiveData in items. A
 * concrete subclass supplies the view objects and implements setItems, the only way this abstract
 * type offers to change items.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class NavigationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.offline.BannerMessageView banner;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ScrollView scroll;

  @NonNull
  public final com.google.android.material.navigation.NavigationView navigation;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView headerTitle;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView headerSubtitle;

  /**
   * This is the included toolbar layout, exposed as its own binding object rather than as a view,
   * so its views are reached through navBar's fields.
   */
  @NonNull
  public final ThemedToolbarBinding navBar;

  @Bindable
  protected LiveData<ThemeColors> items;

  /**
   * Arguments are positional and must follow this parameter order; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, TextView title, android.widget.LinearLayout container,
      android.widget.ScrollView scroll, com.google.android.material.navigation.NavigationView navigation,
      TextView headerTitle, TextView headerSubtitle, ThemedToolbarBinding navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.title = title;
    this.container = container;
    this.scroll = scroll;
    this.navigation = navigation;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.navBar = navBar;
  }

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);
}
