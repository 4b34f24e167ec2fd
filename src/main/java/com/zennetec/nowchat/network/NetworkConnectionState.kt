/*
 * Two states of network connectivity: not connected or connected.
 */
package com.zennetec.nowchat.network

enum class NetworkConnectionState {
    NOT_CONNECTED,
    CONNECTED
}
