/*
 * Holds the three located views of an action button, the button itself, its icon and its label,
 * plus a bindable LiveData of ThemeColors. Concrete subclasses pass the views into the constructor
 * and must implement setItem to accept that LiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionLabel;

  @Bindable
  protected LiveData<ThemeColors> item;

  protected ButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ImageView actionIcon, TextView actionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
  }

  public abstract void setItem(@Nullable LiveData<ThemeColors> item);
}
