/*
 * Exposes the views of a zoomable list screen: a title, a button, a ZoomableRecyclerView and a
 * nested ThemedToolbarBinding3 named emptyState. It declares a LiveData of theme colors as its one
 * bindable input. The constructor only stores the references passed in after the super call. How
 * the colors reach the views is left to the abstract setData.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.mobilesky.ui.core.views.ZoomableRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ZoomableListBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<ThemeColors> data;

  public final MaterialButton button;

  public final ZoomableRecyclerView list;

  public final ThemedToolbarBinding3 emptyState;

  public final TextView title;

  protected ZoomableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ZoomableRecyclerView list, ThemedToolbarBinding3 emptyState,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.list = list;
    this.emptyState = emptyState;
    this.title = title;
  }

  public abstract void setData(LiveData<ThemeColors> data);
}
