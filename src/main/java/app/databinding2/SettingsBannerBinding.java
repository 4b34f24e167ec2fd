/*
 * Abstract binding for a settings screen made of a banner message, a title with a switch, status,
 * divider and footer views, a scrollable content area with clear and export texts, a
 * NavigationView, and left and right panels. The panels are nested ThemedToolbarBinding3 objects
 * rather than plain views, so each carries its own bindings and views. Two bindable LiveData
 * fields, a loading flag and theme colors, are kept for subclasses. The one abstract method,
 * setStatus, takes the theme colors LiveData.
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

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class SettingsBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerMessageView banner;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final View statusView;

  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView export;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * This is a nested binding, so its views are reached through its own fields, not through this
   * class.
   */
  @NonNull
  public final ThemedToolbarBinding3 leftPanel;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ThemedToolbarBinding3 rightPanel;

  /**
   * Bindable, so a change can be reported by notifyPropertyChanged. It stays null until something
   * assigns it.
   */
  @Bindable
  protected LiveData<Boolean> loading;

  @Bindable
  protected LiveData<ThemeColors> viewState;

  protected SettingsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, TextView title, ConstraintLayout root, SwitchCompat switchToggle,
      View statusView, View divider, View footer, TextView subtitle,
      LinearLayout contentContainer, TextView clearText, TextView export, ScrollView scrollContainer,
      NavigationView navigationView, ThemedToolbarBinding3 leftPanel, LinearLayout rightContainer,
      ThemedToolbarBinding3 rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.title = title;
    this.root = root;
    this.switchToggle = switchToggle;
    this.statusView = statusView;
    this.divider = divider;
    this.footer = footer;
    this.subtitle = subtitle;
    this.contentContainer = contentContainer;
    this.clearText = clearText;
    this.export = export;
    this.scrollContainer = scrollContainer;
    this.navigationView = navigationView;
    this.leftPanel = leftPanel;
    this.rightContainer = rightContainer;
    this.rightPanel = rightPanel;
  }

  public abstract void setStatus(@Nullable LiveData<ThemeColors> viewState);
}
