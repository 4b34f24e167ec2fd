/*
 * Request body for daily counters that carries a time zone id and a document id, plus an optional
 * context, submitted form, parameter data, submitted filter and query parameters, each under a
 * capitalized JSON key. Its properties are open, so OfflineDailyCountersRequestBody can override
 * them and add its own field.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.google.gson.annotations.SerializedName

@Suppress("unused")
open class DailyCountersRequestBody(
    @SerializedName("TimeZoneId")
    open val timeZoneId: String,
    @SerializedName("DocumentId")
    open val documentId: String,
    @SerializedName("Context")
    open val documentContext: JsonElement?,
    @SerializedName("SubmittedForm")
    open val submittedForm: SubmittedForm?,
    @SerializedName("ParameterData")
    open val parameterData: ParameterData?,
    @SerializedName("SubmittedFilter")
    open val submittedFilterForm: ServerParamValue<*>?,
    @SerializedName("QueryParameters")
    open val queryParameters: QueryParameters?,
)
