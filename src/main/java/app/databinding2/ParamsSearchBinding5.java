/*
 * Declares the view references and bindable state of the params search screen binding, leaving
 * setScreenState to a concrete subclass. The constructor receives every view already located and
 * stores each one in a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ParamsSearchBinding5 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ParamsSearchView searchView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageButton clearButton;

  /**
   * Holds the theme source as LiveData rather than a plain value, so subclasses can observe it.
   */
  @Bindable
  protected LiveData<ThemeColors> mScreenState;

  @Bindable
  protected boolean mExpanded;

  /**
   * The parameters come in a different order from the field declarations, and each is assigned by
   * name, so callers must pass views in this parameter order. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields.
   */
  protected ParamsSearchBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, TextView subtitleText, LinearLayout searchContainer, FrameLayout contentFrame,
      AppCompatImageButton clearButton, ParamsSearchView searchView, TextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.subtitleText = subtitleText;
    this.searchContainer = searchContainer;
    this.contentFrame = contentFrame;
    this.clearButton = clearButton;
    this.searchView = searchView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  /**
   * Subclasses implement this to accept a theme LiveData, which may be null.
   */
  public abstract void setScreenState(@Nullable LiveData<ThemeColors> screenState);
}
