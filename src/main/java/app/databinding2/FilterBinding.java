/*
 * Abstract binding for a filter panel built from nested constraint containers, labels, an icon and
 * dividers. The constructor stores the fourteen view references after ViewDataBinding setup. The
 * five @Bindable fields carry a checked flag, a visible flag, search text, a date filter and theme
 * colors. Subclasses implement the abstract setters, and getters return four of the five fields as
 * last stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;

public abstract class FilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout chipContainer;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final TextView hintLabel;

  /**
   * Primitive, so it reads false until a setter stores a value; the same holds for visibleFlag.
   */
  @Bindable
  protected boolean checkedFlag;

  @Bindable
  protected String searchText;

  @Bindable
  protected DateFilter dateFilter;

  @Bindable
  protected ThemeColors reportItem;

  @Bindable
  protected boolean visibleFlag;

  /**
   * Arguments are stored in the order received, so callers must pass views in exactly this
   * parameter order. Swapping two of the same type, such as the TextViews, compiles but binds the
   * wrong view.
   */
  protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout innerContainer,
      ConstraintLayout footerContainer, View divider, TextView titleView, TextView subtitleView,
      View separator, AppCompatImageView iconView, ConstraintLayout chipContainer,
      TextView startLabel, TextView endLabel, TextView valueLabel, TextView unitLabel,
      TextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.innerContainer = innerContainer;
    this.footerContainer = footerContainer;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.separator = separator;
    this.iconView = iconView;
    this.chipContainer = chipContainer;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.valueLabel = valueLabel;
    this.unitLabel = unitLabel;
    this.hintLabel = hintLabel;
  }

  public abstract void setDateFilter(@Nullable DateFilter dateFilter);

  public abstract void setCheckedFlag(boolean checkedFlag);

  public abstract void setVisibleFlag(boolean visibleFlag);

  public abstract void setSearchText(@Nullable String searchText);

  public abstract void setReportItem(@Nullable ThemeColors reportItem);

    @Nullable
    public boolean getCheckedFlag() {
        return checkedFlag;
    }

    /**
     * The reference getters return null until the matching setter stores a value, or after a null
     * is passed to it.
     */
    @Nullable
    public String getSearchText() {
        return searchText;
    }

    @Nullable
    public DateFilter getDateFilter() {
        return dateFilter;
    }

    @Nullable
    public ThemeColors getReportItem() {
        return reportItem;
    }
}
