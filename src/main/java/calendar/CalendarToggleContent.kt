package calendar

import androidx.compose.runtime.MutableState

/**
 * Keeps a calendar toggle's focus flag in step with the focus state it is given.
 */
internal object CalendarToggleContent {
    fun setFocused(focused: MutableState<Boolean>, isFocused: Boolean) {
        focused.value = isFocused
    }
}
