/*
 * Abstract base binding for the campaign image overlay layout. It holds the root, divider, frame,
 * image, title and subtitle views, plus three bindable inputs: display theme, theme colors and a
 * visibility flag. Concrete subclasses implement the three setters and turn these fields into view
 * state; CampaignImageBindingImpl is the one shown. The inflate methods return the implementation
 * the data binding runtime maps to the overlay layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core2.RawIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class OverlayImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final SixteenByNineFrameLayout frame;

  @NonNull
  public final NowImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * CampaignImageBindingImpl treats a null theme the same as any theme other than LIGHT.
   */
  @Bindable
  protected CampaignImageSGVModel.DisplayTheme displayTheme;

  @Bindable
  protected ThemeColors item;

  /**
   * Boxed so it can be null; CampaignImageBindingImpl unboxes null as false, which hides divider6
   * and shows divider.
   */
  @Bindable
  protected Boolean visible;

  protected OverlayImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View divider, SixteenByNineFrameLayout frame, NowImageView image,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.frame = frame;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setDisplayTheme(@Nullable CampaignImageSGVModel.DisplayTheme displayTheme);

  public abstract void setItem(@Nullable ThemeColors item);

  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static OverlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overload forwards the default DataBindingComponent to the deprecated one, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlayImageBinding>inflateInternal(inflater, RawIds.campaignImageOverlay, root, attachToRoot, component);
  }
}
