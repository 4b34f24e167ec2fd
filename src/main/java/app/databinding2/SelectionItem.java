/*
 * Holds typed references to the views of a location settings layout and three @Bindable variables
 * whose setters are left abstract for a concrete binding to implement. A subclass maps the
 * inflated layout, casts each view and passes them all up through the constructor. Each view is
 * stored once in a final field there and never changes afterwards. The variables are protected so
 * the subclass can read them when it applies bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding for the location tracking settings layout; the views are passed in the order
 * LocationFragmentBindingImpl casts them.
 */
public abstract class SelectionItem extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final ConstraintLayout headerContent;
  @NonNull
  public final LinearLayout rowOne;
  @NonNull
  public final View rowTwo;
  @NonNull
  public final View rowThree;
  @NonNull
  public final View rowFour;
  @NonNull
  public final ConstraintLayout settingsContainer;
  @NonNull
  public final SwitchCompat swipeSync;
  @NonNull
  public final ConstraintLayout optionsContainer;
  @NonNull
  public final ConstraintLayout trackingLabel;
  @NonNull
  public final ConstraintLayout optionsContent;
  @NonNull
  public final BannerMessageView bannerView;
  @NonNull
  public final RadioButton optionA;
  @NonNull
  public final RadioButton optionB;
  /**
   * Unlike the other members this is not a view but the binding of an included toolbar layout, so
   * its own variables and rebinds belong to that binding.
   */
  @NonNull
  public final ThemedToolbarBinding3 toolbarBinding;
  @NonNull
  public final ConstraintLayout trackingValue;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView detailsView;
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final TextView headerText;

  /**
   * The LiveData wrapper lets the colours change after the variable is set, and the setter accepts
   * a null LiveData.
   */
  @Bindable
  protected LiveData<ThemeColors> status;

  @Bindable
  protected LiveData<Boolean> enabled;

  @Bindable
  protected GeolocationSettingsViewModel location;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * fields, so any field id a subclass registers must be below it. The view arguments must arrive
   * in the same order as the parameters, since each is assigned to the field of the same name.
   */
  protected SelectionItem(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout headerContent, LinearLayout rowOne,
      View rowTwo, View rowThree, View rowFour, ConstraintLayout settingsContainer,
      SwitchCompat swipeSync, ConstraintLayout optionsContainer, ConstraintLayout trackingLabel,
      ConstraintLayout optionsContent, BannerMessageView bannerView, RadioButton optionA,
      RadioButton optionB, ThemedToolbarBinding3 toolbarBinding, ConstraintLayout trackingValue,
      TextView titleView, TextView detailsView, TextView statusView, TextView actionText,
      TextView subtitleView, TextView footerText, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headerContent = headerContent;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.settingsContainer = settingsContainer;
    this.swipeSync = swipeSync;
    this.optionsContainer = optionsContainer;
    this.trackingLabel = trackingLabel;
    this.optionsContent = optionsContent;
    this.bannerView = bannerView;
    this.optionA = optionA;
    this.optionB = optionB;
    this.toolbarBinding = toolbarBinding;
    this.trackingValue = trackingValue;
    this.titleView = titleView;
    this.detailsView = detailsView;
    this.statusView = statusView;
    this.actionText = actionText;
    this.subtitleView = subtitleView;
    this.footerText = footerText;
    this.headerText = headerText;
  }

  /**
   * All three setters are abstract and accept null, so the concrete binding decides how each new
   * value is stored and when a rebind is requested.
   */
  public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

  public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

  public abstract void setLocation(@Nullable GeolocationSettingsViewModel location);
}
