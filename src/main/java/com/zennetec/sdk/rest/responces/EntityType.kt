package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c

/**
 * UNKNOWN has no annotation and is the default type in EntityStoreObject.
 */
enum class EntityType {
    UNKNOWN,
    @c("Segments")
    SEGMENT,
    @c("ItemViews")
    ITEMVIEW
}
