/*
 * Declares the data binding base for a layout with one indicator view. A subclass passes that view
 * to the constructor and implements setColorScheme for the bindable LiveData of theme colors.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class LoadingIndicatorBinding extends ViewDataBinding {
  
  public final View indicatorView;

  @Bindable protected LiveData<ThemeColors> mColorScheme;

  protected LoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
  }

  public abstract void setColorScheme(LiveData<ThemeColors> colorScheme);
}
