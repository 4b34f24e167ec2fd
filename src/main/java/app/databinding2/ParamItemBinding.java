/*
 * Holds the views of a parameter row (icon, thumbnail, title, subtitle, value text, container and
 * footer) and declares two bindable inputs, a Param and a LiveData of ThemeColors, which a
 * subclass applies through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ParamItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected Param mParam;

  /**
   * Held as a LiveData rather than a plain ThemeColors value, so later theme values can be
   * observed without calling the setter again.
   */
  @Bindable
  protected LiveData<ThemeColors> mLiveData;

  /**
   * Each view reference is final and assigned once from the inflated tree; _localFieldCount is
   * passed unchanged to the base class.
   */
  protected ParamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, TextView titleText, ImageView thumbnail,
      ConstraintLayout container, TextView subtitleText, ConstraintLayout footer,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.container = container;
    this.subtitleText = subtitleText;
    this.footer = footer;
    this.valueText = valueText;
  }

  public abstract void setParam(@Nullable Param param);

  public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);
}
