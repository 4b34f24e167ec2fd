/*
 * Abstract binding for a themed controls layout. It stores seven views fixed at construction and
 * two bindable variables, an enabled LiveData and a theme value. Subclasses must implement both
 * setters; only the theme has a getter here.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ThemedButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected LiveData<Boolean> enabled;

  @Bindable
  protected ThemeColors theme;

  /**
   * Each view argument is assigned to its matching field without checks, though the fields are
   * marked non-null.
   */
  protected ThemedButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, SwitchCompat toggleSwitch,
      NumberPicker numberPicker, ConstraintLayout topContainer, ConstraintLayout bottomContainer,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.toggleSwitch = toggleSwitch;
    this.numberPicker = numberPicker;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.titleView = titleView;
  }

  /**
   * Abstract: how the enabled LiveData is stored and observed is left to the implementing class,
   * and null is allowed.
   */
  public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

  /**
   * Null is accepted as well; getTheme returns whatever the implementation last stored in the
   * theme field.
   */
  public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public ThemeColors getTheme() {
        return theme;
    }
}
