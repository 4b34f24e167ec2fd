/*
 * Events go in through onTabVisibilityEvent, and the resulting visibility comes out as LiveData.
 */
package tabvisibility

import androidx.lifecycle.LiveData

interface TabVisibilityController {
    val visibility: LiveData<TabVisibility>

    fun onTabVisibilityEvent(tabVisibilityEvent: TabVisibilityEvent)
}
