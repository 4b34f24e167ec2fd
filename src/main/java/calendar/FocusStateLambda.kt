/*
 * Focus-change callback that passes the new focused flag and the target state to
 * CalendarToggleContent.setFocused.
 */
package calendar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateLambda(
    private val focused: MutableState<Boolean>
) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        CalendarToggleContent.setFocused(focused, it.isFocused)
    }
}
