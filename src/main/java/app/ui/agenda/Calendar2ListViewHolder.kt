/*
 * Adapts a generated calendar-row data binding to the SgvItemViewHolder base class, which finds
 * the swipe layout, action frames, action labels, content and restricted views through the
 * overridden properties. bind lets the base class do the shared item setup first. It then casts
 * the item to a Calendar2ListItem and puts it on the binding, together with the theme colors
 * current at bind time. Two further calls are separate from bind and must be made by the caller
 * for each row: one sets an accessibility delegate for all-day and multi-day events, and the other
 * shows or hides a debug label with start and end times.
 */
package app.ui.agenda

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.di.factories3.PerformanceTraceRouter
import app.homepage.ActionButtonDialog
import app.homepage.ActionListener
import app.report.list.SgvAdapter
import app.report.list.SgvItemViewHolder
import app.state.ThemeColors
import app.upload2.setGone
import app.upload2.setVisible
import app.databinding2.Calendar2ItemBindingBase
import calendar2.CalendarItem
import javax.inject.Provider
import com.daimajia.swipe.SwipeLayout
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getRecurrenceForDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getTotalRecurrence
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import com.zennetec.mobilesky.R

class Calendar2ListViewHolder(
    binding: Calendar2ItemBindingBase,
    rootSGViewContainer: RootSGViewContainer,
    themeColors: Provider<ThemeColors>,
    performanceTraceRepository: PerformanceTraceRouter?
) : SgvItemViewHolder<Calendar2ItemBindingBase>(binding, rootSGViewContainer, themeColors, performanceTraceRepository) {

    /**
     * The base's contentView is the binding's contentContainer, while the base's contentContainer
     * property below returns sgvContainer; these are two different views.
     */
    override val contentView: View get() = binding.contentContainer

    /**
     * No placeholder view is supplied for this row type.
     */
    override val placeholderView: View? get() {
        return null
    }

    /**
     * The leading (left) and trailing (right) swipe-action button frames come from the
     * master-details template frames.
     */
    override val leftActions: FrameLayout get() {
        return binding.masterDetailsTemplateFrameLayout
    }

    override val rightActions: FrameLayout get() {
        return binding.masterDetailsTemplateTrailingButtonsFrameLayout
    }

    override val restrictedView: View get() {
        return binding.restrictedAccessControlView
    }

    override val clickTarget: View get() {
        return binding.root
    }

    override val contentContainer: FrameLayout get() {
        return binding.sgvContainer
    }

    override val swipeLayout: SwipeLayout get() {
        return binding.swipeLayout
    }

    /**
     * Outer, middle and inner action labels map to the first, second and third leading or trailing
     * action text views.
     */
    override val leftOuterText: TextView get() {
        return binding.tvFirstLeadingAction
    }

    override val rightOuterText: TextView get() {
        return binding.tvFirstTrailingAction
    }

    override val leftMiddleText: TextView get() {
        return binding.tvSecondLeadingAction
    }

    override val rightMiddleText: TextView get() {
        return binding.tvSecondTrailingAction
    }

    override val leftInnerText: TextView get() {
        return binding.tvThirdLeadingAction
    }

    override val rightInnerText: TextView get() {
        return binding.tvThirdTrailingAction
    }

    override fun bind(
        position: Int,
        sgvItem: SGVItem,
        listener: SgvAdapter.SgvListener<SGVItem>,
        actionModelListener: ActionListener?,
        quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?,
        isSupportSwipeActions: Boolean,
        talkbackIndex: String
    ) {
        // The talkbackIndex parameter is not forwarded; the base always receives an empty string
        // here.
        super.bind(
            position,
            sgvItem,
            listener,
            actionModelListener,
            quickActionsListener,
            isSupportSwipeActions,
            ""
        )
        // Unchecked cast: a non-Calendar2ListItem throws ClassCastException after the base has
        // already bound the item.
        val model = sgvItem as Calendar2ListItem

        binding.item = model
        // The provider is queried on every bind, so a recycled row picks up the theme colors
        // current at that moment.
        binding.themeColors = themeColorsProvider.get()
    }

    /**
     * Replaces any delegate from an earlier bind, so a recycled row describes only the latest
     * event.
     */
    fun setItemAccessibility(sgViewItem: CalendarItem.EventItem) {
        ViewCompat.setAccessibilityDelegate(
            binding.accessibilityContainer,
            EventTypeAccessibilityDelegate(sgViewItem)
        )
    }

    private class EventTypeAccessibilityDelegate(
        private val sgViewItem: CalendarItem.EventItem
    ) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            // Only ALL_DAY and MULTI_DAY replace the node text set by super; every other event
            // type keeps the default text.
            when (sgViewItem.eventType) {
                EventType.ALL_DAY -> {
                    info.text = host.resources.getString(R.string.cd_2_all_day)
                }

                EventType.MULTI_DAY -> {
                    // The multi-day string gets two format arguments: the recurrence for this
                    // item's date and the event's total recurrence.
                    info.text = host.resources.getString(
                        R.string.cd_2_multi_day,
                        getRecurrenceForDate(sgViewItem.getEvent(), sgViewItem.date),
                        getTotalRecurrence(sgViewItem.getEvent())
                    )
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    fun showDebugDates(startDateTime: ZonedDateTime, endDateTime: ZonedDateTime, showEventsTime: Boolean) {
        // Debug dates
        if (showEventsTime) {
            // The newline in the pattern puts the date and the time on separate lines of the
            // label.
            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy\nHH:mm:ss")

            binding.tvDebugDateAsString.text =
                "Start\n" +
                        startDateTime.format(formatter) +
                        "\n\nEnd\n" +
                        endDateTime.format(formatter)
            binding.tvDebugDateAsString.setVisible()
        } else {
            // GONE rather than INVISIBLE, so the label takes no space when a recycled row turns
            // debug times off.
            binding.tvDebugDateAsString.setGone()
        }
    }
}
