/*
 * Holds every located view of the nav_drawer layout, among them one included toolbar kept as its
 * own binding, for a concrete subclass. That subclass must implement setters for a theme LiveData,
 * a settings model and an enabled LiveData, each backed by a protected bindable field. The static
 * inflate methods inflate the layout through the data binding library and return the matching
 * binding, whose public view fields stand in for findViewById lookups.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.favorites.SettingsViewModel;
import app.resources.LayoutIds;
import app.state.ThemeColors;

public abstract class ScreenBinding3 extends ViewDataBinding {
  @NonNull
  public final NowImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BannerMessageView bannerMessage;

  @NonNull
  public final ComposeView composeHost;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView labelPrimary;

  @NonNull
  public final TextView labelSecondary;

  @NonNull
  public final NowImageView logo;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NowImageView footerIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final NowImageView menuIcon;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final NowImageView menuArrow;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final NowImageView detailIcon;

  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  /**
   * The included toolbar is exposed as a binding rather than a view, so its own variables are set
   * through that binding.
   */
  @NonNull
  public final ThemedToolbarBinding3 inputView;

  @NonNull
  public final NowImageView badgeIcon;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView badgeSubtext;

  @NonNull
  public final NowImageView trailingIcon;

  @NonNull
  public final ConstraintLayout trailingLayout;

  @NonNull
  public final TextView trailingText;

  @NonNull
  public final TextView trailingSubtext;

  /**
   * Each bindable field is null until its setter runs; the Bindable annotation gives each one a
   * property id that notifyPropertyChanged can report.
   */
  @Bindable
  protected LiveData<ThemeColors> itemState;

  @Bindable
  protected SettingsViewModel settingsModel;

  @Bindable
  protected LiveData<Boolean> enableState;

  /**
   * Arguments are positional and many share a type (TextView, ConstraintLayout, NowImageView), so
   * type checking cannot catch two swapped arguments of the same type; each value is stored
   * unchanged in the field of the same name.
   */
  protected ScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NowImageView icon, ConstraintLayout container, TextView title, ImageView image,
      BannerMessageView bannerMessage, ComposeView composeHost, ConstraintLayout contentLayout,
      TextView subtitle, LinearLayout actionRow, SwitchCompat toggle, TextView labelPrimary,
      TextView labelSecondary, NowImageView logo, TextView caption, ConstraintLayout footerLayout,
      NowImageView footerIcon, ConstraintLayout headerLayout, TextView headerText,
      LinearLayout stripLayout, ConstraintLayout rootLayout, ScrollView scrollView,
      NavigationView navigationView, NowImageView menuIcon, ConstraintLayout menuLayout,
      TextView menuText, NowImageView menuArrow, ConstraintLayout detailLayout, TextView detailText,
      NowImageView detailIcon, ConstraintLayout detailContainer, TextView noteText, TextView hintText,
      ThemedToolbarBinding3 inputView, NowImageView badgeIcon, ConstraintLayout badgeLayout,
      TextView badgeText, TextView badgeSubtext, NowImageView trailingIcon,
      ConstraintLayout trailingLayout, TextView trailingText, TextView trailingSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.image = image;
    this.bannerMessage = bannerMessage;
    this.composeHost = composeHost;
    this.contentLayout = contentLayout;
    this.subtitle = subtitle;
    this.actionRow = actionRow;
    this.toggle = toggle;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
    this.logo = logo;
    this.caption = caption;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.stripLayout = stripLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.navigationView = navigationView;
    this.menuIcon = menuIcon;
    this.menuLayout = menuLayout;
    this.menuText = menuText;
    this.menuArrow = menuArrow;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.detailIcon = detailIcon;
    this.detailContainer = detailContainer;
    this.noteText = noteText;
    this.hintText = hintText;
    this.inputView = inputView;
    this.badgeIcon = badgeIcon;
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
    this.badgeSubtext = badgeSubtext;
    this.trailingIcon = trailingIcon;
    this.trailingLayout = trailingLayout;
    this.trailingText = trailingText;
    this.trailingSubtext = trailingSubtext;
  }

  /**
   * Takes the LiveData itself rather than a single value, so a binding can follow later value
   * changes without this setter being called again.
   */
  public abstract void setItemState(@Nullable LiveData<ThemeColors> itemState);

  public abstract void setSettingsModel(@Nullable SettingsViewModel settingsModel);

  public abstract void setEnableState(@Nullable LiveData<Boolean> enableState);

  /**
   * Inflates the nav_drawer layout with the given binding component and returns its binding;
   * marked deprecated, so new callers use inflate.
   */
  @NonNull
  @Deprecated
  public static ScreenBinding3 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenBinding3>inflateInternal(inflater, LayoutIds.nav_drawer, root, attachToRoot, component);
  }

  /**
   * Delegates with the library's default binding component; root supplies layout parameters and,
   * when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
