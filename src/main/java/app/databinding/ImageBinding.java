/*
 * Abstract base binding for the campaign image layout. It holds the frame, image, title and
 * subtitle views handed in by a concrete subclass's constructor, plus the bindable theme color
 * field that the subclass's setItem fills. The inflate methods return whichever implementation the
 * data binding runtime maps to the campaign image layout.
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
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final SixteenByNineFrameLayout frame;

  @NonNull
  public final NowImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Null until setItem runs; ImageOverlayBindingImpl reads it during executeBindings and skips the
   * color reads while it is null.
   */
  @Bindable
  protected ThemeColors item;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SixteenByNineFrameLayout frame, NowImageView image, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable ThemeColors item);

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, so views get whatever binding
    // adapters that component provides.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageBinding>inflateInternal(inflater, RawIds.campaignImage, root, attachToRoot, component);
  }
}
