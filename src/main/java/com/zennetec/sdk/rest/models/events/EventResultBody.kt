/*
 * Request body for reporting an event: eventId is required, while context and timeZoneId default
 * to null.
 */
package com.zennetec.sdk.rest.models.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class EventResultBody(
    @SerializedName("Context") val context: JsonElement? = null,
    @SerializedName("TimeZoneId") val timeZoneId: String? = null,
    @SerializedName("EventId") val eventId: String
)
