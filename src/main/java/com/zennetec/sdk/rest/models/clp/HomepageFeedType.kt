/*
 * Maps the JSON values Card and Item to constants; UNKNOWN has no JSON name.
 */
package com.zennetec.sdk.rest.models.clp

import com.google.gson.annotations.SerializedName

enum class HomepageFeedType {
    @SerializedName("Card")
    CARD,

    @SerializedName("Item")
    ITEM,

    UNKNOWN,
}
