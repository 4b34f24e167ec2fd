/*
 * Declares the navigation view handle and two bindable fields for a side navigation layout. A
 * concrete binding supplies the view through the protected constructor and receives the theme and
 * the LiveData boolean through setDocument and setLoading.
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

public abstract class SideNavBinding extends ViewDataBinding {
  @NonNull
  public final NavigationView navigationView;

  @Bindable
  protected ThemeColors screenTheme;

  @Bindable
  protected LiveData<Boolean> drawerOpen;

  protected SideNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

  public abstract void setDocument(@Nullable ThemeColors document);

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);
}
