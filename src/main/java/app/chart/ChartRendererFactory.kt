/*
 * Picks the view class that draws a chart report into one shared dashboard binding and drives it.
 * Callers set the listener, enablement, scale, selected point and categories through the setters,
 * then call render. Each view is built with the values held at that moment. For a non-empty
 * report, render wraps drawing in a performance trace. It removes the previous view's additions
 * and footer-border observer, then dispatches on report type. The getters read the current chart
 * view or sparkline scale for time-series and bar reports.
 */
package app.chart

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

import app.databinding2.ChartDashboardBinding
import app.di.factories3.PerformanceTraceRouter
import app.state.ThemeColors
import app.trace.metadata.TraceBundleFactory
import app.trace.metadata.Trace2
import app.util.DpConverter
import app.chart.donut.DonutRenderer
import app.chart.line.FilteredLineChartBinder
import app.chart.line.ScoreChartPresenter
import app.chart.line.SimpleLineChartBinder
import barchart.BarChartReportView
import barchart.BarChartSelectionHandler

class ChartRendererFactory(
    val binding: ChartDashboardBinding,
    private var doAnimation: Boolean,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDarkTheme: Boolean
) {

    /**
     * Must be set through setListener before rendering a time-series, bar, pie or single-score
     * report; being lateinit, reading it earlier throws.
     */
    private lateinit var chartListener: ChartInteractionListener
    private var enabled: Boolean = false
    private var scaleX: Float? = null
    private var sparklineScaleX: Float? = null
    private var selectedPoint: ChartSelectedPoint? = null
    /**
     * Passed to the filtered line, bar and donut views; the simple line and score views do not
     * receive it.
     */
    private var categories: List<ChartCategory>? = null
    private var footerThemeObserver: Observer<ThemeColors>? = null
    // Undoes what the view that drew the last report added to the shared chart views.
    private var releaseLast: (() -> Unit)? = null

    /**
     * render chart report by report type.
     * @param report [ChartReportModel] and [ReportType] to render chart.
     * @param performanceTraceRepository [PerformanceTraceRouter] to start or record performance trace of render report.
     * @param lifecycleOwner LifecycleOwner of a lifecycle
     */
    fun <T : ChartReportModel> render(
        report: T,
        performanceTraceRepository: PerformanceTraceRouter,
        lifecycleOwner: LifecycleOwner
    ) {
        // An empty report skips tracing, observer replacement and release of the previous view,
        // and goes to ChartReportBinder instead.
        if (report.isEmpty) {
            ChartReportBinder(binding).bindReport(report, false)
        } else {
            // Clears an error message that an earlier render may have shown through
            // ChartErrorBinder.
            binding.chartErrorMessageView.visibility = View.GONE
            // start trace and record trace
            performanceTraceRepository.startTraceMetadata(
                traceMetadataBundle = TraceBundleFactory.createReportMetadata(
                    name = report.name,
                    reportId = report.chartReportId,
                    type = report.reportType?.name
                )
            )
            // Each render with a non-empty report replaces the previous footer observer.
            footerThemeObserver?.let { themeColorsLiveData.removeObserver(it) }
            // Runs before the new view is built so the old view's additions are gone first; pie
            // and single-score rendering register no release, so after them this stays null.
            releaseLast?.invoke()
            releaseLast = null
            // Restyles the footer border whenever the theme colors change; observing with
            // lifecycleOwner lets LiveData drop it once that lifecycle is destroyed.
            footerThemeObserver = Observer<ThemeColors> {
                binding.footerRow?.run {
                    val footerBackground = background
                    if (footerBackground != null && footerBackground is GradientDrawable) {
                        // mutate gives this view its own drawable state, so changing the stroke
                        // does not alter other views built from the same drawable resource.
                        footerBackground.mutate()
                        // One dp in pixels, truncated: 2.75 px on a dense screen becomes a 2 px
                        // stroke.
                        val borderWidth =
                            DpConverter.dpToPx(1f, binding.root.context)
                                .toInt()
                        footerBackground.setStroke(borderWidth, it.borderColor)
                    }
                }
            }.also { themeColorsLiveData.observe(lifecycleOwner, it) }

            // Unlisted types go to ChartErrorBinder, which shows an error only when the type is
            // not a details type or the report already carries a message.
            when (report.type) {
                ReportType.TimeSeries -> renderTimeSeries(report)
                ReportType.Bar -> renderBar(report)
                ReportType.Pie -> renderPie(report)
                ReportType.SingleScore -> renderSingleScore(report)
                else -> ChartErrorBinder(binding).bind(report, false)
            }
            // Recorded once the dispatch call returns, on every branch including the error one.
            performanceTraceRepository.recordPerformanceTrace(Trace2.RenderChartTrace)
        }
    }

    /**
     * render time series [ChartReportModel] to chart.
     * @param report [ChartReportModel] and [ReportType] to render chart.
     */
    fun <T : ChartReportModel> renderTimeSeries(report: T) {
        // The cast throws ClassCastException if the model class does not match report.type, so the
        // two must agree; the same holds in the other render methods.
        val timeSeriesReport = report as TimeSeriesReportModel

        // Multi-line reports use the filtered binder, the only one of the two that receives
        // categories.
        if (timeSeriesReport.isMultiLine) {
            FilteredLineChartBinder(
                binding, themeColorsLiveData, enabled, chartListener, scaleX,
                sparklineScaleX, selectedPoint, categories
            ).also { releaseLast = it::release }.setReportWithAnimation(timeSeriesReport, doAnimation)
        } else {
            SimpleLineChartBinder(
                binding, themeColorsLiveData, enabled, chartListener, scaleX,
                sparklineScaleX, selectedPoint
            ).also { releaseLast = it::release }.setReportWithAnimation(timeSeriesReport, doAnimation)
        }
    }

    /**
     * render bar [ChartReportModel] with [BarChartReportView] to chart
     * @param report [ChartReportModel] and [ReportType] to render chart.
     */
    fun <T : ChartReportModel> renderBar(report: T) {
        val barReport = report as BarReportModel

        // check if It needs to show Stacked bar chart
        if (barReport.barType == BarType.Stacked) {
            if (barReport.isRegularBar) {
                BarChartReportView(
                    binding, themeColorsLiveData, enabled, chartListener, scaleX,
                    sparklineScaleX, selectedPoint, categories, isDarkTheme
                )
                    .also { releaseLast = it::release }
                    .renderReport(barReport, doAnimation)
            } else {
                BarChartSelectionHandler(
                    binding, themeColorsLiveData, enabled, chartListener, scaleX,
                    sparklineScaleX, selectedPoint, categories, isDarkTheme
                )
                    .also { releaseLast = it::release }
                    .renderReport(barReport, doAnimation)
            }
        } else {
            BarChartReportView(
                binding, themeColorsLiveData, enabled, chartListener, scaleX,
                sparklineScaleX, selectedPoint, categories, isDarkTheme
            )
                .also { releaseLast = it::release }
                .renderReport(barReport, doAnimation)
        }
    }

    /**
     * render pie [ChartReportModel] with [DonutRenderer] to chart.
     * @param report [ChartReportModel] and [ReportType] to render chart.
     */
    fun <T : ChartReportModel> renderPie(report: T) {
        // Unlike the line and bar views, this instance is not stored in releaseLast.
        DonutRenderer(
            binding, enabled, chartListener, themeColorsLiveData,
            scaleX, sparklineScaleX, selectedPoint, categories,
            isDarkTheme
        ).bindReport(report as DonutReportModel, doAnimation)
    }

    /**
     * render single score [ChartReportModel] with [ScoreChartPresenter] to chart.
     * @param report [ChartReportModel] and [ReportType] to render chart.
     */
    fun <T : ChartReportModel> renderSingleScore(report: T) {

        // Only PALatestScore draws anything; for other score types render has already released the
        // previous view and nothing replaces it.
        when ((report as BaseScoreReportModel).scoreType) {
            ScoreType.PALatestScore -> {
                ScoreChartPresenter(binding, chartListener, themeColorsLiveData, selectedPoint, enabled)
                    .bind(report as LatestScoreModel, doAnimation)
            }
            else -> {
                // other score types are not rendered
            }
        }
    }

    /**
     * Returns the chart view for time-series and bar reports and null for every other type, pie
     * and score included.
     */
    fun <T : ChartReportModel> getChartView(report: T): View? {
        return when (report.type) {
            ReportType.TimeSeries -> {
                binding.lineChart
            }
            ReportType.Bar -> {
                binding.barChart
            }
            else -> null
        }
    }

    /**
     * Reads the scale from the sparkline viewer that matches the report type; other types give
     * null.
     */
    fun <T : ChartReportModel> getSparklineScale(report: T): Float? {
        return when (report.type) {
            ReportType.TimeSeries -> {
                binding.lineChartViewer.sparklineHelper.currentScale()
            }
            ReportType.Bar -> {
                binding.barChartViewer.sparklineHelper.currentScale()
            }
            else -> null
        }
    }

    /**
     * The setters return this so they can be chained before render; they affect only views built
     * by later render calls, since each view takes the values at construction.
     */
    fun setEnabled(isEnabled: Boolean): ChartRendererFactory {
        this.enabled = isEnabled
        return this
    }

    fun setCategories(categories: List<ChartCategory>?): ChartRendererFactory {
        this.categories = categories
        return this
    }

    fun setListener(listener: ChartInteractionListener): ChartRendererFactory {
        chartListener = listener
        return this
    }

    fun setScale(scaleX: Float?, sparklineScaleX: Float?): ChartRendererFactory {
        this.scaleX = scaleX
        this.sparklineScaleX = sparklineScaleX
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot sit inside a setter chain.
     */
    fun setDoAnimation(doAnimation: Boolean) {
        this.doAnimation = doAnimation
    }

    fun setSelectedPoint(selectedPoint: ChartSelectedPoint?): ChartRendererFactory {
        this.selectedPoint = selectedPoint
        return this
    }
}
