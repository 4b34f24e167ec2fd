package com.zennetec.nowchat.network

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.repo.AuthTokenRepo
import io.reactivex.rxjava3.core.Completable
import retrofit2.HttpException

@NowChatScope
open class AuthManager(
    private val authTokenRepo: AuthTokenRepo,
    private val unreadMessageCountPoller: UnreadMessageCountPoller
) {

    fun isLoggedIn(): Boolean {
        return authTokenRepo.isLoggedIn()
    }

    fun logout() {
        // The unread count poller stops, so no poll runs on with the ended session.
        unreadMessageCountPoller.stopPolling()
        authTokenRepo.clear()
    }

    /**
     * Stores the authToken in the repo.
     *
     * @return a deferred completable that fails with [NullTokenException] when the token is empty
     */
    fun processUserToken(authToken: AuthToken): Completable {
        // Deferred, so the token check runs on each subscription and not when this is called.
        return Completable.defer {
            // A null or empty token value is rejected and never reaches the repo.
            if (!authToken.value.isNullOrEmpty()) {
                Completable.fromAction { authTokenRepo.authToken = authToken }
            } else {
                Completable.error(NullTokenException())
            }
        }
    }

    class InvalidTokenException(val httpException: HttpException) : Exception()

    class NullTokenException : Exception()

    class InstancePluginNotInstalledException : Exception()
}
