package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c

/**
 * Each constant is read from the lowercase or camelCase name in its annotation, not from the
 * Kotlin name.
 */
enum class VariableType {
    @c("db_field") DATABASE_FIELD,
    @c("gps") GPS,
    @c("user") USER,
    @c("date") DATE,
    @c("constant") CONSTANT,
    @c("offline_mode") OFFLINE_MODE,
    @c("parentContext") PARENT_CONTEXT
}
