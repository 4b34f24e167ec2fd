/*
 * Abstract base binding for the campaign video layout. It holds the title, subtitle, video view
 * and frame handed in by a concrete subclass, plus the bindable theme color field written by
 * setItem. The inflate methods return whichever implementation the data binding runtime maps to
 * that layout; VideoCaptionBindingImpl is the one shown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core2.RawIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

public abstract class VideoCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final SuperVideoView video;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SixteenByNineFrameLayout frame;

  /**
   * Null until setItem runs; VideoCaptionBindingImpl then leaves both text colors at 0.
   */
  @Bindable
  protected ThemeColors item;

  protected VideoCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, SuperVideoView video, TextView subtitle, SixteenByNineFrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.video = video;
    this.subtitle = subtitle;
    this.frame = frame;
  }

  public abstract void setItem(@Nullable ThemeColors item);

  @NonNull
  public static VideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default DataBindingComponent to the deprecated overload, which inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoCellBinding>inflateInternal(inflater, RawIds.campaignVideo, root, attachToRoot, component);
  }
}
