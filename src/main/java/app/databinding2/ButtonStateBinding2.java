/*
 * Declares the views and bindable state of a button layout: a MaterialButton, its ConstraintLayout
 * container and a ProgressBar, each held in a final field set once by the constructor. Subclasses
 * implement setState, which takes a LiveData of ThemeColors kept in mState, and decide how that
 * state reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class ButtonStateBinding2 extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected LiveData<app.state.ThemeColors> mState;

  protected ButtonStateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.progressBar = progressBar;
  }

  /**
   * Accepts null; what a null or a changed value does to the views is left to the implementing
   * subclass.
   */
  public abstract void setState(@Nullable LiveData<app.state.ThemeColors> state);
}
