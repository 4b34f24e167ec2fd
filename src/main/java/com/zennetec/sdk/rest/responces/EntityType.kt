/*
 * Entity kinds, where Gson maps the JSON names Segments and ItemViews onto SEGMENT and ITEMVIEW.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

enum class EntityType {
    UNKNOWN,
    @SerializedName("Segments")
    SEGMENT,
    @SerializedName("ItemViews")
    ITEMVIEW
}
