package com.zennetec.nowchat.network

internal enum class NetworkConnectionState {
    NOT_CONNECTED,
    CONNECTED
}
