/*
 * Abstract base binding for the video layout, exposing an included toolbar binding and the video
 * view. Theme colors are held as LiveData, so the subclass can observe them and rebind when the
 * value changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

public abstract class VideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final SuperVideoView video;

  @Bindable
  protected LiveData<ThemeColors> data;

  protected VideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, SuperVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.video = video;
  }
}
