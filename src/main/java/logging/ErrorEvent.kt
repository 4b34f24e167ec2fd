package logging

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack

/**
 * Events of the screen refresh feature, handed to its logger: refresh switched on or off, a
 * failed resolution of the screens to refresh, and a screen shown in a stack.
 */
sealed class ErrorEvent {
    object RefreshEnabled : ErrorEvent()

    object RefreshDisabled : ErrorEvent()

    data class ResolveFailure(val error: Throwable) : ErrorEvent()

    data class ScreenEvent(val screenId: String?, val screenStack: ScreenStack?) : ErrorEvent()
}
