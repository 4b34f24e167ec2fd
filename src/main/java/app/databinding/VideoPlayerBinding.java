/*
 * Declares the binding for the video player layout. A subclass fills these public final fields
 * once through the protected constructor: a title, a thumbnail, a SuperVideoView, an actions bar,
 * a footer, a 16:9 frame and a ConstraintLayout. The static inflate methods build an instance from
 * RawIds.videoPlayer through ViewDataBinding.inflateInternal. They use DataBindingUtil's default
 * component unless the caller passes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core2.RawIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final LinearLayout actions;

  public final LinearLayout footer;

  public final ImageView thumbnail;

  public final ConstraintLayout rootLayout;

  public final TextView title;

  public final SuperVideoView videoView;

  public final SixteenByNineFrameLayout videoFrame;

  /**
   * Parameter order differs from field order; each view must come in exactly this position or
   * fields end up holding the wrong views.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView thumbnail, SuperVideoView videoView, LinearLayout actions,
      ConstraintLayout rootLayout, SixteenByNineFrameLayout videoFrame, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.thumbnail = thumbnail;
    this.videoView = videoView;
    this.actions = actions;
    this.rootLayout = rootLayout;
    this.videoFrame = videoFrame;
    this.footer = footer;
  }

  public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component is handed to inflateInternal unchanged.
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, RawIds.videoPlayer, root, attachToRoot, component);
  }
}
