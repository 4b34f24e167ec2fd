/*
 * Binding for the text_card layout: a container view, a content area and a title text, themed by
 * one ThemeColors value through the abstract setItem. inflate passes the default component to
 * inflateWithComponent, which asks ViewDataBinding.inflateInternal for R.layout.text_card.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.R;
import app.state.ThemeColors;

public abstract class TextCardBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ThemeColors mItem;

  /**
   * container and content are stored from their matching arguments. container is typed only as
   * View, so any view type in that position is accepted.
   */
  protected TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View container, @NonNull ConstraintLayout content, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable ThemeColors item);

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app registered one. A
   * null root means nothing is attached.
   */
  @NonNull
  public static TextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * It is deprecated, but inflate still routes through it with a fixed layout id.
   */
  @Deprecated
  @NonNull
  public static TextCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.text_card, root, attachToRoot, component);
  }
}
