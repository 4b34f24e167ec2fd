/*
 * Abstract binding base holding the four views of an offline cloud layout and a bindable
 * ThemeColors item. A concrete subclass implements setItem and the view updates.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class OfflineCloudBinding extends ViewDataBinding {
  @NonNull public final CornerOfflineCloudView cloudView;

  @NonNull public final LinearLayout container;

  @NonNull public final FrameLayout frame;

  @NonNull public final TextView title;

  /**
   * Kept for subclasses to read when they bind; setItem is the public way to change it.
   */
  @Bindable protected ThemeColors mItem;

  protected OfflineCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerOfflineCloudView cloudView, LinearLayout container, FrameLayout frame, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudView = cloudView;
    this.container = container;
    this.frame = frame;
    this.title = title;
  }

  public abstract void setItem(@Nullable ThemeColors item);
}
