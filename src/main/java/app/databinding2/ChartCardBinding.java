/*
 * Abstract data-binding base for a chart card layout. It holds three non-null view references that
 * are set once in the constructor: a line chart, a restore-zoom view and that view's card
 * container. It also declares two bindable variables, a chart model and a theme LiveData, for
 * subclasses to set and read.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import app.visualization.BaseChartViewModel;
import app.state.ThemeColors;

public abstract class ChartCardBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final View restoreZoomButton;

  @NonNull
  public final MaterialCardView restoreZoomButtonLayout;

  @Bindable
  protected BaseChartViewModel chartModel;

  @Bindable
  protected LiveData<ThemeColors> theme;

  /**
   * The view arguments are stored in order without checks: the second argument becomes
   * restoreZoomButton and the third becomes restoreZoomButtonLayout.
   */
  protected ChartCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, View divider, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = chart;
    this.restoreZoomButton = divider;
    this.restoreZoomButtonLayout = cardView;
  }
}
