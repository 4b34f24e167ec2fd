package app.indoormap

import android.app.Activity

/**
 * Resolves the UI container to which maps should be attached for a given [Activity].
 *
 * Implementations can encapsulate different strategies for determining the target container.
 */
interface ContainerResolver {

    /**
     * Returns the container view ID for [activity], or a failure when none is known.
     */
    fun resolveContainer(activity: Activity): Result<Int>
}
