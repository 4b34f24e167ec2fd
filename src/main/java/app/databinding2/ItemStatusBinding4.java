/*
 * Abstract binding for a status item row. It holds a card frame, two images and three text labels.
 * It declares setters for title, subtitle, hint, badge count, selection and theme colors, which a
 * concrete subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemStatusBinding4 extends ViewDataBinding {
  @NonNull
  public final FrameLayout ChartHeaderCard;

  @NonNull
  public final ImageView accessibleShape;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView tertiaryLabel;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String hint;

  /**
   * badgeCount is a primitive and defaults to 0, while selected is a boxed Boolean and stays null
   * until set.
   */
  @Bindable
  protected int badgeCount;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected ThemeColors item;

  /**
   * The parameters root, icon and badge are stored in ChartHeaderCard, accessibleShape and arrow.
   * A subclass must therefore pass views by this parameter order, not by field name.
   */
  protected ItemStatusBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout root, @NonNull ImageView icon, @NonNull AppCompatImageView badge,
      @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel,
      @NonNull TextView tertiaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChartHeaderCard = root;
    this.accessibleShape = icon;
    this.arrow = badge;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setHint(@Nullable String hint);

  public abstract void setBadgeCount(int badgeCount);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setItem(@Nullable ThemeColors item);
}
