/*
 * Holds the views of a toggle row (root and badge frames, content layout, label and value texts,
 * and an icon) and declares four bindable inputs: selected and enabled flags, a title string and a
 * LiveData of ThemeColors, each set through an abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ToggleRowBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView valueText;

  /**
   * Primitive booleans, so both flags start as false and cannot be null, unlike the boxed inputs
   * in other bindings.
   */
  @Bindable
  protected boolean mSelected;

  @Bindable
  protected boolean mEnabled;

  /**
   * Kept as a LiveData rather than its value, so later theme values can be observed instead of set
   * again.
   */
  @Bindable
  protected LiveData<ThemeColors> mLiveData;

  @Bindable
  protected String mTitle;

  /**
   * Each view reference is final and assigned once; _localFieldCount goes unchanged to the base
   * class.
   */
  protected ToggleRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, TextView labelText, AppCompatImageView iconView,
      FrameLayout badgeLayout, ConstraintLayout contentLayout, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.iconView = iconView;
    this.badgeLayout = badgeLayout;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setEnabled(boolean enabled);

  public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

  public abstract void setTitle(@Nullable String title);
}
