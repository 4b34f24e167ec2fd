/*
 * Ascending and descending sort orders, read by Gson and exposed as the same lowercase string.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

enum class SortByOrder(val asString: String) {

    @SerializedName("asc") Asc("asc"),
    @SerializedName("desc") Desc("desc")

}
