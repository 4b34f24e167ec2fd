/*
 * Data binding base class for a layout with a status text, a progress bar and a LinearLayout
 * container; the generated subclass fills these fields. Both inflate overloads inflate layoutRes1
 * with no parent and without attaching, and the one-argument form uses the default binding
 * component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.LayoutIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, ProgressBar progressBar, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.container = container;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal returns the binding the data binding mapper creates for layoutRes1, cast
    // here to this type.
    return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, LayoutIds.layoutRes1, null, false, component);
  }
}
