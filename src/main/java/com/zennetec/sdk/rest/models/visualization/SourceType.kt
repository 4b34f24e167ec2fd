/*
 * Internal source kinds, table or indicator, which Gson maps from lowercase JSON names.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

internal enum class SourceType {

    @SerializedName("table") TABLE,
    @SerializedName("indicator") INDICATOR,

}
