/*
 * Declares the binding type for a title and subtitle pair of text views. Its bindable variables
 * are a theme LiveData and an ImpersonationViewModel. Subclasses implement the setters, and the
 * getters return the protected fields directly, which stay null until a setter assigns them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.impersonation4.ImpersonationViewModel;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TitleBinding7 extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected LiveData<ThemeColors> state;

  @Bindable
  protected ImpersonationViewModel headerModel;

  protected TitleBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  @Nullable
  public LiveData<ThemeColors> getState() {
    return state;
  }

  public abstract void setHeaderModel(@Nullable ImpersonationViewModel headerModel);

  @Nullable
  public ImpersonationViewModel getHeaderModel() {
    return headerModel;
  }

}
