/*
 * Empty broadcast type that carries no data beyond its Event2 base.
 */
package com.zennetec.analytics.valk.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class LifecycleBroadcast extends Event2 {
}
