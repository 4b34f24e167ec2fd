/*
 * Holds typed references to the views of a banner and toolbar layout, stored once by the
 * constructor. It also declares one @Bindable theme LiveData whose setter a concrete binding
 * implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding for the banner and toolbar layout; the views are passed in the order
 * ToolbarBannerBinding casts them.
 */
public abstract class ToolbarBannerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final BannerMessageView banner;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final TextView captionText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final LinearLayout actionContainer;
  /**
   * This member is the binding of an included toolbar layout rather than a view.
   */
  @NonNull
  public final ThemedToolbarBinding3 toolbarBinding;
  @NonNull
  public final TextView valueText;

  /**
   * Protected so the implementing binding can read the LiveData when it applies bindings; the
   * setter accepts null.
   */
  @Bindable
  protected LiveData<ThemeColors> liveState;

  /**
   * _localFieldCount goes to ViewDataBinding and bounds the observer slots a subclass may
   * register.
   */
  protected ToolbarBannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, BannerMessageView banner, ConstraintLayout contentLayout, TextView titleText,
      TextView subtitleText, ConstraintLayout headerLayout, TextView captionText,
      TextView detailText, LinearLayout actionContainer, ThemedToolbarBinding3 toolbarBinding,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.captionText = captionText;
    this.detailText = detailText;
    this.actionContainer = actionContainer;
    this.toolbarBinding = toolbarBinding;
    this.valueText = valueText;
  }

  /**
   * Abstract, so storing the value, marking it dirty and requesting a rebind are left to the
   * subclass.
   */
  public abstract void setLiveState(@Nullable LiveData<ThemeColors> liveState);
}
