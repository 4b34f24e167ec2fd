/*
 * Holds the analytics configuration read from a JSON payload, with each field bound through
 * @SerializedName to a capitalized key. Every field is nullable, so readers such as
 * AnalyticsPropertiesRepo must handle null flags, lists and strings. AnalyticsPropertiesRepo
 * stores only some of these fields; performanceMonitoringEnabled and consentSettings are never
 * persisted.
 */
package com.zennetec.sdk.properties

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.responces.EvroTixRequirements

data class AnalyticsProperties(
    @SerializedName("AnalyticsEnabled")
    val isAnalyticsEnabled: Boolean? = false,
    
    @SerializedName("PerformanceMonitoringEnabled")
    val performanceMonitoringEnabled: Boolean? = true,
    
    @SerializedName("EndpointUrl")
    val endpointUrl: String? = null,
    
    @SerializedName("ApiKey")
    val apiKey: String? = null,
    
    @SerializedName("ApiAuth")
    val apiAuth: String? = null,
    
    @SerializedName("InstanceId")
    val instanceId: String? = null,
    
    @SerializedName("VideoSettings")
    val videoSettings: List<VideoSettings?>? = null,
    
    @SerializedName("ConsentSettings")
    val consentSettings: EvroTixRequirements? = null,
    
    @SerializedName("SendTo")
    val sendTo: String? = null,
    
    @SerializedName("ApplicationSysId")
    val applicationSysId: String? = null
) {
    /**
     * Lists every constructor field in declaration order, including apiKey and apiAuth, so logging
     * an instance prints those values as they are.
     */
    override fun toString(): String {
        return "AnalyticsProperties(" +
            "isAnalyticsEnabled=$isAnalyticsEnabled, " +
            "performanceMonitoringEnabled=$performanceMonitoringEnabled, " +
            "endpointUrl=$endpointUrl, " +
            "apiKey=$apiKey, " +
            "apiAuth=$apiAuth, " +
            "instanceId=$instanceId, " +
            "videoSettings=$videoSettings, " +
            "consentSettings=$consentSettings, " +
            "sendTo=$sendTo, " +
            "applicationSysId=$applicationSysId" +
            ")"
    }
}
