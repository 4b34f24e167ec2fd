/*
 * Maps an activity's concrete type to a container view id. TabsActivity is checked before
 * SingleTabActivity, so an activity matching both gets the tabs container. Any other activity logs
 * a failure event and returns a failed Result.
 */
package app.indoormap

import android.app.Activity
import app.res.ViewIds
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler

/**
 * Default resolver that maps known activities to their associated container views.
 * It covers the tabbed and single-tab layouts and reports unsupported cases.
 */
internal class ActivityContainerResolver(
    private val indoorMapLogger: MapEventHandler
) : ContainerResolver {

    override fun resolveContainer(activity: Activity): Result<Int> {
        val containerId = findContainerId(activity)
        return if (containerId != null) {
            Result.success(containerId)
        } else {
            reportMissingContainer()
        }
    }

    private fun findContainerId(activity: Activity): Int? = when (activity) {
        is TabsActivity -> ViewIds.tabsContainer
        is SingleTabActivity -> ViewIds.singleTabContainer
        else -> null
    }

    /**
     * Returns Result<Nothing>, so it fits the Result<Int> branch without a cast. The same message
     * is used for the log event and the exception.
     */
    private fun reportMissingContainer(): Result<Nothing> {
        val message = "no corresponding container identified for activity"
        indoorMapLogger.handle(IndoorMapLogEvent.Failure(message))
        return Result.failure(IllegalStateException(message))
    }
}
