package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ProgressView;

import app.document.browser.BrowserViewModel;
import app.state.ThemeColors;

/**
 * Abstract base holding the container, the progress view and two bindable variables.
 */
public abstract class ProgressBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final com.zennetec.nowviews.ProgressView progress;

  @Bindable
  protected BrowserViewModel progressModel;

  @Bindable
  protected LiveData<ThemeColors> items;

  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container, ProgressView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progress = progress;
  }

  /**
   * A BrowserViewModel is stored in the field named progressModel.
   */
  public abstract void setProgressModel(@Nullable BrowserViewModel progressModel);

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);
}
