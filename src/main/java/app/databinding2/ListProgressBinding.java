/*
 * Abstract data binding for a list screen with a ProgressView, a RecyclerView, a FrameLayout
 * container and an empty-state TextView. It carries two bindable values, a DocumentViewModel in
 * mViewModel and a theme LiveData in mState, which subclasses store through setItems and setState
 * respectively.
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

import app.docviewer.DocumentViewModel;
import app.state.ThemeColors;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ListProgressBinding extends ViewDataBinding {

  @Bindable
  protected DocumentViewModel mViewModel;
  @Bindable
  protected LiveData<ThemeColors> mState;
  @NonNull
  public final ProgressView progress;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView emptyText;

  /**
   * The four views are stored once and, being final, stay the same for the life of the binding.
   */
  protected ListProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressView progress, RecyclerView list, FrameLayout container, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.list = list;
    this.container = container;
    this.emptyText = emptyText;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  public abstract void setItems(@Nullable DocumentViewModel viewModel);

}
