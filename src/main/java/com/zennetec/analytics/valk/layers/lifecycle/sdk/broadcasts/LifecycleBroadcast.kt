/*
 * Defines a broadcast event that carries the SDK state, its settings, an optional tracking level
 * and an enabled flag. It is published through the Event2 broadcast system, and its declared
 * stickiness is Stickiness.SINGLE.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts

import com.zennetec.analytics.SNAnalyticsTrackingLevel
import com.zennetec.analytics.internal.utils.broadcasts.Event2
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe
import com.zennetec.analytics.internal.utils.observables.Observables
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkState

/**
 * level defaults to null, so callers may leave it out; host, source and enabled must always be
 * given.
 */
@Subscribe
internal class LifecycleBroadcast(
    val host: SdkState,
    val source: SdkSettings,
    val level: SNAnalyticsTrackingLevel? = null,
    val enabled: Boolean,
) : Event2() {
    /**
     * Derived on each read from source.provider rather than stored, so it follows whatever the
     * settings object currently reports.
     */
    val state
        get() = source.provider

    /**
     * insert at index 0 on an empty builder acts as a leading append; the text between fields
     * comes from decodeString calls, and a closing ')' ends the result.
     */
    override fun toString(): String = StringBuilder()
        .insert(0, Observables.decodeString(""))
        .append(host).append(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")).append(source)
        .append(Observables.decodeString("")).append(level)
        .append(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")).append(enabled).append(')').toString()

    companion object {
        /**
         * The default stickiness for this type of broadcast.
         */
        @JvmStatic
        val STICKINESS = Stickiness.SINGLE
    }
}
