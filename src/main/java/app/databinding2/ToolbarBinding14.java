/*
 * Declares the binding type for a toolbar layout holding a title text view and actionIcon, which
 * is a nested ThemedToolbarBinding3 binding rather than a view. Its bindable variables are a theme
 * LiveData and a DeeplinkViewModel, and subclasses implement their setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.deeplink.DeeplinkViewModel;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ToolbarBinding14 extends ViewDataBinding {

  @NonNull
  public final ThemedToolbarBinding3 actionIcon;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected LiveData<ThemeColors> state;

  @Bindable
  protected DeeplinkViewModel toolbarModel;

  protected ToolbarBinding14(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbarBinding3 actionIcon, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.titleView = titleView;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  public abstract void setToolbarModel(@Nullable DeeplinkViewModel toolbarModel);

}
