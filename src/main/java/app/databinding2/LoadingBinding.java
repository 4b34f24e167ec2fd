/*
 * Base binding exposing a ConstraintLayout root container and a ProgressView. It also carries one
 * bindable LiveData of ThemeColors, held in a protected field that subclasses reach directly.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.nowviews.ProgressView;

public abstract class LoadingBinding extends ViewDataBinding {
  public final ConstraintLayout rootContainer;
  public final ProgressView progressView;
  @Bindable
  protected LiveData<ThemeColors> headerData;

  /**
   * Stores both views in public final fields after ViewDataBinding records the component, root and
   * local field count.
   */
  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer,
      ProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.progressView = progressView;
  }
}
