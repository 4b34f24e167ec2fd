/*
 * Abstract base for a themed toolbar binding. It keeps the title and subtitle text views, the
 * toolbar and its container as non-null fields set once in the constructor. It also declares two
 * bindable variables, a visibility flag and a LiveData of ThemeColors, whose setters subclasses
 * implement.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ThemedToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected boolean visibleFlag;

  @Bindable
  protected LiveData<ThemeColors> dataLiveData;

  protected ThemedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ThemedToolbar toolbar,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.container = container;
  }

  public abstract void setVisibleFlag(boolean visibleFlag);

  /**
   * The LiveData may be null.
   */
  public abstract void setDataLiveData(@Nullable LiveData<ThemeColors> dataLiveData);
}
