/*
 * Holds the state saved with a favorite: a submitted filter, a submitted form, parameter data,
 * record info and a raw JSON context, each optional and mapped to its Gson key. A secondary
 * constructor accepts the context as text and parses it into a JsonElement. Equality and hashing
 * use all five fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.google.gson.annotations.SerializedName

class FavoriteContext(
        @SerializedName("SubmittedFilter") val submittedFilter: ServerParamValue<*>? = null,
        @SerializedName("SubmittedForm") val submittedForm: SubmittedForm? = null,
        @SerializedName("ParameterData") val parameterData: ParameterData? = null,
        @SerializedName("RecordInfo") val recordInfo: RecordInfo? = null,
        @SerializedName("Context") val documentContext: JsonElement? = null) {

    /**
     * Lets callers pass the context as JSON text: null text leaves the context null, and malformed
     * text makes the Gson parser throw.
     */
    constructor(submittedFilter: ServerParamValue<*>?,
                submittedForm: SubmittedForm?,
                parameterData: ParameterData?,
                recordInfo: RecordInfo?,
                documentContext: String?) :
            this(submittedFilter, submittedForm, parameterData, recordInfo, documentContext?.let { JsonParser().parse(it) })


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteContext) return false

        if (submittedFilter != other.submittedFilter) return false
        if (submittedForm != other.submittedForm) return false
        if (parameterData != other.parameterData) return false
        if (recordInfo != other.recordInfo) return false
        if (documentContext != other.documentContext) return false

        return true
    }

    /**
     * Mixes the same five fields that equals compares, so two equal contexts hash alike. The field
     * order differs from equals, which doesn't matter for hashing; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = submittedFilter?.hashCode() ?: 0
        result = 31 * result + (submittedForm?.hashCode() ?: 0)
        result = 31 * result + (recordInfo?.hashCode() ?: 0)
        result = 31 * result + (documentContext?.hashCode() ?: 0)
        result = 31 * result + (parameterData?.hashCode() ?: 0)
        return result
    }

    fun isEmpty(): Boolean {
        return submittedFilter == null && submittedForm == null && parameterData == null && (recordInfo?.isEmpty() ?: false) && documentContext == null
    }
}
