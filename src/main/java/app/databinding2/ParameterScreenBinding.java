/*
 * Declares the views of a large parameter screen: toolbar icons, a banner, many text views,
 * panels, rows, a toggle, a scroll view, a progress bar and a nested ImageTextBinding4 for the
 * toolbar. Each is a final field assigned once by the constructor. Four bindable inputs sit beside
 * them: a SettingsViewModel and three LiveData values, one of ThemeColors and two of Boolean. The
 * base stores the views and declares the four setters; subclasses decide how each input is
 * observed and which views it updates.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.favorites.SettingsViewModel;

@SuppressWarnings("unchecked")
public abstract class ParameterScreenBinding extends ViewDataBinding {

  /**
   * Every view field is non-null and final, so the constructor must receive a real view for each
   * one, and none can be replaced later.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final BannerMessageView banner;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final NowImageView avatar;

  @NonNull
  public final LinearLayout optionRow;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final NowImageView thumbnail;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout centerPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout listRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout chipRow;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout tagRow;

  /**
   * Holds the binding object of an included layout rather than a plain view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ImageTextBinding4 toolbar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView urlText;

  @NonNull
  public final TextView idText;

  /**
   * Stays null until setViewModel stores a value. No getter is declared, so only subclasses and
   * this package can read it.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The LiveData object itself is stored, not its current value, so a reader must handle both a
   * null LiveData and a null value.
   */
  @Bindable
  protected LiveData<app.state.ThemeColors> mState;

  /**
   * Both flags are LiveData of boxed Boolean, so a value may be null as well as true or false, and
   * unboxing it without a check throws NullPointerException.
   */
  @Bindable
  protected LiveData<Boolean> mIsLoading;

  @Bindable
  protected LiveData<Boolean> mIsEnabled;

  /**
   * The arguments are positional. Many share a type, such as TextView, ConstraintLayout and
   * LinearLayout, so swapping two still compiles but stores the wrong view in a field.
   */
  protected ParameterScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView closeIcon, ImageView backIcon, ImageView searchIcon,
      ImageView clearIcon, ImageView infoIcon, ImageView helpIcon, BannerMessageView banner,
      TextView subtitle, ConstraintLayout contentLayout, LinearLayout actionRow,
      TextView footerText, SwitchCompat toggle, TextView hintText, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, ConstraintLayout footerLayout, TextView errorText,
      NowImageView avatar, LinearLayout optionRow, TextView valueText, TextView labelText,
      NowImageView thumbnail, ConstraintLayout cardLayout, TextView detailText, TextView countText,
      TextView nameText, ConstraintLayout leftPanel, ConstraintLayout centerPanel,
      ConstraintLayout rightPanel, ConstraintLayout bottomPanel, ScrollView scrollView,
      LinearLayout listRow, TextView subtitleText, TextView captionText, LinearLayout chipRow,
      TextView hintLabel, ConstraintLayout progressContainer, ProgressBar progressBar,
      LinearLayout tagRow, ImageTextBinding4 toolbar, TextView dateText, TextView timeText,
      TextView statusText, TextView typeText, TextView sizeText, TextView ownerText,
      TextView urlText, TextView idText) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed local
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.infoIcon = infoIcon;
    this.helpIcon = helpIcon;
    this.banner = banner;
    this.subtitle = subtitle;
    this.contentLayout = contentLayout;
    this.actionRow = actionRow;
    this.footerText = footerText;
    this.toggle = toggle;
    this.hintText = hintText;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.errorText = errorText;
    this.avatar = avatar;
    this.optionRow = optionRow;
    this.valueText = valueText;
    this.labelText = labelText;
    this.thumbnail = thumbnail;
    this.cardLayout = cardLayout;
    this.detailText = detailText;
    this.countText = countText;
    this.nameText = nameText;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.scrollView = scrollView;
    this.listRow = listRow;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.chipRow = chipRow;
    this.hintLabel = hintLabel;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.tagRow = tagRow;
    // The nested toolbar binding is stored like the views, with no observation or rebinding set up
    // here.
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.sizeText = sizeText;
    this.ownerText = ownerText;
    this.urlText = urlText;
    this.idText = idText;
  }

  /**
   * Each setter accepts null. Storing the value in the protected field and requesting a rebind are
   * left to the subclass.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  public abstract void setState(@Nullable LiveData<app.state.ThemeColors> state);

  /**
   * Taking the LiveData itself rather than a Boolean lets a subclass observe it and react to later
   * values, not just the current one.
   */
  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  public abstract void setIsEnabled(@Nullable LiveData<Boolean> isEnabled);
}
