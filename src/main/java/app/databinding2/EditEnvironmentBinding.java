/*
 * Exposes the views of an environment editing form and declares an environment view model and a
 * LiveData of theme colors as bindable inputs. The views include a plain input and a suffixed
 * input, label, hint, error and helper texts, two icons, a nested search-bar binding and a button.
 * The constructor stores the references it receives after the super call. Applying the inputs to
 * the views is left to the implementations of the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;
import com.zennetec.mobilesky.ui.environments.EnvironmentViewModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class EditEnvironmentBinding extends ViewDataBinding {
  @Bindable
  protected EnvironmentViewModel environment;

  @Bindable
  protected LiveData<ThemeColors> data;

  public final Button button;

  public final ConstraintLayout root;

  public final EditText input;

  public final EditTextWithSuffix suffixInput;

  public final TextView label;

  public final AppCompatImageView icon;

  public final TextView hint;

  public final AppCompatImageView clearIcon;

  public final ImageButtonsBinding searchBar;

  public final TextView errorText;

  public final TextView helperText;

  protected EditEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout root, EditText input, EditTextWithSuffix suffixInput,
      TextView label, AppCompatImageView icon, TextView hint, AppCompatImageView clearIcon,
      ImageButtonsBinding searchBar, TextView errorText, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.root = root;
    this.input = input;
    this.suffixInput = suffixInput;
    this.label = label;
    this.icon = icon;
    this.hint = hint;
    this.clearIcon = clearIcon;
    this.searchBar = searchBar;
    this.errorText = errorText;
    this.helperText = helperText;
  }

  /**
   * This setter is abstract, so the concrete binding decides how a new view model or color source
   * reaches the views. This class never reads either field.
   */
  public abstract void setEnvironment(EnvironmentViewModel environment);

  public abstract void setData(LiveData<ThemeColors> data);
}
