/*
 * A card holding two image buttons, themed through a LiveData of ThemeColors. setItem is abstract
 * for a concrete subclass, and no getter or inflate helper is defined.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class ImageButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @Bindable
  protected LiveData <ThemeColors> mItem;

  /**
   * Both buttons are ImageButtons, so the order of the arguments alone decides which becomes
   * firstButton.
   */
  protected ImageButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CardView card, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setItem(@Nullable LiveData <ThemeColors> item);
}
