/*
 * Abstract binding contract for a chart item header. It keeps five views as final fields and
 * declares four bindable inputs (a loading flag, a ChartEntryLabel header, theme colours and a
 * title string); concrete subclasses implement the setters and keep the values in the protected
 * fields.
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
import app.visualization.ChartEntryLabel;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout ChartHeaderCard;

  @NonNull
  public final ImageView accessibleShape;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  /**
   * Boxed Boolean, so it stays null until a loading state is set, and the setter accepts null as
   * well.
   */
  @Bindable
  protected Boolean loading;

  @Bindable
  protected ChartEntryLabel header;

  @Bindable
  protected ThemeColors theme;

  @Bindable
  protected String title;

  /**
   * Parameter names differ from the fields they fill: container goes to ChartHeaderCard, icon to
   * accessibleShape and badge to arrow, so subclasses must pass the views in exactly this order.
   */
  protected ItemHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, AppCompatImageView badge, TextView subtitleView,
      TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChartHeaderCard = container;
    this.accessibleShape = icon;
    this.arrow = badge;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setHeader(@Nullable ChartEntryLabel header);

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setTitle(@Nullable String title);
}
