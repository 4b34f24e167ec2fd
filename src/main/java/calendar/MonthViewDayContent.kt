/*
 * Composable day cell for a month grid. It draws one day through drawDay inside a Box that is
 * centered in the parent BoxScope and capped in height and width by a resource dp value. Focus
 * drives selection: the remembered MonthViewFocusListener writes the focus flag into the shared
 * open state and reports the date on focus or null on blur. Each recomposition passes open.value
 * to drawDay as isSelectionOpen.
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
import daymodel.DateProvider
import java.time.LocalDate
import res.R

internal class MonthViewDayContent(
    private val scope: BoxScope,
    private val dateProvider: DateProvider,
    private val onDateSelected: (LocalDate?) -> Unit,
    private val selectedDate: State<LocalDate?>,
    private val recorders: State<AppseeRecorder>,
    private val onDateFocused: (LocalDate) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Shared with the focus listener, and drawDay reads it, so a focus change recomposes this
        // cell.
        val open = remember { mutableStateOf(false) }

        val fillModifier = with(scope) {
            Modifier.align(Alignment.Center)
        }
        // The resource integer becomes the dp cap on both sides, e.g. 48 caps the box at 48.dp by
        // 48.dp, while min 0 lets it shrink freely.
        val sizeModifier = fillModifier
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

        val holderModifier = sizeModifier.onFocusChanged(
            remember(dateProvider, onDateSelected) {
                // The listener is kept across recompositions and rebuilt only when dateProvider or
                // onDateSelected changes; open comes from the outer remember.
                MonthViewFocusListener(dateProvider, onDateSelected, open)
            }
        )
        Box(modifier = holderModifier) {
            drawDay(
                date = dateProvider.date(),
                selectedDate = selectedDate,
                recorders = recorders,
                onDateFocused = onDateFocused,
                month = null,
                isSelectionOpen = open.value
            )
        }
    }

    private class MonthViewFocusListener(
        private val dateProvider: DateProvider,
        private val onDateSelected: (LocalDate?) -> Unit,
        private val open: MutableState<Boolean>
    ) : ((FocusState) -> Unit) {

        override fun invoke(it: FocusState) {
            // Gaining focus sets open and selects the date; losing focus clears open and reports
            // null, so onDateSelected must accept null.
            open.value = it.isFocused
            val date = if (open.value) dateProvider.date() else null
            onDateSelected(date)
        }
    }
}
