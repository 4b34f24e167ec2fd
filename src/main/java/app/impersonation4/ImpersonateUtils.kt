/*
 * Wraps starting and stopping impersonation as Completables that first deregister the device from
 * push, ignore any error from that step, and then call ImpersonationManager. Both public methods
 * defer the work, so providers are read and requests are built only on subscription, and both
 * finish through observeOnMainCompletable.
 */
package app.impersonation4

import app.impersonation2.ImpersonationManager
import app.push2.PushRegistrationManager
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

class ImpersonateUtils(
    private val pushRegistrationManagerProvider: Provider<PushRegistrationManager>,
    private val firebaseTokenProviderSingle: Single<String>,
    private val impersonationRepositoryProvider: Provider<ImpersonationManager>
) {
    private fun deferredPushRegistration() : Completable {
        return Completable.defer { createPushRegistration() }
    }

    private fun createPushRegistration(): Completable {
        val pushRegistrationManager = pushRegistrationManagerProvider.get()
            ?: return Completable.error(Exception("Null push registration manager"))

        return pushRegistrationManager.deregisterDevice(
            firebaseTokenProviderSingle,
            true
        )
    }

    fun stopImpersonation(): Completable = Completable
        .defer { stopImpersonationSource() }
        .observeOnMainCompletable()

    private fun stopImpersonationSource() : Completable {
        return deferredPushRegistration()
            .onErrorComplete()
            .andThen(getImpersonationRepository().endImpersonation())
    }

    fun impersonate(userId: String): Completable = Completable
        .defer { impersonateSource(userId) }
        .observeOnMainCompletable()

    private fun impersonateSource(userId: String) : Completable {
        return deferredPushRegistration()
            .onErrorComplete()
            .andThen(getImpersonationRepository().impersonate(userId))
    }

    /**
     * This runs inside defer, so the exception reaches the subscriber as an error instead of being
     * thrown to the caller.
     */
    private fun getImpersonationRepository(): ImpersonationManager = impersonationRepositoryProvider.get() ?:
        throw Exception("Null ImpersonationRepository")
}
