/*
 * Keeps an agenda list and its sticky date header in step and reports scroll progress to the
 * calendar view model. onScrolled finds the day at the top, binds it into the header and slides
 * the header up as the next day's title nears. onScrollStateChanged acts once scrolling settles,
 * snapping away from loading rows and reporting the resting position. Both do their work only when
 * the adapter is an AgendaAdapter and the layout manager is a LinearLayoutManager.
 */
package calendar

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DocumentHeaderBinding
import app.ui.agenda.AgendaDayViewHolder
import calendar2.CalendarItem.DayItem
import kotlin.math.abs

class CalendarScrollListener(
    private val calendarViewModel: CalendarViewModel,
    private val stickyTitleView: DocumentHeaderBinding
) : RecyclerView.OnScrollListener() {
    /**
     * Previous scroll state, so the idle handling runs once per transition into idle rather than
     * on repeated idle callbacks.
     */
    private var lastScrollState = 0

    private fun showStickyDate(dateTitleItem: DayItem) {
        AgendaDayViewHolder(stickyTitleView, calendarViewModel.themeColors).bind(dateTitleItem)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (lastScrollState != newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lm = recyclerView.layoutManager as? LinearLayoutManager
                if (lm != null) {
                    val scanner = recyclerView.adapter as? AgendaAdapter
                    val firstVisiblePosition = lm.findFirstVisibleItemPosition()
                    val localDate = scanner?.getDate(firstVisiblePosition)
                    if (localDate != null && scanner != null) {
                        val firstItem = scanner.getItem(firstVisiblePosition)
                        val nextItem = scanner.getItem(firstVisiblePosition + 1)
                        if (firstItem?.isLoadingOnly() == true || nextItem?.isLoadingOnly() == true) {
                            // Snap back to the start of the date section while a loading item is at the top.
                            lm.scrollToPosition(scanner.getPosition(localDate))
                        }
                        // Reported on every settle into idle with a known date, whether or not a
                        // snap happened.
                        calendarViewModel.onAgendaScrolledAndStopped(firstVisiblePosition)
                    }
                }
            }
        }
        lastScrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        val scanner = recyclerView.adapter as? AgendaAdapter
        var appBarTranslation = 0f
        var localDate = scanner?.getDate(lm?.findFirstVisibleItemPosition())
        if (localDate != null && scanner != null) {
            calendarViewModel.onAgendaScrolling(localDate)
            // Adapter position of the next day's title row, used to measure how close it is to the
            // top edge.
            val nextFiledDateTitle = scanner.getPosition(
                localDate.plusDays(1)
            )
            val view = lm?.findViewByPosition(nextFiledDateTitle)
            if (view != null) {
                val localParentRect = Rect()
                recyclerView.getGlobalVisibleRect(localParentRect)
                val localChildRect = Rect()
                view.getGlobalVisibleRect(localChildRect)
                // Gap between the list's top and the next title's top in global coordinates; abs
                // keeps it positive in either direction.
                val deltaDistance = abs(localParentRect.top - localChildRect.top).toFloat()
                val dayNumbersHeight = stickyTitleView.headerLayout.height
                if (deltaDistance < dayNumbersHeight) {
                    // A negative shift pushes the header up as the next title approaches: with a
                    // 100 px header and a 30 px gap, the translation is -70.
                    appBarTranslation = deltaDistance - dayNumbersHeight
                    // Update date when next date section overlaps by 90% of the sticky date
                    if (deltaDistance / dayNumbersHeight < .1) {
                        localDate = localDate!!.plusDays(1)
                    }
                }
            }
            val dateItem = scanner.getDayItem(localDate)
            dateItem?.let {
                // Binding is posted to the header's message queue rather than done inside the
                // scroll callback.
                stickyTitleView.root.post { showStickyDate(it) }
            }
        }
        // Stays 0 unless the next title is within the header's height, so the header returns to
        // place once the gap grows.
        stickyTitleView.headerLayout.translationY = appBarTranslation
    }
}
