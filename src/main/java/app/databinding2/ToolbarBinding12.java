/*
 * Base for a toolbar binding that keeps a ThemedToolbar, its ConstraintLayout and three text views
 * as final fields. It declares one bindable LiveData of ThemeColors whose setter a subclass
 * implements.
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

public abstract class ToolbarBinding12 extends ViewDataBinding {
  // views
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;
  // variables
  @Nullable
  @Bindable
  protected LiveData<ThemeColors> metrics;

  /**
   * The root view and the int go to ViewDataBinding, the int as its local field count; the five
   * views are stored as given.
   */
  protected ToolbarBinding12(@Nullable final Object component, @NonNull final View root, 
      final int index, @NonNull final ThemedToolbar toolbar,
      @NonNull final ConstraintLayout container, @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final TextView actionView) {
    super(component, root, index);
    this.toolbar = toolbar;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  /**
   * Abstract, so the layout's concrete binding decides how a new LiveData is registered and bound.
   */
  public abstract void setMetrics(@Nullable final LiveData<ThemeColors> metrics);

}
