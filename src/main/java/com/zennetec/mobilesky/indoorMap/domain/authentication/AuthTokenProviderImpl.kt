/*
 * Supplies credentials to the indoor map's sync layer: a device token built from the registration
 * manager's cached network token, and access tokens taken from the AuthenticationManager snapshot.
 * The RxJava token sources are subscribed on the io scheduler and bridged into suspend functions
 * with suspendCoroutine. Each outcome is turned into a Result that carries a specific AuthFailure,
 * so callers check the Result instead of catching exceptions.
 */
package com.zennetec.mobilesky.indoorMap.domain.authentication

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.functions.Consumer
import app.sync.SnapshotProvider
import app.sync.UpdateFetcher
import torvivex.domain.DeviceRegistrationManager
import app.devicetoken.DeviceToken
import com.zennetec.sdk.auth.AuthenticationManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AuthTokenProviderImpl(
    private val authManagerProvider: SnapshotProvider,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val deviceTokenHeader: String
) : UpdateFetcher {

    override suspend fun getDeviceToken(): Result<DeviceToken> {
        val deviceToken = deviceRegistrationManager.generateCachedDeviceNetworkToken()

        // A null cached token becomes FailedToGetDeviceToken; otherwise the token is paired with
        // the header name given at construction.
        return deviceToken?.let {
            Result.success(DeviceToken(header = deviceTokenHeader, token = it))
        } ?: Result.failure(AuthFailure.FailedToGetDeviceToken)
    }

    // The continuation is resumed by the subscription callbacks, or directly if subscribing fails.
    override suspend fun getToken(): Result<String> = suspendCoroutine { continuation ->
        authManagerSnapshot().mapCatching { authManager ->
            authManager.getValidAccessToken()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    TokenSuccessCallback(continuation),
                    TokenFailureCallback(continuation)
                )
        }.onFailure {
            // This is reached when the snapshot is a failure or when subscribe throws inside
            // mapCatching. Either way the original cause is replaced by FailedToGetAccessToken.
            continuation.resume(Result.failure(AuthFailure.FailedToGetAccessToken))
        }
    }

    // The continuation is resumed by the subscription callbacks, or directly if subscribing fails.
    override suspend fun refreshToken(): Result<Unit> = suspendCoroutine { continuation ->
        authManagerSnapshot().mapCatching { authManager ->
            authManager.accessTokenObservable
                .subscribeOn(Schedulers.io())
                .subscribe(
                    RefreshSuccessCallback(continuation),
                    RefreshFailureCallback(continuation)
                )
        }.onFailure {
            // As in getToken, a snapshot failure and a subscribe failure both collapse to a single
            // error.
            continuation.resume(Result.failure(AuthFailure.FailedToRefreshAccessToken))
        }
    }

    // SnapshotProvider returns Any; the indoor map's provider (AuthManagerProviderImpl) holds a Result<AuthenticationManager>.
    @Suppress("UNCHECKED_CAST")
    private fun authManagerSnapshot() = authManagerProvider.getSnapshot() as Result<AuthenticationManager>

    /**
     * A suspendCoroutine continuation can be resumed only once, so each callback pair relies on
     * its source ending its part after the first emission or error.
     */
    private class TokenSuccessCallback(
        private val continuation: Continuation<Result<String>>
    ) : Consumer<String> {
        override fun accept(authToken: String) {
            continuation.resume(Result.success(authToken))
        }
    }

    private class TokenFailureCallback(
        private val continuation: Continuation<Result<String>>
    ) : Consumer<Throwable> {
        /**
         * The Throwable is dropped; callers see only FailedToGetAccessToken.
         */
        override fun accept(exception: Throwable) {
            continuation.resume(Result.failure(AuthFailure.FailedToGetAccessToken))
        }
    }

    private class RefreshSuccessCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : Consumer<String> {
        /**
         * The emitted token is ignored; refreshToken reports only that accessTokenObservable
         * produced a value.
         */
        override fun accept(data: String) {
            continuation.resume(Result.success(Unit))
        }
    }

    private class RefreshFailureCallback(
        private val continuation: Continuation<Result<Unit>>
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // As with the token failure, the cause is discarded in favour of a fixed error.
            continuation.resume(Result.failure(AuthFailure.FailedToRefreshAccessToken))
        }
    }
}
