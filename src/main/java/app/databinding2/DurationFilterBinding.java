/*
 * Keeps the filter and theme as bindable fields beside nine final view fields that only the
 * constructor sets. The two getters read the bindable fields back, and a subclass supplies the
 * setters and the binding pass.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;

import app.state.ThemeColors;

/**
 * Base binding for a duration filter row. Subclasses bind the filter and an ThemeColors for theming.
 */
public abstract class DurationFilterBinding extends ViewDataBinding {

  @Bindable
  protected DurationFilter mFilter;


  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view
   * under the field of the same name.
   */
  protected DurationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View separator, ConstraintLayout contentLayout,
      TextView titleText, TextView valueText, View iconDivider, TextView startText, TextView endText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconDivider = iconDivider;
    this.startText = startText;
    this.endText = endText;
    this.hintText = hintText;
  }

  public abstract void setFilter(DurationFilter filter);

  @Bindable
  protected ThemeColors mViewModel;


  public abstract void setViewModel(ThemeColors ViewModel);

  public final ConstraintLayout rootLayout;
  public final View separator;
  public final ConstraintLayout contentLayout;
  public final TextView titleText;
  public final TextView valueText;
  public final View iconDivider;
  public final TextView startText;
  public final TextView endText;
  public final TextView hintText;

    /**
     * Both getters return the stored fields directly, so they give null until something assigns
     * them.
     */
    public DurationFilter getFilter() {
        return mFilter;
    }

    public ThemeColors getViewModel() {
        return mViewModel;
    }
}
