/*
 * Three segment sizes that Gson maps from the lowercase JSON strings "medium", "small" and
 * "large".
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.google.gson.annotations.SerializedName

enum class SegmentSize {
    @SerializedName("medium") MEDIUM,
    @SerializedName("small") SMALL,
    @SerializedName("large") LARGE,
}
