/*
 * Runs root and PIN checks gated by server properties, and on resume refreshes those properties
 * first. The resume path snapshots the stored properties, fetches new ones, stores them, and pairs
 * old with new for RefreshPolicy. It passes the policy's decision to the RefreshCoordinator and
 * only then runs the checks. Offline, the checks run without a fetch.
 */
package com.zennetec.mobilesky.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core2.ServerVersion
import app.core2.ServiceNowManager
import app.lockscreen.KeyguardGuard
import app.refresh3.RefreshPolicy
import app.refresh3.RefreshPolicy.RefreshReason.Properties
import app.refresh4.RefreshCoordinator
import app.res.OfflineModeManager
import app.upload2.RootDetector
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.security.GeneralSecurityException

class AppStartupChecker internal constructor(
    private val rootDetectorProvider: javax.inject.Provider<RootDetector?>,
    private val devicePINManager: KeyguardGuard,
    private val serverPropertiesRepo: javax.inject.Provider<ServerPropertiesPreferences?>,
    val serviceNow: ServiceNowManager,
    private val instanceUpgradeActionsManager: RefreshCoordinator,
    private val offlineModeTracker: OfflineModeManager,
) : LifecycleObserver {
    private val disposables = CompositeDisposable()

    fun runSecurityChecks() {
        checkRootDetection()
        checkDevicePin()
    }

    private fun createPropertiesObservable(
        propertiesRepo: ServerPropertiesPreferences
    ): Single<Pair<Properties, Properties>> {
        val apiVersion: ServerVersion = serviceNow.environmentInfo
        // Taken before the fetch, so the pair compares stored values with fresh ones.
        val oldSnapshot = RefreshPolicy.snapshotFromPreferences(propertiesRepo, apiVersion)
        // Stores the fetched properties and pairs the previous snapshot with the new one
        return propertiesRepo.fetchServerProperties().map { newServerProperties: ServerProperties ->
            val newSnapshot = RefreshPolicy.snapshotFromServerProperties(
                newServerProperties,
                Properties.PropertiesSource.PROPERTIES_API,
                serviceNow.environmentInfo
            )
            // Blocks until the store finishes, so the decision and the checks run after it; a
            // failed store becomes an error of the Single.
            propertiesRepo.syncPropertiesAsync(newServerProperties).blockingAwait()
            oldSnapshot to newSnapshot
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppComesToForeground() {
        // Returns at once unless the environment reports itself as mock.
        if (!serviceNow.isMockEnvironment()) return

        if (offlineModeTracker.isOffline) {
            runChecksSafely()
            return
        }

        // Without a preferences object, this resume neither fetches nor checks.
        val propertiesRepo = serverPropertiesRepo.get() ?: return

        val observable = Single.defer { createPropertiesObservable(propertiesRepo) }

        // Errors are only logged, so a failed fetch or store skips both the decision and the
        // checks.
        observable.subscribeBy(
            { timber.log.Timber.Forest.e(it) },
        ) { pair: Pair<Properties, Properties> ->
            val decision =
                RefreshPolicy
                    .resolveRefreshAction(RefreshPolicy.RefreshReason.AlertReason(pair.first, pair.second))
            instanceUpgradeActionsManager.handleDecision(decision)
            runChecksSafely()
        }.addTo(disposables)
    }

    private fun runChecksSafely() {
        // A GeneralSecurityException from either check is logged instead of escaping the lifecycle
        // callback.
        try {
            runSecurityChecks()
        } catch (e: GeneralSecurityException) {
            timber.log.Timber.Forest.e(e)
        }
    }

    private fun checkRootDetection() {
        val properties = serverPropertiesRepo.get()
        // Only an explicit false runs the check; a missing preferences object or a true value
        // skips it.
        if (properties?.isSecurityAllowRootedDevice == false) {
            rootDetectorProvider.get()?.checkRoot()
        }
    }

    private fun checkDevicePin() {
        val properties = serverPropertiesRepo.get()
        // Same rule as the root check: PIN enforcement needs the flag to be explicitly false.
        if (properties?.isSecurityAllowDeviceWithoutPin == false) {
            devicePINManager.enforceSecureDevice()
        }
    }
}
