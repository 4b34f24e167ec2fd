/*
 * Abstract binding for an image button with an included card layout exposed as its own binding.
 * The subclass implements setState, which takes a LiveData of theme colors that may be null.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class ImageButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final ImageButtonCardBinding contentBinding;

  @Bindable
  protected LiveData<ThemeColors> state;

  /**
   * Both view references are final and assigned once here.
   */
  protected ImageButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton button, ImageButtonCardBinding contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.contentBinding = contentBinding;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);
}
