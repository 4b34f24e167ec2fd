/*
 * Holds the views of an offline-cloud layout: a root, a cloud view, an icon, a frame and two text
 * labels. It has no bindable variables or setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class OfflineCloudBinding5 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CornerOfflineCloudView offlineCloud;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  protected OfflineCloudBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CornerOfflineCloudView offlineCloud, AppCompatImageView icon,
      FrameLayout frame, TextView title, TextView subtitle) {
    // The local field count is passed through unchanged; this class declares no observable state
    // of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.offlineCloud = offlineCloud;
    this.icon = icon;
    this.frame = frame;
    this.title = title;
    this.subtitle = subtitle;
  }
}
