/*
 * Abstract data-binding base for a card layout. It holds final references to the card, its linear
 * container and two text views, and declares five bindable properties whose setters an
 * implementing subclass must supply. The getters simply return the protected fields, so they
 * report whatever that subclass last stored, and each may be null until then.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class CardItemBinding4 extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected Integer textColor;

  @Bindable
  protected String title;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected ThemeColors item;

  @Bindable
  protected String subtitle;

  /**
   * The view references are fixed at construction and never reassigned. The first three arguments
   * go unchanged to ViewDataBinding, with _localFieldCount giving the number of observable fields
   * the subclass will register.
   */
  protected CardItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout container, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setItem(@Nullable ThemeColors item);

  public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public Integer getTextColor() {
        return textColor;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public ThemeColors getItem() {
        return item;
    }
}
