/*
 * An event that carries a single message string, fixed at construction and returned by getMessage.
 */
package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class MessageBroadcast extends Event2 {

    private final String message;

    public MessageBroadcast(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
