/*
 * Event carrying a lifecycle state, the session view it concerns, an optional tracking level and
 * an enabled flag. The companion always reports Stickiness.SINGLE for this class. toString joins
 * the four fields with separators taken from the two decodeString helpers.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts

import com.zennetec.analytics.SNAnalyticsTrackingLevel
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleState
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView
import com.zennetec.analytics.internal.utils.broadcasts.Event2
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe
import com.zennetec.analytics.internal.utils.observables.Observables

@Subscribe
class LifecycleBroadcast2(
    val owner: LifecycleState,
    val source: SdkSessionView,
    val trackingLevel: SNAnalyticsTrackingLevel? = null,
    val enabled: Boolean
) : Event2() {
    /**
     * Computed from source on each read, so it follows whatever identity source exposes at that
     * moment.
     */
    val details: SdkIdentity?
        get() = source?.identity

    companion object {
        private val STICKINESS = Stickiness.SINGLE

        @JvmStatic
        val stickiness: Stickiness
            get() = STICKINESS
    }

    override fun toString(): String {
        return "${Observables.decodeString("")}$owner${com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")}$source${Observables.decodeString("")}$trackingLevel${com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")}$enabled)"
    }
}
