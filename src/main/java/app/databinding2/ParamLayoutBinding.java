/*
 * Abstract base for a data binding over a parameter row with an image. It stores seven view
 * references given by a concrete subclass, and two bindable variables: an observed LiveData of
 * theme colors and a Param. The subclass implements the setters for both variables.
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
import com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamLayoutBinding extends ViewDataBinding {
  @NonNull()
  public final AppCompatImageView iconView;

  @NonNull()
  public final View backgroundView;

  @NonNull()
  public final ImageParamLayout paramLayout;

  @NonNull()
  public final ImageView imageView;

  @NonNull()
  public final ConstraintLayout rootLayout;

  @NonNull()
  public final TextView labelView;

  @NonNull()
  public final TextView valueView;

  /**
   * Both variables are protected and marked Bindable, so subclass binding code can read them
   * directly and property-change notifications can refer to them.
   */
  @Bindable()
  protected LiveData<ThemeColors> mStatus;

  @Bindable()
  protected Param mParam;

  /**
   * localFieldCount goes to the base class as the number of observable slots a subclass uses.
   * Every view argument is kept in a final public field, unchanged.
   */
  protected ParamLayoutBinding(@NonNull() final Object bindingComponent, @NonNull() final View root,
          final int localFieldCount, final AppCompatImageView iconView,
          final View backgroundView, final ImageParamLayout paramLayout,
          final ImageView imageView, final ConstraintLayout rootLayout,
          final TextView labelView, final TextView valueView) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.backgroundView = backgroundView;
    this.paramLayout = paramLayout;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  public abstract void setStatus(@Nullable() final LiveData<ThemeColors> Status);

  public abstract void setParam(@Nullable() final Param Param);

}
