package app.tabs

import android.app.Activity

/**
 * A tab screen became visible or hidden inside the given activity.
 */
sealed class TabEvent {
    data class ShowEvent(val activity: Activity) : TabEvent()
    data class HideEvent(val activity: Activity) : TabEvent()
}
