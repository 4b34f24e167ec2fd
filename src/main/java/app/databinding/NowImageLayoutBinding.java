/*
 * Declares the binding for the now-image layout. Seven views are held as public final fields that
 * a subclass fills once through the protected constructor: a title, a 16:9 video frame, a cover
 * image, a NowImageView, a badge icon and two linear panels. The static inflate methods build an
 * instance from the RawIds.nowImageLayout resource through ViewDataBinding.inflateInternal, so
 * callers reach the views through these fields instead of looking them up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core2.RawIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class NowImageLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView badge;

  public final ImageView coverImage;

  public final LinearLayout footer;

  public final LinearLayout leftPanel;

  public final NowImageView nowImage;

  public final TextView title;

  public final SixteenByNineFrameLayout videoFrame;

  /**
   * The view parameters come in a different order from the fields, so a subclass must pass each
   * view in exactly this position or a field will hold the wrong view.
   */
  protected NowImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, SixteenByNineFrameLayout videoFrame, ImageView coverImage,
      NowImageView nowImage, AppCompatImageView badge, LinearLayout leftPanel,
      LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.videoFrame = videoFrame;
    this.coverImage = coverImage;
    this.nowImage = nowImage;
    this.badge = badge;
    this.leftPanel = leftPanel;
    this.footer = footer;
  }

  public static NowImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component given by the caller is handed to inflateInternal unchanged.
    return ViewDataBinding.<NowImageLayoutBinding>inflateInternal(inflater, RawIds.nowImageLayout, root, attachToRoot, component);
  }
}
