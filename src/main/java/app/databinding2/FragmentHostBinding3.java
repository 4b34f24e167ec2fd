/*
 * Abstract binding for a host screen with a motion layout, a banner, a toggle, two text views and
 * a container for a child fragment, plus two included layouts exposed as their own bindings. It
 * declares three bindable inputs: a LiveData flag, a barcode scan view model and a LiveData theme.
 * An implementing subclass supplies their setters, and the getters return the stored fields. The
 * static inflate methods are the entry point and build the concrete binding from the fragment_host
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.res.R2;
import app.state.ThemeColors;
import app.viewmodel.BarcodeSingleScanViewModel;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class FragmentHostBinding3 extends ViewDataBinding {
  @NonNull
  public final BannerMessageView banner;

  /**
   * This is the binding of an included layout, and its views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ParameterInputBinding8 toolbar;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToggleRowBinding2 includedBinding;

  @Bindable
  protected LiveData<Boolean> visibility;

  @Bindable
  protected BarcodeSingleScanViewModel model;

  @Bindable
  protected LiveData<ThemeColors> state;

  /**
   * Every view argument is stored once and never changes; the included bindings are passed in as
   * finished objects.
   */
  protected FragmentHostBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, ParameterInputBinding8 toolbar, MotionLayout motionLayout,
      ConstraintLayout container, TextView title, LinearLayout content, SwitchCompat toggle,
      TextView subtitle, FragmentContainerView fragmentContainer,
      ToggleRowBinding2 includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.toolbar = toolbar;
    this.motionLayout = motionLayout;
    this.container = container;
    this.title = title;
    this.content = content;
    this.toggle = toggle;
    this.subtitle = subtitle;
    this.fragmentContainer = fragmentContainer;
    this.includedBinding = includedBinding;
  }

  public abstract void setVisibility(@Nullable LiveData<Boolean> visibility);

  public abstract void setModel(@Nullable BarcodeSingleScanViewModel model);

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  @NonNull
  public static FragmentHostBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the generated binding cast to this type.
    return ViewDataBinding.<FragmentHostBinding3>inflateInternal(inflater, R2.LayoutIds.fragment_host, root, attachToRoot, component);
  }

    @Nullable
    public LiveData<Boolean> getVisibility() {
        return visibility;
    }

    @Nullable
    public BarcodeSingleScanViewModel getModel() {
        return model;
    }

    @Nullable
    public LiveData<ThemeColors> getState() {
        return state;
    }
}
