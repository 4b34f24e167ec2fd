/*
 * Binding for the button_card layout: a container view, an action button and a content area, all
 * themed by one ThemeColors value through the abstract setItem. inflate hands the default binding
 * component to inflateWithComponent, which passes the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.R;
import app.state.ThemeColors;

public abstract class ButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout content;

  @Bindable
  protected ThemeColors mItem;

  protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View container, @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.content = content;
  }

  public abstract void setItem(@Nullable ThemeColors item);

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which stays null unless the app registers one.
   * root may be null, and then attachToRoot has nothing to attach to.
   */
  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * It is marked deprecated, but inflate still routes through it. Only the layout id is fixed
   * here, and the caller supplies the inflater, parent and component.
   */
  @Deprecated
  @NonNull
  public static ButtonCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.button_card, root, attachToRoot, component);
  }

    @Nullable
    public ThemeColors getItem() {
        // Null until mItem is assigned.
        return mItem;
    }
}
