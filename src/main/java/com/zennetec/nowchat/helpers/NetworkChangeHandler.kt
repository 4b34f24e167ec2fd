package com.zennetec.nowchat.helpers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reconnects the chat to AMB when the device comes back online while a connection was wanted.
 */
class NetworkChangeHandler(
    private val networkChangeNotifier: NetworkChangeNotifier,
    private val sessionContextDao: SessionContextDao,
    private val chatService: ChatService,
) {
    private val callback: (Boolean) -> Unit = { isConnected ->
        if (isConnected && sessionContextDao.get()?.ambState != AMBConnectionState.NOT_CONNECTED) {
            chatService.connectToAmb()
                .andThen(chatService.syncMessages())
                .subscribeOn(Schedulers.io())
                .subscribe({ NowChatLog.d("NetworkChangeHandler: reconnected to AMB") },
                    { NowChatLog.e("NetworkChangeHandler: unable to reconnect to AMB", it) })
        }
    }

    fun registerForNetworkChangeEvents() {
        networkChangeNotifier.register(callback)
    }

    fun unregisterFromNetworkChangeEvents() {
        networkChangeNotifier.unregister(callback)
    }
}
