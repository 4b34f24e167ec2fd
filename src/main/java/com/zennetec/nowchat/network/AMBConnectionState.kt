/*
 * Names the three states a connection can be in.
 */
package com.zennetec.nowchat.network

enum class AMBConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
