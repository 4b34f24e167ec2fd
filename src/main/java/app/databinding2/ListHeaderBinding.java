/*
 * Base for a header-and-list binding that keeps a title, a ConstraintLayout container, a
 * RecyclerView and an optional toolbar binding as final fields. It declares one bindable LiveData
 * of ThemeColors whose setter a subclass implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ListHeaderBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Can be null; check it before use.
   */
  @Nullable
  public final ToolbarContentBinding toolbarItem;
  // variables
  @Nullable
  @Bindable
  protected LiveData<ThemeColors> metrics;

  /**
   * The View and the int go to ViewDataBinding as root view and local field count; the remaining
   * arguments only fill the fields.
   */
  protected ListHeaderBinding(@Nullable final Object component, @NonNull final View root, 
      final int index, @NonNull final TextView titleView,
      @NonNull final ConstraintLayout container, @NonNull final RecyclerView recyclerView,
      @Nullable final ToolbarContentBinding toolbarItem) {
    super(component, root, index);
    this.titleView = titleView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbarItem = toolbarItem;
  }

  public abstract void setMetrics(@Nullable final LiveData<ThemeColors> metrics);

}
