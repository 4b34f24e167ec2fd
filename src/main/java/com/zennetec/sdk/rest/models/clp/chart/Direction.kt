package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName as c

/**
 * Values are read from and written as the strings in the annotations, which must match the
 * server's spelling.
 */
enum class Direction {
    @c("None")
    None,
    @c("Minimize")
    Minimize,
    @c("Maximize")
    Maximize
}
