/*
 * Holds the views of a filter form and the two bindable values behind it, the BoxFilter and the
 * theme colors. The form has a title, start and end labels, a value and hint line, and min and max
 * input fields with their own labels. setFilter and setItem are abstract, so a concrete subclass
 * decides how the filter and colors reach these views. The getters only return what was last
 * stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;

import app.state.ThemeColors;

public abstract class BoxFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText minInput;

  @NonNull
  public final EditText maxInput;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @Bindable
  protected BoxFilter mFilter;

  @Bindable
  protected ThemeColors mItem;

  /**
   * Each of the twelve views is stored from the argument in the same position. Several share a
   * type, such as minInput and maxInput or the TextView labels, so swapping two arguments would
   * still compile but would wire the wrong field.
   */
  protected BoxFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout root, @NonNull View divider, @NonNull TextView titleText,
      @NonNull View separator, @NonNull TextView startLabel, @NonNull TextView endLabel,
      @NonNull TextView valueText, @NonNull TextView hintText, @NonNull EditText minInput,
      @NonNull EditText maxInput, @NonNull TextView minLabel, @NonNull TextView maxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.titleText = titleText;
    this.separator = separator;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.valueText = valueText;
    this.hintText = hintText;
    this.minInput = minInput;
    this.maxInput = maxInput;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
  }

  public abstract void setFilter(@Nullable BoxFilter filter);

  public abstract void setItem(@Nullable ThemeColors item);

    /**
     * Both getters return the stored field, which is null until it is assigned.
     */
    @Nullable
    public BoxFilter getFilter() {
        return mFilter;
    }

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
