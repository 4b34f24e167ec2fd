/*
 * Holds a toolbar's previous and next buttons, title and subtitle texts and a ConstraintLayout
 * Group as public final references assigned once in the constructor. The bindable theme-color
 * LiveData in items is changed by a concrete subclass through setItems.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ToolbarActionsBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * A ConstraintLayout Group applies visibility and elevation to all the views it references at
   * once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton previousButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton nextButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;

  @Bindable
  protected LiveData<ThemeColors> items;

  /**
   * Arguments are positional and follow this list: group, previous, next, title, subtitle.
   */
  protected ToolbarActionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, AppCompatImageButton previousButton, AppCompatImageButton nextButton,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);
}
