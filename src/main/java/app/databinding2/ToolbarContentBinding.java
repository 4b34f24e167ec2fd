/*
 * Base binding for a toolbar layout that holds the toolbar, button, title, container and a
 * prelogin indicator view, with a LiveData of theme colors bound through the abstract setData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;

import app.state.ThemeColors;

public abstract class ToolbarContentBinding extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Shown by the web page screen while it runs before login.
   */
  public final View preloginIndicator;

  @Bindable
  protected LiveData<ThemeColors> data;

  /**
   * No setter for this flag is declared here, so only subclass code can change it.
   */
  @Bindable
  protected boolean loading;

  protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, MaterialButton button,
      com.zennetec.sdk.mam.ui.views.TextView title, ConstraintLayout container,
      View preloginIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button = button;
    this.title = title;
    this.container = container;
    this.preloginIndicator = preloginIndicator;
  }

  public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
