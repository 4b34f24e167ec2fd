/*
 * Holds view references for an environment header and declares setters for an environment model, a
 * status LiveData of ThemeColors and an editable flag. Two static inflate methods create
 * instances. The three-argument form forwards to the four-argument form with the default component
 * from DataBindingUtil. That form inflates the environment_header layout through ViewDataBinding
 * and returns the result typed as this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.R2;

public abstract class EnvironmentHeaderBinding extends ViewDataBinding {
  public final TextView title;

  public final View divider;

  public final FrameLayout frame;

  public final TextView subtitleView;

  public final TextView statusView;

  public final TextView urlView;

  public final TextView versionView;

  @Bindable
  protected EnvironmentModel environment;

  @Bindable
  protected LiveData<ThemeColors> statusLiveData;

  @Bindable
  protected boolean editable;

  protected EnvironmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, View divider, FrameLayout frame, TextView subtitleView, TextView statusView,
      TextView urlView, TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
    this.frame = frame;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.urlView = urlView;
    this.versionView = versionView;
  }

  public abstract void setEnvironment(EnvironmentModel environment);

  public abstract void setStatusLiveData(LiveData<ThemeColors> statusLiveData);

  public abstract void setEditable(boolean editable);

  /**
   * Inflates this binding using the default binding component.
   */
  public static EnvironmentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered globally with DataBindingUtil,
    // which may be none.
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this binding using the given binding component.
   */
  @Deprecated
  public static EnvironmentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to parent. With false, parent is only used
    // to build layout parameters.
    return ViewDataBinding.<EnvironmentHeaderBinding>inflateInternal(inflater, R2.LayoutIds.environment_header, parent, attachToRoot, component);
  }
}
