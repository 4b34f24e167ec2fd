/*
 * Holds the typed view references and bindable variables for a card layout: a card, a frame
 * container, an icon and two text views, all fixed at construction and non-null. The four
 * variables are label, required, style and placeholder. Their setters are abstract, so the
 * concrete binding decides how a value is stored and pushed to the views. The getters return
 * whatever the fields currently hold.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

import app.state.ThemeColors;

public abstract class CardItemBinding6 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView titleView2;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected String label;

  @Bindable
  protected Boolean required;

  @Bindable
  protected ThemeColors style;

  @Bindable
  protected String placeholder;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
   * concrete binding will register.
   */
  protected CardItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout container2, IconView icon, TextView titleView2,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container2 = container2;
    this.icon = icon;
    this.titleView2 = titleView2;
    this.subtitleView = subtitleView;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setRequired(@Nullable Boolean required);

  public abstract void setStyle(@Nullable ThemeColors style);

  public abstract void setPlaceholder(@Nullable String placeholder);

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public Boolean getRequired() {
        return required;
    }

    @Nullable
    public ThemeColors getStyle() {
        return style;
    }

    @Nullable
    public String getPlaceholder() {
        return placeholder;
    }
}
