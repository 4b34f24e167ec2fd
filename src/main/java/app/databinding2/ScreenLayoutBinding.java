/*
 * Abstract binding for the screen layout that exposes one included status binding and static
 * inflate helpers. Every helper ends in ViewDataBinding.inflateInternal with
 * LayoutIds.screen_layout. The two non-deprecated helpers pass DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class ScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StatusBinding includedBinding;

  protected ScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    // The included binding is stored as given and, being final, stays fixed for the binding's
    // life.
    this.includedBinding = includedBinding;
  }

  @NonNull
  public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the parent-aware overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each overload inflates the same layout; root and attachToRoot
    // pass through unchanged.
    return ViewDataBinding.<ScreenLayoutBinding>inflateInternal(inflater, LayoutIds.screen_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false returns an unattached view tree.
    return ViewDataBinding.<ScreenLayoutBinding>inflateInternal(inflater, LayoutIds.screen_layout, null, false, component);
  }
}
