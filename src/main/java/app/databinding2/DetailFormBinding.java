/*
 * Abstract binding for a form layout with three constraint rows holding icons, labels, a thumbnail
 * and an input field. The constructor passes the binding component, root and observable count to
 * ViewDataBinding, then stores the view references it is handed. Pushing values into views is left
 * to subclasses. The three @Bindable fields hold the state they bind, and each field has an
 * abstract setter that a subclass implements.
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

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamMode;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class DetailFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leadIcon;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final AppCompatImageView trailIcon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout rowThree;

  /**
   * No getters are declared, so these values can only be read from this class, its subclasses or
   * the package.
   */
  @Bindable
  protected Param param;

  @Bindable
  protected ParamMode paramValue;

  @Bindable
  protected LiveData<ThemeColors> dataLiveData;

  protected DetailFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leadIcon, TextView labelView, TextView valueView,
      ConstraintLayout rowOne, ImageView thumbnail, ConstraintLayout rowTwo, TextView hintView,
      AppCompatImageView trailIcon, EditText inputField, ConstraintLayout rowThree) {
    // _localFieldCount tells ViewDataBinding how many observable slots, such as a registered
    // LiveData, the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.leadIcon = leadIcon;
    this.labelView = labelView;
    this.valueView = valueView;
    this.rowOne = rowOne;
    this.thumbnail = thumbnail;
    this.rowTwo = rowTwo;
    this.hintView = hintView;
    this.trailIcon = trailIcon;
    this.inputField = inputField;
    this.rowThree = rowThree;
  }

  public abstract void setParam(@Nullable Param param);

  public abstract void setParamValue(@Nullable ParamMode paramValue);

  public abstract void setDataLiveData(@Nullable LiveData<ThemeColors> dataLiveData);
}
