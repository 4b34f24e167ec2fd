/*
 * On every connectivity change, the notifier's callback stores the new state in the session
 * context on an io thread. When the device is back online and the session's AMB state is not
 * NOT_CONNECTED, it then reconnects to AMB and syncs messages. Registering and unregistering pass
 * the same callback instance, so the two calls must be paired.
 */
package com.zennetec.nowchat.helpers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps the session's network state (which the chat screen's first load and its banner follow) and
 * reconnects the chat to AMB when the device comes back online while a connection was wanted.
 */
class NetworkChangeHandler(
    private val networkChangeNotifier: NetworkChangeNotifier,
    private val sessionContextDao: SessionContextDao,
    private val chatService: ChatService,
) {
    /**
     * Errors are logged and end that one chain; the next network change starts a fresh chain.
     */
    private val callback: (Boolean) -> Unit = { isConnected ->
        updateNetworkState(isConnected)
            .andThen(Completable.defer {
                // Deferred so the AMB state is read after the network state has been written, at
                // subscription time rather than when the chain is built.
                if (isConnected && sessionContextDao.get().ambState != AMBConnectionState.NOT_CONNECTED) {
                    // Messages are synced only after the AMB connection completes, and a failed
                    // connect skips the sync.
                    chatService.connectToAmb().andThen(chatService.syncMessages())
                } else {
                    Completable.complete()
                }
            })
            .subscribeOn(Schedulers.io())
            .subscribe({ NowChatLog.d("NetworkChangeHandler: network connected: $isConnected") },
                { NowChatLog.e("NetworkChangeHandler: unable to reconnect to AMB", it) })
    }

    /**
     * fromAction defers the write until subscription, so it runs on the io scheduler chosen by the
     * caller.
     */
    private fun updateNetworkState(isConnected: Boolean): Completable = Completable.fromAction {
        sessionContextDao.applyUpdate {
            networkConnectionState = if (isConnected) NetworkConnectionState.CONNECTED else NetworkConnectionState.NOT_CONNECTED
        }
    }

    fun registerForNetworkChangeEvents() {
        networkChangeNotifier.register(callback)
        // Stores the current state right away instead of waiting for the first change event.
        updateNetworkState(networkChangeNotifier.isConnected()).subscribeOn(Schedulers.io())
            .subscribe({}, { NowChatLog.e("NetworkChangeHandler: unable to keep the network state", it) })
    }

    fun unregisterFromNetworkChangeEvents() {
        networkChangeNotifier.unregister(callback)
    }
}
