/*
 * Marker broadcast with no data, so subscribers react to its type alone.
 */
package com.zennetec.analytics.valk.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class TrackingBroadcast extends Event2 {
}
