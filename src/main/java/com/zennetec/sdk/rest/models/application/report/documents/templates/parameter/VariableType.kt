/*
 * Enumerates the kinds of Variable, each bound by Gson to the JSON string in its annotation.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Unknown JSON strings deserialize to null.
 */
enum class VariableType {
    @SerializedName("db_field") DATABASE_FIELD,
    @SerializedName("gps") GPS,
    @SerializedName("user") USER,
    @SerializedName("date") DATE,
    @SerializedName("constant") CONSTANT,
    @SerializedName("offline_mode") OFFLINE_MODE,
    @SerializedName("parentContext") PARENT_CONTEXT
}
