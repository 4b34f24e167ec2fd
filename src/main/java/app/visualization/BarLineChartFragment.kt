/*
 * Styles a bar or line chart and sets its margins once the fragment's view exists, after the base
 * fragment's own setup. It applies the shared chart style with the current theme colors. It then
 * sets margins so that each margin plus the offset the chart already draws adds up to a dimension
 * resource.
 */
package app.visualization

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.BarLineChartBase
import res.R
import app.util.KeyboardUtils2

abstract class BarLineChartFragment<T : BarLineChartBase<*>> : BaseChartFragment<T>() {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(ChartStyles) { chart.applyBaseChartStyle(themeColorsLiveData.value) }
    (chart.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
      // Calculate the total padding needed around the chart
      val extraBottomOffset = chart.extraBottomOffset
      val extraTopOffset = chart.viewPortHandler.offsetTop()
      val extraRightOffset = chart.extraRightOffset
      // Without an attached context this returns early, so the layout params are never reassigned
      // and the margins stay as inflated.
      val rm = context?.resources ?: return

      val isLargePortrait =
          !KeyboardUtils2.isLandscape(requireContext()) && KeyboardUtils2.isTablet(requireContext())
      // A tablet in portrait gets chart_margin on top and bottom, and every other device gets
      // chart_vertical_margin.
      val paddingPx = if (isLargePortrait) {
        rm.getDimensionPixelSize(R.dimen.chart_margin)
      } else {
        rm.getDimensionPixelSize(R.dimen.chart_vertical_margin)
      }

      // Subtract the offsets the chart already applies itself
      params.topMargin = paddingPx - extraTopOffset.toInt()
      // toInt truncates, so a 24px padding with an 8.7px offset gives 24 - 8 = 16px. The left
      // margin has no offset to subtract.
      params.bottomMargin = paddingPx - extraBottomOffset.toInt()
      params.rightMargin = rm.getDimensionPixelSize(R.dimen.chart_margin) - extraRightOffset.toInt()
      params.leftMargin = rm.getDimensionPixelSize(R.dimen.chart_margin)
      chart.layoutParams = params
    }
  }
}
