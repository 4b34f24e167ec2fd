/*
 * Gathers analytics settings for readers. Most getters delegate to the properties repo on each
 * call, and the app name comes from app metadata. propertiesFlow re-exposes the repo's update
 * stream, so callers can react after new properties are saved. Nothing is cached here, so a
 * getter's result can change once the repo stores new values.
 */
package com.zennetec.sdk.analytics

import android.content.Context
import android.content.res.Resources
import app.core2.AppComponent
import app.core2.AppMetadata
import app.upload2.UrlHostParser
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo.AnalyticsPropertyEnum
import com.zennetec.sdk.properties.PropertiesUpdatedEvent

class AnalyticsConfig(
    val analyticsPropertiesRepo: AnalyticsPropertiesRepo,
    private val environment: AppComponent,
    private val resources: Resources,
    private val urlUtils: UrlHostParser,
    private val context: Context,
    private val constants: AppMetadata
) {

    val propertiesFlow: io.reactivex.rxjava3.core.Observable<PropertiesUpdatedEvent<AnalyticsPropertyEnum>> =
        this.analyticsPropertiesRepo.updates

    fun getAnalyticsApiKey(): String? = analyticsPropertiesRepo.storedApiAuth

    fun getAnalyticsSecret(): String? = analyticsPropertiesRepo.storedApiKey

    fun getAnalyticsEnvironment(): String? = analyticsPropertiesRepo.storedEndpointUrl

    fun getAnalyticsAppName(): String = constants.analyticsAppName

    fun getAnalyticsInstanceId(): String? = analyticsPropertiesRepo.storedInstanceId

    fun isAnalyticsEnabled(): Boolean = analyticsPropertiesRepo.isStoredAnalyticsEnabled

    /**
     * Backed by the repo's stored video recording flag.
     */
    fun isAnalyticsOptionEnabled(): Boolean = analyticsPropertiesRepo.isStoredVideoRecordingEnabled
}
