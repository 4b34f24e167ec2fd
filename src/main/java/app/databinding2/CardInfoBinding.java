/*
 * Holds the views of an info card, namely an icon, card, divider, container, avatar and two text
 * views, plus four bindable inputs: header and body strings, an enabled Boolean and a ThemeColors
 * style. Subclasses implement the four setters to store values and update the views. The getters
 * here return whatever was last stored, or null until a setter has run.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

@SuppressWarnings("unchecked")
public abstract class CardInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NowImageView avatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected String mHeaderText;

  /**
   * The Boolean is boxed so it can be null, meaning no value has been set yet; callers that unbox
   * it must handle null.
   */
  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected app.state.ThemeColors mStyle;

  @Bindable
  protected String mBodyText;

  /**
   * The constructor only stores the view references it receives; it does not touch the views and
   * sets no input.
   */
  protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, CardView card, View divider, LinearLayout container,
      NowImageView avatar, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.divider = divider;
    this.container = container;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setStyle(@Nullable app.state.ThemeColors style);

  public abstract void setBodyText(@Nullable String bodyText);

    @Nullable
    public String getHeaderText() {
        return mHeaderText;
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public app.state.ThemeColors getStyle() {
        return mStyle;
    }

    @Nullable
    public String getBodyText() {
        return mBodyText;
    }
}
