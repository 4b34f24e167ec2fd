/*
 * Verifies an instance URL through its preauth response and stores the resulting environment.
 * verifyAndSave fetches the response on the IO scheduler and then, on the main thread, throws
 * UiError values for blocked apps, missing or unsupported minimum versions, and unavailable hop
 * mode; these surface as the Single's error. It then takes login flags from a prefilled URL, from
 * the previous model when the URL is unchanged, or from the response alone. Finally it either
 * saves through the repository or builds an unsaved model. A saved model also records the
 * data/metadata separation flag in preferences.
 */
package environment

import app.allowlist.AllowedAppResolver
import app.barcode.sync.EnvironmentRepository
import app.core2.ServerVersion
import app.environments.DemoEnvironmentHelper
import app.environments.EnvironmentLoginHelper
import app.mobile.VerifyInstanceRestClient
import com.zennetec.mobilesky.ui.environments.UiError
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.rest.responces.PreAuthResponse
import io.reactivex.rxjava3.core.Single

/**
 * Domain-level service for environment setup: preauth verification and persistence.
 */
class EnvironmentSetupService(
    private val environmentRepository: EnvironmentRepository,
    private val allowedAppsHelper: AllowedAppResolver,
    private val verifyInstanceRestClient: VerifyInstanceRestClient,
    private val preferences: AppPreferences,
    private val demoEnvironmentHelper: DemoEnvironmentHelper
) {

    /** Returns true if the URL is already stored as an environment. */
    fun isKnownUrl(url: String): Boolean =
        environmentRepository.findStoredEnvironment(url) != null

    /**
     * Fetches preauth for [environmentModel]'s URL, validates, saves to storage (except Demo), and returns the result.
     * Handles allowed apps, version checks, and redirect/force-login logic.
     */
    fun verifyEnvironmentModel(
        environmentModel: EnvironmentModel,
    ): Single<SaveEnvironmentResult> {
        // The model is passed as both the source and the old model, so its own URL always matches
        // ignoring case. Its id, email sys id, hop and force flags are therefore kept. With no
        // prefill URL, prefillForceSsoId has no effect on this path. Models that match the demo
        // environment are verified but not stored.
        return verifyAndSave(
            url = environmentModel.url,
            name = environmentModel.name,
            type = environmentModel.type,
            oldEnvironmentModel = environmentModel,
            prefillInstanceUrl = null,
            prefillForceLocalLogin = false,
            prefillForceSsoId = environmentModel.forceSsoId,
            isMobileHop = environmentModel.isMobileHop,
            isReadWriteMode = environmentModel.isReadWriteMode,
            hopTaskNumber = environmentModel.hopTaskNumber,
            saveToStorage = !demoEnvironmentHelper.matchesDemoEnvironment(environmentModel)
        )
    }

    /**
     * Fetches preauth for [url], validates, saves to storage when [saveToStorage] is set, and returns the result.
     * Handles allowed apps, version checks, and redirect/force-login logic.
     */
    fun verifyAndSave(
        url: String,
        name: String?,
        type: EnvironmentType,
        oldEnvironmentModel: EnvironmentModel?,
        prefillInstanceUrl: String?,
        prefillForceLocalLogin: Boolean?,
        prefillForceSsoId: String?,
        isMobileHop: Boolean,
        isReadWriteMode: Boolean,
        hopTaskNumber: String?,
        saveToStorage: Boolean
    ): Single<SaveEnvironmentResult> {
        // Because of observeOn, the map block below runs on the Android main thread, including the
        // repository save and logout.
        return verifyInstanceRestClient.getSupportedClients(url)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .map { response ->
                validateAllowedApps(response)
                // Together with the allowed-apps check above, each validation throws on failure,
                // so the Single errors before any repository write happens. The checks run in this
                // order: allowed apps, then version, then hop mode.
                validateMinVersion(response)
                validateHopEnabled(response, isMobileHop)
                val forceLocalLogin: Boolean
                val forceSsoId: String?
                var id: String? = null
                var emailSysId: String? = null
                var hiHop: Boolean = isMobileHop
                var readWriteMode: Boolean = isReadWriteMode
                var hopTask: String? = hopTaskNumber
                if (!prefillInstanceUrl.isNullOrEmpty()
                    && url.contains(prefillInstanceUrl)
                ) {
                    forceLocalLogin = response.forceLocalLogin || prefillForceLocalLogin == true
                    forceSsoId = prefillForceSsoId
                } else {
                    // Same instance, compared ignoring case: keep the old id, email sys id, hop
                    // mode, read-write mode and hop task. Local login is forced if either the
                    // server or the old model asks for it.
                    if (oldEnvironmentModel != null && url.equals(
                            oldEnvironmentModel.url,
                            true
                        )
                    ) {
                        id = oldEnvironmentModel.id
                        forceLocalLogin =
                            response.forceLocalLogin || oldEnvironmentModel.isForceLocalLogin
                        forceSsoId = oldEnvironmentModel.forceSsoId
                        emailSysId = oldEnvironmentModel.emailSysId
                        hiHop = oldEnvironmentModel.isMobileHop
                        readWriteMode = oldEnvironmentModel.isReadWriteMode
                        hopTask = oldEnvironmentModel.hopTaskNumber
                    } else {
                        // A different URL: only the server's force-local-login flag counts, the
                        // old environment is logged out before the new one is saved, and any
                        // forced SSO id is dropped.
                        forceLocalLogin = response.forceLocalLogin
                        if (oldEnvironmentModel != null) {
                            environmentRepository.logoutEnvironment(oldEnvironmentModel)
                        }
                        forceSsoId = null
                    }
                }
                val minVersion = PreAuthResponse.minVersionFrom(response)
                // The repository returns the stored model, and that model's name then keys the
                // data/metadata separation preference.
                val environmentModel = if (saveToStorage) {
                    environmentRepository.saveEnvironment(
                        id,
                        name,
                        url,
                        type,
                        minVersion,
                        forceLocalLogin,
                        forceSsoId,
                        emailSysId,
                        hiHop,
                        readWriteMode,
                        hopTask
                    ).also { saveDataSeparation(it, response.isDataMetadataSeparationModeEnabled) }
                } else {
                    // Unsaved path: no repository write and no preference write. Read-write mode
                    // and hop task come straight from the parameters.
                    EnvironmentModel(
                        id,
                        name,
                        url,
                        type,
                        minVersion,
                        forceLocalLogin,
                        forceSsoId,
                        emailSysId,
                        hiHop,
                        isReadWriteMode,
                        hopTaskNumber
                    )
                }
                // Pairs the raw preauth response with the resulting model.
                SaveEnvironmentResult(response, environmentModel)
            }
            .doOnSuccess { _ ->
                timber.log.Timber.Forest.d("Environment stored")
            }
            .doOnError { e -> timber.log.Timber.Forest.e(e) }
    }

    /**
     * Saves/updates an environment from [url], [name], and [type].
     */
    fun saveEnvironmentFromUrl(
        url: String,
        name: String?,
        type: EnvironmentType,
        oldEnvironmentModel: EnvironmentModel?,
        prefillInstanceUrl: String?,
        prefillForceSsoId: String?
    ){
        // Runs without a preauth request or any validation. The same prefill and old-model rules
        // pick the id, SSO id and email sys id, while force local login is always false.
        var id: String? = null
        val forceLocalLogin = false
        val forceSsoId: String?
        var emailSysId: String? = null
        if (!prefillInstanceUrl.isNullOrEmpty()
            && url.contains(prefillInstanceUrl)
        ) {
            forceSsoId = prefillForceSsoId
        } else {
            if (oldEnvironmentModel != null && url.equals(
                    oldEnvironmentModel.url,
                    true
                )
            ) {
                id = oldEnvironmentModel.id
                forceSsoId = oldEnvironmentModel.forceSsoId
                emailSysId = oldEnvironmentModel.emailSysId
            } else {
                if (oldEnvironmentModel != null) {
                    environmentRepository.logoutEnvironment(oldEnvironmentModel)
                }
                forceSsoId = null
            }
        }
        // Stored with a fixed minimum version string, hop mode and read-write mode off, and no hop
        // task.
        val environmentModel = environmentRepository.saveEnvironment(
            id,
            name,
            url,
            type,
            "17.0.0", // minVersion
            forceLocalLogin,
            forceSsoId,
            emailSysId,
            false,
            false,
            null
        )
        // For this path, data/metadata separation is always recorded as disabled.
        saveDataSeparation(environmentModel, false)
        val response = PreAuthResponse()
        SaveEnvironmentResult(response, environmentModel)
    }

    private fun validateAllowedApps(response: PreAuthResponse) {
        // The decision uses the response's allowed mobile apps and custom properties; a blocked
        // result throws BlockedAppError carrying the redirect URL.
        val allowedAppsCheck = allowedAppsHelper.checkAppAllowed(
            response.allowedMobileApps,
            response.customProperties
        )
        if (!allowedAppsCheck.allowed) {
            throw UiError.BlockedAppError(allowedAppsCheck.redirectUrl)
        }
    }

    private fun validateHopEnabled(response: PreAuthResponse, isHiHop: Boolean) {
        // Checked only when hop mode was requested; a server without hop enabled makes the URL
        // count as invalid.
        if (isHiHop && !response.isMobileHopEnabled) {
            throw UiError.InvalidUrlError
        }
    }

    private fun validateMinVersion(response: PreAuthResponse) {
        val minVersion = PreAuthResponse.minVersionFrom(response)
        val serverVersion: ServerVersion = ServerVersion.fromVersion(minVersion)
        // A response without a minimum version, or with one the login helper does not support,
        // fails with UnsupportedVersionError.
        if (minVersion == null || !EnvironmentLoginHelper.supportsMinVersion(serverVersion)) {
            throw UiError.UnsupportedVersionError
        }
    }

    /**
     * The preference is keyed by environment name, not by URL.
     */
    private fun saveDataSeparation(
        environmentModel: EnvironmentModel,
        isDataMetadataSeparationModeEnabled: Boolean
    ) = preferences.setDataMetadataSeparationModeEnabled(
        environmentModel.name,
        isDataMetadataSeparationModeEnabled
    )
}
