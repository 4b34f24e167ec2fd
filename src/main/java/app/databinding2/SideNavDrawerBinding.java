/*
 * Declares the navigation view handle for a drawer layout, together with a bindable theme and a
 * LiveData boolean. The concrete binding passes the view to the protected constructor and receives
 * both inputs through setScreenTheme and setDrawerOpen.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.google.android.material.navigation.NavigationView;

public abstract class SideNavDrawerBinding extends ViewDataBinding {
  @NonNull
  public final NavigationView navigationView;

  @Bindable
  protected ThemeColors screenTheme;

  @Bindable
  protected LiveData<Boolean> drawerOpen;

  protected SideNavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

  public abstract void setScreenTheme(@Nullable ThemeColors screenTheme);

  public abstract void setDrawerOpen(@Nullable LiveData<Boolean> drawerOpen);
}
