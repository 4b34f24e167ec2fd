/*
 * Declares the abstract binding for a layout holding a NavigationView, with a plain ThemeColors
 * input and a LiveData loading flag; subclasses implement both setters, and the view reference is
 * fixed at construction.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationBinding2 extends ViewDataBinding {
  @Bindable
  protected ThemeColors mDocument;

  @Bindable
  protected LiveData<Boolean> mLoading;

  public final NavigationView navigationView;

  protected NavigationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

  public abstract void setLoading(LiveData<Boolean> loading);

  public abstract void setDocument(ThemeColors document);
}
