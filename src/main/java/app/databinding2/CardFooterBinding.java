/*
 * Abstract binding for a card footer with a divider view and title and detail TextViews.
 * Subclasses take a LiveData of theme colors in setViewState and keep it in viewState.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class CardFooterBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @Bindable
  protected LiveData<ThemeColors> viewState;

  protected CardFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);
}
