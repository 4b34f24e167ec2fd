/*
 * Base for a list screen binding that exposes a title, a divider, a RecyclerView and an optional
 * included toolbar binding as final fields. It also declares two bindable variables, a
 * MultiEntryCountViewModel and a LiveData of ThemeColors, whose setters a subclass implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.MultiEntryCountViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Can be null, so check it before reaching into the toolbar's views.
   */
  @Nullable
  public final ThemedToolbarBinding3 toolbarItem;
  // variables
  @Nullable
  @Bindable
  protected MultiEntryCountViewModel params;
  @Nullable
  @Bindable
  protected LiveData<ThemeColors> metrics;

  /**
   * Passes the root view and the int to ViewDataBinding, the int as its local field count.
   */
  protected ItemListBinding(@Nullable final Object component, @NonNull final View root, 
      final int index, @NonNull final TextView titleView, @NonNull final View divider,
      @NonNull final RecyclerView recyclerView, @Nullable final ThemedToolbarBinding3 toolbarItem) {
    super(component, root, index);
    this.titleView = titleView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.toolbarItem = toolbarItem;
  }

  public abstract void setParams(@Nullable final MultiEntryCountViewModel params);

  public abstract void setMetrics(@Nullable final LiveData<ThemeColors> metrics);

    /**
     * Both getters return the field as last stored by the subclass setter, and null before the
     * first call.
     */
    @Nullable
    public MultiEntryCountViewModel getParams() {
        return params;
    }

    @Nullable
    public LiveData<ThemeColors> getMetrics() {
        return metrics;
    }
}
