/*
 * Holds the views of a banner screen layout (a banner message view, an icon, a text view, a
 * progress view and an included toolbar binding), which a subclass constructor passes in already
 * resolved. The only bindable variable is a LiveData of ThemeColors, which each subclass stores
 * and observes through its own setLiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class AbstractBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerMessageView banner;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected LiveData<ThemeColors> mLiveData;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ThemedToolbarBinding3 includedBinding;

  @NonNull
  public final TextView text;

  protected AbstractBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, ImageView icon, TextView text, ProgressView progressView,
      ThemedToolbarBinding3 includedBinding) {
    // The local field count tells the base class how many observable slots to reserve for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.icon = icon;
    this.progressView = progressView;
    this.includedBinding = includedBinding;
    this.text = text;
  }

  public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);
}
