/*
 * Declares an abstract binding holding a container view, a title TextView and a bindable LiveData
 * of ThemeColors. It declares no setter, so subclasses decide how liveInput is set. The
 * constructor stores both views after passing the root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class HeaderBinding6 extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected LiveData<ThemeColors> liveInput;

  protected HeaderBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      View container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
  }
}
