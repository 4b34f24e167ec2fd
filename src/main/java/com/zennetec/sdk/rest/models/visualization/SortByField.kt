/*
 * Lists the fields a visualization can be sorted by. Each constant's Gson name equals its asString
 * value, and GROUP_BUCKET maps to "bucket".
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

enum class SortByField(val asString: String) {

    @SerializedName("report_range") REPORT_RANGE("report_range"),
    @SerializedName("name") NAME("name"),
    @SerializedName("value") VALUE("value"),
    @SerializedName("choice") CHOICE("choice"),
    @SerializedName("bucket") GROUP_BUCKET("bucket"),

}
