/*
 * Declares the binding contract for a button layout: one title TextView plus three bindable inputs
 * (a button model, theme colours and a LiveData enabled flag). Concrete subclasses implement the
 * setters and keep the values in the protected @Bindable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

public abstract class ActionButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected ActionButtonModel buttonModel;

  @Bindable
  protected ThemeColors theme;

  @Bindable
  protected LiveData<Boolean> enabled;

  /**
   * Subclasses pass the title view they mapped from the root; the other three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setButtonModel(@Nullable ActionButtonModel buttonModel);

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);
}
