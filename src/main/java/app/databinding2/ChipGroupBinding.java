/*
 * Holds the views of a chip group layout: the ChipGroup itself, title, description and error text
 * views, a divider and a LinearLayout container. It also holds one bindable ThemeColors style.
 * Subclasses implement setStyle; the base only stores the view references given to its
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("unchecked")
public abstract class ChipGroupBinding extends ViewDataBinding {

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  /**
   * Stays null until setStyle stores a value. No getter is declared here, so only subclasses and
   * this package can read it.
   */
  @Bindable
  protected app.state.ThemeColors mStyle;

  protected ChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, TextView titleText, View divider, LinearLayout container,
      TextView descriptionText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.titleText = titleText;
    this.divider = divider;
    this.container = container;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
  }

  public abstract void setStyle(@Nullable app.state.ThemeColors style);
}
