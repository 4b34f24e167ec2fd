/*
 * Installs or updates the device security provider through ProviderInstaller on an RxJava io
 * thread, reporting the result as a Single that succeeds with a message or fails with an error.
 * Before installing, checkPlayServices verifies that Play Services is available, posting a
 * user-facing error notification when the problem is resolvable and logging otherwise.
 */
package com.zennetec.mobilesky.utils

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import com.google.android.gms.security.ProviderInstaller
import logging.Logger2

class SecurityProviderUpdater(private val application: Application) {

    /**
     * Nothing runs until subscription; subscribeOn runs the blocking install on an io thread, and
     * observeOn delivers the result there as well.
     */
    fun updateSecurityProviderAsync(): Single<String> = Single.create<String>(::initSecurityProvider)
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())

    private fun initSecurityProvider(emitter: SingleEmitter<String>) {
        // Execution stops after this error, so the install runs only when Play Services is
        // available and the emitter terminates once.
        if (!checkPlayServices()) {
            emitter.onError(Exception("Google Play services library is not available"))
            return
        }

        try {
            ProviderInstaller.installIfNeeded(application)
            emitter.onSuccess("Security provider were updated successfully.")
        } catch (e: GooglePlayServicesRepairableException) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        } catch (e: GooglePlayServicesNotAvailableException) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    private fun checkPlayServices(): Boolean {
        var result = true
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(application)
        // Any result other than SUCCESS fails the check, whether or not a notification was shown.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.showErrorNotification(application, resultCode)
            } else {
                Logger2.log("This device is not supported.")
            }
            result = false
        }

        return result
    }
}
