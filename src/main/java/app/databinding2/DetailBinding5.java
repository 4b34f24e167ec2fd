/*
 * Declares the abstract base for a generated data-binding class over a detail layout. Its
 * constructor receives 21 views and keeps them in public final fields, and it holds six @Bindable
 * variables that subclasses bind into those views. The variables include a theme, texts, an accent
 * colour and an expanded flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class DetailBinding5 extends ViewDataBinding {
  /**
   * The constructor fills these fields by argument position, not by name. For example, the
   * rootFrame argument lands in ChartHeaderCard and iconView lands in accessibleShape.
   */
  public final FrameLayout ChartHeaderCard;

  public final ImageView accessibleShape;

  public final AppCompatImageView arrow;

  public final ImageView arrowTextView;

  public final LinearLayout changeDataContainer;

  public final LinearLayout targetAndGapContainer;

  public final TextView primaryText;

  public final TextView changeEmptyStateTextView;

  public final NowImageView photoView;

  public final TextView dateTextView;

  public final TextView fromDateTextView;

  public final LinearLayoutCompat statusRow;

  public final TextView statusText;

  public final ConstraintLayout container;

  public final TextView label1;

  public final TextView countText;

  public final TextView dateText;

  public final LinearLayoutCompat toolbarRow;

  public final LinearLayoutCompat footerRow;

  public final TextView labelText;

  public final TextView valueText;

  @Bindable
  protected ThemeColors mScreenTheme;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mDescription;

  @Bindable
  protected int mAccentColor;

  @Bindable
  protected Boolean mExpanded;

  /**
   * The first three arguments go to ViewDataBinding. The rest are stored one-to-one in declaration
   * order, so the Nth view argument becomes the Nth field. Reordering either list silently swaps
   * views. For example, secondaryText feeds changeEmptyStateTextView and hintText feeds label1.
   */
  protected DetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView iconView, AppCompatImageView avatarView, ImageView badgeView,
      LinearLayout actionsRow, LinearLayout contentRow, TextView primaryText,
      TextView secondaryText, NowImageView photoView, TextView footerText, TextView captionText,
      LinearLayoutCompat statusRow, TextView statusText, ConstraintLayout container,
      TextView hintText, TextView countText, TextView dateText, LinearLayoutCompat toolbarRow,
      LinearLayoutCompat footerRow, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChartHeaderCard = rootFrame;
    this.accessibleShape = iconView;
    this.arrow = avatarView;
    this.arrowTextView = badgeView;
    this.changeDataContainer = actionsRow;
    this.targetAndGapContainer = contentRow;
    this.primaryText = primaryText;
    this.changeEmptyStateTextView = secondaryText;
    this.photoView = photoView;
    this.dateTextView = footerText;
    this.fromDateTextView = captionText;
    this.statusRow = statusRow;
    this.statusText = statusText;
    this.container = container;
    this.label1 = hintText;
    this.countText = countText;
    this.dateText = dateText;
    this.toolbarRow = toolbarRow;
    this.footerRow = footerRow;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Each abstract setter is implemented by the concrete binding, which stores the value and
   * schedules a rebind.
   */
  public abstract void setExpanded(Boolean expanded);

  public abstract void setSubtitle(String subtitle);

  public abstract void setScreenTheme(ThemeColors screenTheme);

  public abstract void setTitle(String title);
}
