package app.screen.refresh

import app.screenrefresh.ScreenRefresh
import app.update.UpdateMessage

/**
 * Handles [UpdateMessage] events by resolving the current navigation tab
 * and all stale screens within the application
 */
interface ScreenEventHandler {
    /**
     * Handles an [UpdateMessage] and resolves affected screens within the application
     *
     * @return the screen refreshes mapped by the IDs of their parent tabs
     */
    fun handle(event: UpdateMessage): Result<Map<String, Set<ScreenRefresh>>>
}
