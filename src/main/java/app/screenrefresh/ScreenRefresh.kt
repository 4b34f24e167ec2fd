/*
 * Refresh requests targeting a screen by screenId: forced, offline with its triggering update
 * message, or prefetch with a message string.
 */
package app.screenrefresh

import app.update.UpdateMessage

sealed class ScreenRefresh(open val screenId: String) {
  data class ForceRefresh(override val screenId: String) : ScreenRefresh(screenId)

  data class OfflineRefresh(
    override val screenId: String,
    val refreshTrigger: UpdateMessage.UpdateMessageOffline
  ) : ScreenRefresh(screenId)

  data class PrefetchRefresh(override val screenId: String, val updateMessage: String) : ScreenRefresh(screenId)
}
