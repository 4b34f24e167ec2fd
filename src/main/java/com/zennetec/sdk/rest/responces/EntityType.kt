package com.zennetec.sdk.rest.responces

import w8.c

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
