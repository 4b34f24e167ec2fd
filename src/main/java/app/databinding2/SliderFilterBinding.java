/*
 * Declares the views and three bindable variables (title, slider filter, theme colors) for a
 * range-slider filter layout. Subclasses implement the filter and view-model setters, and the
 * getters return whatever was last stored in the protected fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.jaygoo.widget.RangeSeekBar;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;

public abstract class SliderFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout sliderContainer;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final View indicator;

  /**
   * The title has a getter and a field here, but no setter is declared in this class.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected SliderFilter mFilter;

  @Bindable
  protected ThemeColors mViewModel;

  /**
   * The parameter order (root, indicator, seekBar, minLabel, maxLabel, container) differs from the
   * field order, so callers must pass views in this sequence.
   */
  protected SliderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View indicator, RangeSeekBar seekBar, TextView minLabel,
      TextView maxLabel, ConstraintLayout sliderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.seekBar = seekBar;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.sliderContainer = sliderContainer;
  }

  /**
   * Implementations store the filter and schedule a rebind.
   */
  public abstract void setFilter(@Nullable SliderFilter filter);

  public abstract void setViewModel(@Nullable ThemeColors viewModel);

    @Nullable
    public String getTitle() {
        // Returns the stored title, which may be null.
        return mTitle;
    }

    @Nullable
    public SliderFilter getFilter() {
        return mFilter;
    }

    @Nullable
    public ThemeColors getViewModel() {
        return mViewModel;
    }
}
