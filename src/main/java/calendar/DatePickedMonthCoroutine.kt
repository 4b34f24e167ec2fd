package calendar

import androidx.compose.runtime.State
import java.time.LocalDate

internal suspend fun datePickedMonthCoroutine(
    item: LocalDate?,
    selected: State<Boolean>,
    dataSource: ha.g
) {
    // A null date does nothing. A date whose month lookup returns null also does nothing.
    item?.let {
        ja.d.g(it)?.let { month ->
            if (!selected.value) {
                dataSource.p(month)
            }
        }
    }
}
