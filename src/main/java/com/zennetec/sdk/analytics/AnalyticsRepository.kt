/*
 * Loads analytics settings and consent requirements for the current user and analytics instance,
 * calling the mobile API and persisting the results. Settings loads through loadAnalyticsSettings
 * are skipped for five minutes per instance-and-user key. Consent requirements come from a local
 * opt-level check, a seven-day preference cache or a fresh settings fetch, tried in that order.
 * Every successful settings save goes through applyPropertiesAndRefresh, which writes the repo and
 * then stamps the in-memory cache. The consentCheckNeeded flag makes the local opt check run once,
 * until markConsentCheckNeeded or resetConsentCheck sets it again.
 */
package com.zennetec.sdk.analytics

import app.core2.AppComponent
import logging.Logger2
import app.mobile.MobileApi
import app.upload2.Clock
import com.zennetec.sdk.properties.AnalyticsProperties
import com.zennetec.sdk.properties.UserRepository
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody
import com.zennetec.sdk.rest.responces.EvroTixRequirements
import com.zennetec.sdk.rest.responces.ResultResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import logging.AppLogger

class AnalyticsRepository(
    private val restService: javax.inject.Provider<MobileApi>,
    private val appseePropertiesRepo: AnalyticsConfig,
    private val appseeUserPreferences: AppseePreferences,
    private val userRepository: UserRepository,
    private val environment: AppComponent,
    private val currentTimeProvider: Clock
) {

    /**
     * Holds the key "instanceId-userId" and the millis when settings for it were last saved, in
     * memory only.
     */
    private var cachedSettings: Pair<String, Long>? = null

    /**
     * Starts true so the first consent request runs the local opt-level check; needsConsentUpdate
     * clears it.
     */
    private var consentCheckNeeded = true

    /**
     * Deferred so the cache check reads the user, instance and clock at subscribe time, not when
     * the Completable is built.
     */
    fun loadAnalyticsSettings(): Completable = Completable.defer { fetchAnalyticsSettingsIfStale() }

    fun getConsentRequirements(): Single<EvroTixRequirements> {
        return Single.defer { fetchConsentRequirements() }
            .doOnSuccess {
                AppLogger.debug(
                    "Consent Requirements - Tracking: %s",
                    it.trackingConsent.toString()
                )
            }
    }

    /**
     * Returns null when either id is missing, so every load fetches and the cache is never
     * stamped.
     */
    private fun buildCacheKey(): String? {
        val userId = userRepository.userSysId ?: ""
        val instanceId = appseePropertiesRepo.getAnalyticsInstanceId()
        return if (userId == "" || instanceId.isNullOrEmpty()) null else "$instanceId-$userId"
    }

    private fun fetchAnalyticsSettingsIfStale(): CompletableSource {
        val currentKey = buildCacheKey()
        val cached = cachedSettings
        // Example: settings saved at 1,000,000 ms and checked at 1,200,000 ms give a threshold of
        // 900,000, so the fetch is skipped; at 1,400,000 ms it runs.
        if (currentKey != null && cached != null &&
            cached.first == currentKey &&
            cached.second > currentTimeProvider.currentTimeMillis() - CACHE_TIMEOUT_MILLIS
        ) {
            AppLogger.info("Already fetched analytics settings for this user in the last ${CACHE_TIMEOUT_MILLIS / 1000} seconds; skipping")
            return Completable.complete()
        }
        AppLogger.info("Fetching analytics settings")
        return restService.get().getAnalyticsSettings(false)
            .flatMapCompletable { analyticsProperties ->
                applyPropertiesAndRefresh(
                    analyticsProperties.result
                )
            }
    }

    fun resetConsentCheck() {
        markConsentCheckNeeded()
    }

    fun markConsentCheckNeeded() {
        consentCheckNeeded = true
    }

    /**
     * Fire-and-forget reload that ignores the five-minute cache; it runs on the IO scheduler and
     * only logs errors.
     */
    fun refreshAnalyticsSettings() {
        AppLogger.info("Fetching analytics settings")
        restService.get().getAnalyticsSettings(false)
            ?.flatMapCompletable { analyticsProperties ->
                applyPropertiesAndRefresh(
                    analyticsProperties.result
                )
            }
            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?.subscribe({ }) { error -> Logger2.error(error) }
    }

    private fun fetchConsentRequirements(): Single<EvroTixRequirements> {
        // Exceptions thrown here surface as errors of the Single, because getConsentRequirements
        // wraps this call in Single.defer.
        if (!appseePropertiesRepo.isAnalyticsEnabled()) {
            throw AnalyticsDisabledException()
        }

        val userId = userRepository.userSysId ?: ""
        val instanceId = appseePropertiesRepo.getAnalyticsInstanceId()

        if (userId.isBlank()) {
            throw Throwable("Missing userId, cannot handle consent requirements")
        }

        // Without an instance id, the local checks are skipped and the server fetch below is used.
        if (instanceId != null && !instanceId.isBlank()) {
            val updateNeeded = needsConsentUpdate(userId, instanceId)
            val evroTixRequirements =
                appseeUserPreferences.getConsentRequirements(instanceId, userId)
            val timestamp = evroTixRequirements?.timestamp

            // A pending local DISABLED opt level is sent to the server instead of returning cached
            // data.
            if (updateNeeded) {
                return updateConsentAndStore(timestamp, userId, instanceId)
            }

            val cachedConsentRequirements =
                appseeUserPreferences.getConsentRequirements(instanceId, userId)
            // The cache lasts seven days: 604,800,000 ms is 7 × 24 × 3600 × 1000.
            if (cachedConsentRequirements != null
                && cachedConsentRequirements.timestamp > currentTimeProvider.currentTimeMillis() - CONSENT_CACHE_TIMEOUT_MILLIS
            ) {
                return Single.just(cachedConsentRequirements)
            }
        }

        // Passes true here, while the plain settings loads pass false; the response is saved,
        // which also restamps the settings cache.
        return restService.get().getAnalyticsSettings(true)
            .map { it.result ?: throw Throwable("Missing analytics properties!") }
            .flatMap { analyticsProperties ->
                applyPropertiesAndRefresh(analyticsProperties)
                    .andThen(Single.just(analyticsProperties))
            }
            .doOnSuccess { analyticsProperties ->
                val instanceIdInResponse = analyticsProperties.instanceId
                    ?: throw Throwable("InstanceId in response is null!")

                // Stored under the instance id from the response, not the one read above; null
                // consent settings remove the stored entry before the next step errors.
                appseeUserPreferences.storeConsentRequirements(
                    instanceIdInResponse,
                    userId,
                    analyticsProperties.consentSettings
                )
            }
            .map { it.consentSettings ?: throw Throwable("Missing analytics properties!") }
    }

    class AnalyticsDisabledException : Exception() {
        override val message: String = "Analytics not enabled; no need to fetch consent requirements"
    }

    private fun applyPropertiesAndRefresh(analyticsProperties: AnalyticsProperties?): Completable {
        return appseePropertiesRepo.analyticsPropertiesRepo.saveAsync(analyticsProperties)
            .doOnComplete { updateCachedSettings() }
    }

    /**
     * Runs the check only once per mark, because the flag is cleared on every call, even when the
     * API level is older.
     */
    fun needsConsentUpdate(userId: String, instanceId: String): Boolean {
        var updateNeeded = false
        if (consentCheckNeeded) {
            val config = environment.config
            if (config != null && config.isSanDiegoOrLater) {
                // Only a locally set DISABLED level has to be sent; any other state resets the stored consent
                updateNeeded = true
                val optimizelyType = appseeUserPreferences.getOptLevel(instanceId, userId)
                // Indexes by ordinal, which works because each OptLevel value equals its position;
                // a stored number outside 0 to 4 throws.
                val opt = OptLevel.values()[optimizelyType]
                val optFromServer = appseeUserPreferences.getOptFromServer(instanceId, userId)
                if (optFromServer || opt != OptLevel.DISABLED) {
                    appseeUserPreferences.resetUserConsent(instanceId, userId)
                    updateNeeded = false
                }
            }
        }
        consentCheckNeeded = false
        return updateNeeded
    }

    /**
     * Reports consent as false with the stored timestamp, then clears the stored consent and sets
     * NO_OPT; a null result errors.
     */
    private fun updateConsentAndStore(
        timestamp: Long?,
        userId: String,
        instanceId: String
    ): Single<EvroTixRequirements> {
        return updateUserConsent(false, timestamp)
            .map { value ->
                value.result ?: throw IllegalStateException("EvroTixRequirements is null")
            }.flatMap { userConsentRequirements ->
                appseeUserPreferences.resetUserConsent(instanceId, userId)
                Single.just(userConsentRequirements)
            }
    }

    /**
     * Called only after a save completes, so a failed save leaves the old cache time in place.
     */
    private fun updateCachedSettings() {
        buildCacheKey()?.let {
            cachedSettings = it to currentTimeProvider.currentTimeMillis()
        }
    }

    fun updateUserConsent(
        isUserConsented: Boolean,
        timestamp: Long?
    ): Single<ResultResponse<EvroTixRequirements>> =
        if (environment.config?.isSanDiegoOrLater == true) {
            val updateUserConsentBody = UpdateUserConsentBody(
                isUserConsented,
                timestamp,
                environment.config.isWashingtonDcOrLater
            )
            restService.get().updateEvroTixSettings(updateUserConsentBody)
                .doOnError { throwable ->
                    AppLogger.error(
                        throwable,
                        "Unable to update consent requirements"
                    )
                }
        } else {
            Single.error(
                Throwable(
                    "Failed to updateAnalyticsUserConsent: apiVersion is lower than SD"
                )
            )
        }

    companion object {
        /**
         * Five minutes between settings fetches for one user and instance.
         */
        private const val CACHE_TIMEOUT_MILLIS = 300_000L
        private const val CONSENT_CACHE_TIMEOUT_MILLIS = 604_800_000L
    }
}
