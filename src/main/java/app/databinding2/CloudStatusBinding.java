/*
 * Holds direct references to the five views of a cloud-status layout (a CornerOfflineCloudView, a
 * ConstraintLayout, a NowImageView, a FrameLayout and a TextView) so callers can reach them
 * without lookups. It declares no bindable variables and no setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class CloudStatusBinding extends ViewDataBinding {
  @NonNull
  public final CornerOfflineCloudView cloudView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NowImageView imageView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView messageView;

  /**
   * A subclass supplies each view it mapped from the root in this parameter order; the first three
   * arguments go to ViewDataBinding unchanged, and the view fields are final, so they are set once
   * here.
   */
  protected CloudStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerOfflineCloudView cloudView, ConstraintLayout container, NowImageView imageView,
      FrameLayout frame, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudView = cloudView;
    this.container = container;
    this.imageView = imageView;
    this.frame = frame;
    this.messageView = messageView;
  }
}
