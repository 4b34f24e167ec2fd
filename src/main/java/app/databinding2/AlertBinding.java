/*
 * Declares the data-binding holder for an alert layout. The constructor stores five views, and a
 * concrete subclass receives an alert model and a LiveData of theme colors through the two
 * abstract setters. Both values stay null until those setters assign them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.actions.AlertModel;

public abstract class AlertBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected AlertModel mAlertModel;

  @Bindable
  protected LiveData<ThemeColors> mStatusLiveData;

  /**
   * Only subclasses call this, with views already located in the inflated tree. _localFieldCount
   * is passed through to ViewDataBinding as the number of observable slots.
   */
  protected AlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View dividerView, TextView titleText, Space spacer,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
  }

  public abstract void setAlertModel(@Nullable AlertModel alertModel);

  public abstract void setStatusLiveData(@Nullable LiveData<ThemeColors> statusLiveData);
}
