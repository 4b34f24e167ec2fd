/*
 * Abstract data binding for a layout with a CardView and an AppCompatImageButton, both exposed as
 * final fields fixed at construction, plus a bindable LiveData of ThemeColors held in mState that
 * a concrete subclass stores through its setState implementation.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class CardButtonBinding extends ViewDataBinding {

  @Bindable
  protected LiveData<ThemeColors> mState;
  @NonNull
  public final CardView card;
  @NonNull
  public final AppCompatImageButton button;

  protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.button = button;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

}
