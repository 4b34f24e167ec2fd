package com.zennetec.nowchat.ui

/**
 * What the network banner of the chat shows: nothing while connected, else the error message.
 */
sealed class NetworkState {
    object NetworkSuccessState : NetworkState()

    data class NetworkErrorState(val message: String) : NetworkState()
}
