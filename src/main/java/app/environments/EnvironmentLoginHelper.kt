/*
 * Prepares a login into a chosen environment and returns the intent that starts the SSO login
 * screen. createLoginIntent stores the selection and API version in preferences, switches
 * ServiceNowManager to the environment, applies custom browser properties from the pre-auth
 * response, saves adaptive-auth parameters in the background, and then builds the intent.
 * switchEnvironment only records the selection and version, with no environment change or login
 * screen. The background save is kept in a CompositeDisposable, and its errors go to ErrorLogger.
 */
package app.environments

import android.app.Activity
import android.content.Intent
import app.core2.ServerVersion
import app.core2.ServiceNowManager
import app.di.factories3.PerformanceTraceRouter
import app.res.OfflineModeManager
import app.trace.metadata.Trace2
import javax.inject.Provider
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.SSOLoginActivity
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.properties.CustomPropertiesRepo
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.logging.Logger2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger

class EnvironmentLoginHelper(
    private val deviceTrustUIManager: DeviceTrustUIManager,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val preferences: AppPreferences,
    private val customPropertiesRepoProvider: Provider<CustomPropertiesRepo?>,
    private val serviceNow: ServiceNowManager,
    private val offlineModeTracker: OfflineModeManager,
    private val demoEnvironmentHelper: DemoEnvironmentHelper
) {
    private val disposables = CompositeDisposable()

    /**
     * Handles all login logic including device trust evaluation and custom properties.
     */
    fun createLoginIntent(
        activity: Activity,
        environmentModel: EnvironmentModel,
        preAuthResponse: PreAuthResponse
    ): Intent {
        val minVersion = ServerVersion.fromVersion(environmentModel.minVersion)
        val isForceLocalLogin = environmentModel.isForceLocalLogin
        val forceSSOId = environmentModel.forceSsoId
        val isMobileHop = environmentModel.isMobileHop
        val isReadWriteMode = environmentModel.isReadWriteMode
        val hopTaskNumber = environmentModel.hopTaskNumber

        // Mobile hop environments drop the device trust pre-auth, so neither the auth alert nor
        // skip is offered for them.
        val deviceTrustPreAuth =
            if (isMobileHopEnvironment(environmentModel)) null else preAuthResponse.deviceTrust

        // The selection is stored before changeEnvironment is called, so preferences already name
        // the new environment while the switch runs.
        saveEnvironmentSelection(environmentModel)

        performanceTraceRepository.recordPerformanceTrace(Trace2.SaveAndLoginToLaunchAuthScreenTrace)
        preferences.setEnvironmentApiVersion(minVersion)

        val isLocalReleaseVersionForDemo = demoEnvironmentHelper.matchesDemoEnvironment(environmentModel)

        Logger2.log("Calling changeEnvironment from EnvironmentsActivity.proceedWithLogin")
        serviceNow.changeEnvironment(
            environmentModel.url,
            environmentModel.name,
            minVersion,
            offlineModeTracker.isOffline,
            isLocalReleaseVersionForDemo,
            preferences.isDataMetadataSeparationModeEnabled(environmentModel.name),
            environmentModel.emailSysId,
            isMobileHop,
            isReadWriteMode,
            hopTaskNumber
        )

        applyCustomProperties(preAuthResponse)

        // Runs on the io scheduler and does not block; the alert and skip values below are read
        // from the pre-auth object, not from the result of this save.
        val disposable = deviceTrustUIManager.saveAdaptiveAuthPreAuthParameters(deviceTrustPreAuth)
            .subscribeOn(Schedulers.io())
            .subscribe({ logAuthTokenTimeoutSaved() }, ErrorLogger)
        disposables.add(disposable)

        val showAuthAlert = deviceTrustUIManager.isPreAuthValid(deviceTrustPreAuth)
        // With no pre-auth, as for mobile hop, skip is false.
        val skipAuthAvailable = deviceTrustPreAuth?.isShowSkip ?: false

        return SSOLoginActivity.createLoginIntent(
            activity, isForceLocalLogin, forceSSOId,
            showAuthAlert, skipAuthAvailable, isMobileHop, isReadWriteMode, SSOReturnActivity::class.java
        )
    }

    /**
     * Stores the API version and the selection without calling changeEnvironment or starting a
     * login.
     */
    fun switchEnvironment(environmentModel: EnvironmentModel) {
        val minVersion = ServerVersion.fromVersion(environmentModel.minVersion)
        preferences.setEnvironmentApiVersion(minVersion)
        saveEnvironmentSelection(environmentModel)
    }

    private fun applyCustomProperties(preAuthResponse: PreAuthResponse) {
        val customProperties = preAuthResponse.customProperties
        // Does nothing without custom properties, and a null repository from the provider skips
        // both setters.
        if (customProperties != null) {
            val customPropertiesRepo = customPropertiesRepoProvider.get()
            customPropertiesRepo?.setExternalBrowser(customProperties.externalBrowser)
            customPropertiesRepo?.setAuthenticationBrowser(customProperties.authenticationBrowser)
        }
    }

    /**
     * Stores URL, name, mobile hop flag and read-write mode, which the next login or switch starts
     * from.
     */
    private fun saveEnvironmentSelection(environmentModel: EnvironmentModel) {
        preferences.setEnvironmentUrl(environmentModel.url)
        preferences.setEnvironmentName(environmentModel.name)
        preferences.setEnvironmentIsMobileHop(environmentModel.isMobileHop)
        preferences.setEnvironmentReadWriteMode(environmentModel.isReadWriteMode)
    }

    private fun isMobileHopEnvironment(environmentModel: EnvironmentModel): Boolean {
        return environmentModel.isMobileHop
    }

    companion object {
        private fun logAuthTokenTimeoutSaved() {
            Logger.info("Adaptive auth token timeout saved")
        }

        /**
         * Passes the server version through to its isRomeOrLater check.
         */
        fun supportsMinVersion(minVersion: ServerVersion): Boolean {
            return minVersion.isRomeOrLater
        }
    }

    /**
     * Handles errors from the adaptive-auth save; because an error consumer is given to subscribe,
     * RxJava does not forward the error to its global error handler.
     */
    private object ErrorLogger : Consumer<Throwable> {
        private fun logError(throwable: Throwable) {
            Logger.error(throwable)
        }

        override fun accept(throwable: Throwable) {
            logError(throwable)
        }
    }
}
