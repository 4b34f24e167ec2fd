/*
 * Abstract binding for a screen that hosts fragments. It exposes the fragment container view and a
 * nested ThemedToolbarBinding3 for the included content, plus a ThemeColors LiveData that a
 * subclass stores through setTicket.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class FragmentHostBinding2 extends ViewDataBinding {

  @NonNull public final FragmentContainerView fragmentContainer;

  @NonNull public final ThemedToolbarBinding3 contentBinding;

  /**
   * Stays null until a subclass's setTicket stores a LiveData.
   */
  @Bindable protected LiveData<ThemeColors> mTicket;

  protected FragmentHostBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ThemedToolbarBinding3 contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.contentBinding = contentBinding;
  }

  public abstract void setTicket(@Nullable LiveData<ThemeColors> ticket);
}
