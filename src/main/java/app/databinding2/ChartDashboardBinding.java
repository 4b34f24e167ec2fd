/*
 * Exposes the views of a chart dashboard screen and declares a view model and a LiveData of theme
 * colors as bindable inputs. The views include bar, line and pie charts, a swipe-to-refresh
 * container, progress and retry views, and an error message. The constructor stores the views it
 * receives. It then builds two holders that find the score header and time-series header views by
 * tag, under the roots of the metric and trend bindings. It also finds the chart error message by
 * tag under the whole root. These lookups run once, during construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh;
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.chart.ChartViewModel;
import app.state.ThemeColors;

public abstract class ChartDashboardBinding extends ViewDataBinding {
  @Bindable
  protected ChartViewModel state;

  @Bindable
  protected LiveData<ThemeColors> data;

  public final BannerMessageView banner;

  public final BarChart barChart;

  public final BarChartViewerView barChartViewer;

  public final ChartCategoryFilterBinding summary;

  public final LinearLayout filterRow;

  public final LinearLayout legendRow;

  public final TextView header;

  public final LinearLayout chartRow;

  public final LinearLayout footerRow;

  public final ChipScrollBaseBinding panel;

  public final PieChart pieChart;

  public final TitleBinding6 legend;

  public final LinearLayout metricRow;

  public final PaScoreHeaderBinding metric;

  public final ScreenBinding5 trend;

  /**
   * The two header includes' views, looked up by tag under the included bindings' roots.
   */
  public final HeaderLayoutPaScoreViews headerLayoutPaScore;

  public final HeaderLayoutTimeSeriesViews headerLayoutTimeSeries;

  public final LineChart lineChart;

  public final LineChartViewerView lineChartViewer;

  public final ProgressView progress;

  public final AppCompatButton retryButton;

  public final MaterialCardView card;

  public final CustomSwipeToRefresh refresh;

  public final ThemedToolbarBinding3 emptyState;

  /**
   * Message shown in place of the chart when the report is empty or cannot be drawn.
   */
  public final TextView chartErrorMessageView;

  public final LinearLayout container;

  protected ChartDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, BarChart barChart, BarChartViewerView barChartViewer,
      ChartCategoryFilterBinding summary, LinearLayout filterRow, LinearLayout legendRow,
      TextView header, LinearLayout chartRow, LinearLayout footerRow, ChipScrollBaseBinding panel,
      PieChart pieChart, TitleBinding6 legend, LinearLayout metricRow, PaScoreHeaderBinding metric,
      ScreenBinding5 trend, LineChart lineChart, LineChartViewerView lineChartViewer,
      ProgressView progress, AppCompatButton retryButton, MaterialCardView card,
      CustomSwipeToRefresh refresh, ThemedToolbarBinding3 emptyState, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.barChart = barChart;
    this.barChartViewer = barChartViewer;
    this.summary = summary;
    this.filterRow = filterRow;
    this.legendRow = legendRow;
    this.header = header;
    this.chartRow = chartRow;
    this.footerRow = footerRow;
    this.panel = panel;
    this.pieChart = pieChart;
    this.legend = legend;
    this.metricRow = metricRow;
    this.metric = metric;
    this.trend = trend;
    // getRoot() is called on metric and trend here, so passing null for either throws a
    // NullPointerException before the remaining fields are assigned.
    this.headerLayoutPaScore = new HeaderLayoutPaScoreViews(metric.getRoot());
    this.headerLayoutTimeSeries = new HeaderLayoutTimeSeriesViews(trend.getRoot());
    this.lineChart = lineChart;
    this.lineChartViewer = lineChartViewer;
    this.progress = progress;
    this.retryButton = retryButton;
    this.card = card;
    this.refresh = refresh;
    this.emptyState = emptyState;
    // findViewWithTag checks _root and then its descendants, matching the tag with equals. It
    // returns null when no view carries the tag, so this field is null if the layout has no view
    // tagged chartErrorMessageView.
    this.chartErrorMessageView = _root.findViewWithTag("chartErrorMessageView");
    this.container = container;
  }

  public abstract void setState(ChartViewModel state);

  public abstract void setData(LiveData<ThemeColors> data);

    /**
     * Both getters return the protected bindable fields as they stand. This class never assigns
     * them, so they stay null unless subclass code sets them.
     */
    public ChartViewModel getState() {
        return state;
    }

    public LiveData<ThemeColors> getData() {
        return data;
    }

  /**
   * Views of the included time-series header (header_layout_time_series).
   */
  public static final class HeaderLayoutTimeSeriesViews {
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView subtitleText;
    public final TextView value;
    public final TextView description1;
    public final TextView placeholder;
    public final View navigationArrow;
    public final View fullscreenButton;
    public final View divider;
    public final View summary;

    /**
     * Each field holds the view under root whose tag equals the given string, or null when none
     * matches. findViewWithTag is generic, so a matching view that is not a TextView makes the
     * assignment to a TextView field throw ClassCastException.
     */
    HeaderLayoutTimeSeriesViews(View root) {
      this.root = root;
      title = root.findViewWithTag("title");
      subtitle = root.findViewWithTag("subtitle");
      subtitleText = root.findViewWithTag("subtitleText");
      value = root.findViewWithTag("value");
      description1 = root.findViewWithTag("description1");
      placeholder = root.findViewWithTag("placeholder");
      navigationArrow = root.findViewWithTag("navigationArrow");
      fullscreenButton = root.findViewWithTag("fullscreenButton");
      divider = root.findViewWithTag("divider");
      summary = root.findViewWithTag("summary");
    }
  }

  /**
   * Views of the included score header (header_layout_pa_score).
   */
  public static final class HeaderLayoutPaScoreViews {
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView score;
    public final TextView change;
    public final TextView changeDescription;
    public final TextView targetDescription;
    public final View targetContainer;
    public final View tvClearHeader;
    public final View summary;

    /**
     * Performs the same lookup as the time-series holder, but against the score header's root.
     * Tags such as title, subtitle and summary appear in both holders and stay distinct only
     * because each holder searches its own subtree.
     */
    HeaderLayoutPaScoreViews(View root) {
      this.root = root;
      title = root.findViewWithTag("title");
      subtitle = root.findViewWithTag("subtitle");
      score = root.findViewWithTag("score");
      change = root.findViewWithTag("change");
      changeDescription = root.findViewWithTag("changeDescription");
      targetDescription = root.findViewWithTag("targetDescription");
      targetContainer = root.findViewWithTag("targetContainer");
      tvClearHeader = root.findViewWithTag("tvClearHeader");
      summary = root.findViewWithTag("summary");
    }
  }
}
