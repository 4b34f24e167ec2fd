package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.google.gson.annotations.SerializedName as c

/**
 * Open so the offline variant can override fields; it nulls SubmittedForm and SubmittedFilter.
 */
@Suppress("unused")
open class DailyCountersRequestBody(
    @c("TimeZoneId")
    open val timeZoneId: String,
    @c("DocumentId")
    open val documentId: String,
    @c("Context")
    open val documentContext: JsonElement?,
    @c("SubmittedForm")
    open val submittedForm: SubmittedForm?,
    @c("ParameterData")
    open val parameterData: ParameterData?,
    @c("SubmittedFilter")
    open val submittedFilterForm: ServerParamValue<*>?,
    @c("QueryParameters")
    open val queryParameters: QueryParameters?,
)
