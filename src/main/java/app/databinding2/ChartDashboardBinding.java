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

/**
 * Base for the chart dashboard: a ChartViewModel plus a ThemeColors LiveData drive many views.
 */
public abstract class ChartDashboardBinding extends ViewDataBinding {
  @Bindable
  protected ChartViewModel state;

  @Bindable
  protected LiveData<ThemeColors> data;

  public final BannerMessageView banner;

  /**
   * Bar, pie and line charts each have a chart view; bar and line also have a separate viewer
   * view.
   */
  public final BarChart barChart;

  public final BarChartViewerView barChartViewer;

  /**
   * Several members are included layouts held as their bindings: summary, panel, legend, metric,
   * trend and emptyState.
   */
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

  public final LineChart lineChart;

  public final LineChartViewerView lineChartViewer;

  public final ProgressView progress;

  public final AppCompatButton retryButton;

  public final MaterialCardView card;

  /**
   * Swipe-to-refresh host; card and container are plain layout holders.
   */
  public final CustomSwipeToRefresh refresh;

  public final ThemedToolbarBinding3 emptyState;

  public final LinearLayout container;

  protected ChartDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, BarChart barChart, BarChartViewerView barChartViewer,
      ChartCategoryFilterBinding summary, LinearLayout filterRow, LinearLayout legendRow,
      TextView header, LinearLayout chartRow, LinearLayout footerRow, ChipScrollBaseBinding panel,
      PieChart pieChart, TitleBinding6 legend, LinearLayout metricRow, PaScoreHeaderBinding metric,
      ScreenBinding5 trend, LineChart lineChart, LineChartViewerView lineChartViewer,
      ProgressView progress, AppCompatButton retryButton, MaterialCardView card,
      CustomSwipeToRefresh refresh, ThemedToolbarBinding3 emptyState, LinearLayout container) {
    // The local field count comes from the subclass and sets how many observable slots the base
    // keeps.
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
    this.lineChart = lineChart;
    this.lineChartViewer = lineChartViewer;
    this.progress = progress;
    this.retryButton = retryButton;
    this.card = card;
    this.refresh = refresh;
    this.emptyState = emptyState;
    this.container = container;
  }

  /**
   * The view model and theme data are set separately; each is bindable alone.
   */
  public abstract void setState(ChartViewModel state);

  public abstract void setData(LiveData<ThemeColors> data);

    public ChartViewModel getState() {
        return state;
    }

    public LiveData<ThemeColors> getData() {
        return data;
    }
}
