/*
 * Wraps InstanceSwitchManager calls: a one-shot enabled check, and its enabled flow exposed as
 * LiveData for lifecycle-aware observers to watch.
 */
package di.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import environment.InstanceSwitchManager

/**
 * Helper functions for InstanceSwitchManager flow exposure
 */
object InstanceSwitchHelper {
    fun isEnabled(instanceSwitchManager: InstanceSwitchManager): Boolean =
      instanceSwitchManager.isEnabled()

    /**
     * asLiveData collects the flow only while the LiveData has active observers, and stops
     * collecting shortly after they all leave.
     */
    fun observeEnabled(instanceSwitchManager: InstanceSwitchManager): LiveData<Boolean?> =
      instanceSwitchManager.observeEnabled().asLiveData()
}
