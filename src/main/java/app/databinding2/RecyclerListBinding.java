/*
 * A list layout with a title and subtitle, an icon, an image, an image button, a constraint
 * Barrier and a RecyclerView, themed by one ThemeColors value through the abstract setItem. The
 * class only stores view references and defines no getters or inflate helper.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton button;

  /**
   * A Barrier is a ConstraintLayout helper that lines up against the views it references. It draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected ThemeColors mItem;

  /**
   * icon and image are both ImageViews, and title and subtitle are both TextViews, so the order of
   * the arguments decides their mapping.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icon, @NonNull ImageButton button, @NonNull Barrier barrier,
      @NonNull ImageView image, @NonNull RecyclerView list, @NonNull TextView title,
      @NonNull TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.button = button;
    this.barrier = barrier;
    this.image = image;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable ThemeColors item);
}
