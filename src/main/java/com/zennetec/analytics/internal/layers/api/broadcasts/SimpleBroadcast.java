/*
 * An Event2 subclass that declares no members of its own.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class SimpleBroadcast extends Event2 {}
