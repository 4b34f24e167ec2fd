/*
 * Abstract data binding for a list layout that combines a RecyclerView, a ComposeView, a
 * FrameLayout container and two TextViews for a title and empty-state text. All five views are
 * final fields set once by the constructor. The theme colors arrive as a bindable LiveData kept in
 * mState by whichever subclass implements setState.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

public abstract class ComposeListBinding extends ViewDataBinding {

  @Bindable
  protected LiveData<ThemeColors> mState;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView emptyText;

  /**
   * The binding component, root and local field count go to ViewDataBinding first, and only then
   * are the five view references stored.
   */
  protected ComposeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, com.zennetec.sdk.mam.ui.views.TextView title,
      androidx.compose.ui.platform.ComposeView composeView, FrameLayout container,
      com.zennetec.sdk.mam.ui.views.TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
    this.composeView = composeView;
    this.container = container;
    this.emptyText = emptyText;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

}
