/*
 * Abstract binding for the list_item layout. It holds seven views and two bindable inputs, a
 * selected flag and a LiveData of theme colors, whose setters a concrete subclass implements.
 * inflate uses the default binding component and casts the result of inflateInternal for this
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.LayoutIds;
import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ListItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  /**
   * This ConstraintLayout is a view inside the layout and is unrelated to the parent ViewGroup
   * passed to inflate.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Guideline guideline;

  /**
   * Boxed Boolean, so selected can be null until a setter assigns it.
   */
  @Bindable
  protected Boolean selected;

  @Bindable
  protected LiveData<ThemeColors> data;

  protected ListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout container, TextView title, ConstraintLayout root,
      ImageView badge, TextView subtitle, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.root = root;
    this.badge = badge;
    this.subtitle = subtitle;
    this.guideline = guideline;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setData(@Nullable LiveData<ThemeColors> data);

  @NonNull
  public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Object providedBindingComponent = DataBindingUtil.getDefaultComponent();
    // As with LayoutInflater, attachToRoot true adds the inflated view to root at once, while
    // false uses root only for layout parameters.
    return inflateWithComponent(inflater, root, attachToRoot, providedBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ListItemBinding3 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemBinding3)inflateInternal(inflater, LayoutIds.list_item, root, attachToRoot, component);
  }
}
