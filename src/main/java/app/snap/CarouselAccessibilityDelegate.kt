/*
 * Handles accessibility actions for a carousel RecyclerView. For a left-to-right
 * LinearLayoutManager, a backward scroll is refused while the first visible holder's chart view
 * has accessibility focus. Every other action, and every other case, goes to the default
 * RecyclerViewAccessibilityDelegate.
 */
package app.snap

import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import app.chart.summary.ChartViewProvider

class CarouselAccessibilityDelegate(private val recyclerView: RecyclerView) :
  RecyclerViewAccessibilityDelegate(recyclerView) {
  override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
    // Ignore a backward scroll while the first visible item's chart view holds accessibility focus
    if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) {
      val layoutManager = recyclerView.layoutManager
      if (layoutManager is LinearLayoutManager && layoutManager.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
        // Despite its name, this is the adapter position of the first visible item. When nothing
        // is visible, no holder is found, chartView stays null and the action falls through to
        // super.
        val visibleItemCount = layoutManager.findFirstVisibleItemPosition()
        val focusItem = recyclerView.findViewHolderForAdapterPosition(visibleItemCount)
        // Holders that do not implement ChartViewProvider also give null here, so the scroll is
        // performed as usual.
        val chartView = (focusItem as? ChartViewProvider)?.getChartView()
        return if (chartView?.isAccessibilityFocused == true) {
          // Returning false reports the action as not performed.
          false
        } else {
          super.performAccessibilityAction(host, action, args)
        }
      }
    }
    return super.performAccessibilityAction(host, action, args)
  }
}
