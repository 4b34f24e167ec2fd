/*
 * Exposes push token registration and deregistration from a CommonPushService as RxJava
 * Completables, running its suspend calls on the injected dispatcher. Deregistration first awaits
 * the Firebase token from the given Single, then deregisters it, and is timed with start and stop
 * events named after the push app.
 */
package app.push2

import app.core2.TrackingEvents
import app.push.CommonPushService
import com.zennetec.sdk.auth.AuthenticationManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class PushRegistrationManager(
    private val performanceTracker: TrackingEvents?,
    private val nowPushService: CommonPushService,
    private val authenticationManager: AuthenticationManager,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val pushAppName: String,
) {

    private fun traceDeregistration(deregisterCompletable: Completable) : Completable {
        // For a pushAppName of "news" the trace name is "push/news/removeInstallation".
        val traceName = "push/%s/removeInstallation".format(pushAppName)
        // The stop event is in doFinally, so the trace is closed on completion, error or disposal;
        // with a null tracker nothing is recorded.
        return deregisterCompletable.doOnSubscribe { performanceTracker?.run { trackStart(traceName, emptyMap()) } }
            .doFinally { endTrace(traceName) }
    }

    private fun endTrace(traceName: String){
        performanceTracker?.run { trackStop(traceName) }
    }

    fun deregisterDevice(firebaseTokenProviderSingle: Single<String>, useSharedSession: Boolean): Completable {
        val authToken = if (useSharedSession) {
            null
        } else {
            // Without the shared session and without a stored refresh token, the returned
            // Completable completes at once, never subscribing to the token Single or starting a
            // trace.
            authenticationManager.refreshToken ?: return Completable.complete()
        }
        return traceDeregistration(
            firebaseTokenProviderSingle.flatMapCompletable { firebaseToken ->
                rxCompletable(coroutineDispatcher) {
                    // An empty token means the shared session, like null, to the repository.
                    nowPushService.deregisterPushToken(firebaseToken, pushAppName, authToken.orEmpty())
                }
            }
        )
    }

    fun registerDevice(firebaseToken: String): Completable {
        // Registration is not traced, unlike deregistration.
        return rxCompletable(coroutineDispatcher) {
            nowPushService.registerPushToken(firebaseToken,pushAppName)
        }
    }
}
