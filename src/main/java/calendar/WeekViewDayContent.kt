/*
 * Composable day cell for a week row. It is a Box capped to a resource dp size and centered in the
 * parent BoxScope, and it draws its day only when the date lies between startDate and endDate.
 * Focus selects the date through the remembered WeekViewFocusListener, which shares the open state
 * with the drawing code. The week's bounds, computed from holder.firstDay(), decide whether the
 * week spans two months.
 */
package calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import calendarstate.CalendarStateHolder
import dateutils.between2
import dateutils.weekBounds
import daymodel.WeekDateProvider
import daymodel.monthOf
import java.time.LocalDate
import java.time.YearMonth
import res.R

internal class WeekViewDayContent(
    private val scope: BoxScope,
    private val dateProvider: WeekDateProvider,
    private val onDateSelected: (LocalDate?) -> Unit,
    private val holder: CalendarStateHolder,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val selectedDate: State<LocalDate?>,
    private val recorders: State<AppseeRecorder>,
    private val onDateFocused: (LocalDate) -> Unit,
    private val month: State<YearMonth>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Written by the focus listener and read as isSelectionOpen, so a focus change recomposes
        // the cell.
        val open = remember { mutableStateOf(false) }

        val sizeModifier = Modifier
            .heightIn(
                min = 0.dp,
                max = LocalContext.current.resources.getInteger(R.integer.calendar_holder_max_dp)
                    .dp
            )
            .widthIn(
                min = 0.dp,
                max = LocalContext.current.resources.getInteger(R.integer.calendar_holder_max_dp)
                    .dp
            )

        // align needs the BoxScope receiver, hence with(scope); here it is applied after the
        // height and width caps.
        val fillModifier = with(scope) {
            sizeModifier.align(Alignment.Center)
        }

        // The same listener instance survives recompositions until dateProvider or onDateSelected
        // changes.
        val holderModifier = fillModifier.onFocusChanged(remember(dateProvider, onDateSelected) {
            WeekViewFocusListener(dateProvider, onDateSelected, open)
        })

        Box(modifier = holderModifier) {
            // The pair holds the first and last dates of the date's week, starting from
            // holder.firstDay(); hasSurroundingEvents is true when they fall in different months,
            // e.g. a week running from one month's last days into the next month's first days.
            val firstLastDates =
                weekBounds(dateProvider.date(), holder.firstDay())

            // only days inside the visible range are drawn
            if (dateProvider.date().between2(startDate, endDate)) {
                // Outside the range the Box is still composed with its size caps and focus
                // listener but holds no content.
                drawDay(
                    date = dateProvider.date(),
                    selectedDate = selectedDate,
                    recorders = recorders,
                    onDateFocused = onDateFocused,
                    month = month,
                    isSelectionOpen = open.value,
                    hasSurroundingEvents = monthOf(firstLastDates.first) != monthOf(firstLastDates.second)
                )
            }
        }
    }

    private class WeekViewFocusListener(
        private val dateProvider: WeekDateProvider,
        private val onDateSelected: (LocalDate?) -> Unit,
        private val open: MutableState<Boolean>
    ) : ((FocusState) -> Unit) {

        override fun invoke(it: FocusState) {
            // dateProvider.date() is read when focus changes rather than at construction, so the
            // current date is reported on focus and null on blur.
            open.value = it.isFocused
            val date = if (open.value) dateProvider.date() else null
            onDateSelected(date)
        }
    }
}
