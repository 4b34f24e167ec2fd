package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.PlatformService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider

/**
 * Fetches how many messages (or, in NASS mode, conversations) the user has not read yet.
 */
class UnreadMessageCountRepo(
    private val platformService: dagger.Lazy<PlatformService>,
    private val authManager: dagger.Lazy<AuthManager>,
    private val nowChat: NowChat,
    private val nassEnabledProvider: Provider<Boolean>,
) {
    private val _unreadCount = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> = _unreadCount

    /**
     * Fetches the count when the user is logged in; the result is posted to [unreadCount].
     */
    fun fetchUnreadCount(): Disposable? {
        if (!authManager.get().isLoggedIn()) return null
        val request: Single<com.zennetec.nowchat.network.UnreadMessageCountResponse> =
            if (nassEnabledProvider.get()) {
                platformService.get().fetchUnreadConversationCount(clientType = nowChat.nassChannelType)
            } else {
                platformService.get().fetchUnreadMessageCount()
            }
        return request.subscribeOn(Schedulers.io())
            .subscribe({ response -> _unreadCount.postValue(response.result?.count ?: 0) },
                { NowChatLog.e("UnreadMessageCountRepo: unable to fetch the unread count", it) })
    }
}
