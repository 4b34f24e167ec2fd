/*
 * Gives typed access to the views and included bindings of the footer_actions layout, plus a
 * static way to inflate it. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.footer_actions; the three-argument form fills in DataBindingUtil's default component.
 * The only bindable variable is a LiveData of ThemeColors, set through the abstract setStateData
 * and read back through getStateData.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.R;
import app.state.ThemeColors;

public abstract class FooterActionsBinding extends ViewDataBinding {

  public final AppCompatImageButton actionButton;
  public final FrameLayout container;
  public final ButtonBinding3 headerInclude;
  public final CardButtonBinding bodyInclude;
  public final ImageView iconView;
  public final ProgressBar progressBar;
  public final ToolbarBinding9 footerInclude;
  public final AppCompatButton submitButton;
  @Bindable
  protected LiveData<ThemeColors> stateData;
  public final ImageButtonCardBinding cancelInclude;

  protected FooterActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionButton, FrameLayout container, ButtonBinding3 headerInclude,
      CardButtonBinding bodyInclude, ImageView iconView, ProgressBar progressBar,
      ToolbarBinding9 footerInclude, AppCompatButton submitButton,
      ImageButtonCardBinding cancelInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.headerInclude = headerInclude;
    this.bodyInclude = bodyInclude;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.footerInclude = footerInclude;
    this.submitButton = submitButton;
    this.cancelInclude = cancelInclude;
  }

  public abstract void setStateData(LiveData<ThemeColors> stateData);

  /**
   * When attachToParent is true the inflated root is added to parent; with false and a non-null
   * parent, the parent is still used to build the root's layout params.
   */
  public static FooterActionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; an explicit component replaces the default one for this binding's
   * adapters.
   */
  @Deprecated
  public static FooterActionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FooterActionsBinding>inflateInternal(inflater, R.layout.footer_actions, parent, attachToParent, component);
  }

    /**
     * Returns the field as it is, which is null unless a subclass has assigned it.
     */
    public LiveData<ThemeColors> getStateData() {
        return stateData;
    }
}
