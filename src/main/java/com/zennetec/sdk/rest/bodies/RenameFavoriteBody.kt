/*
 * Gson body carrying a favorite title; Gson serializes the private field by reflection.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

class RenameFavoriteBody(
    @SerializedName("Title") private val title: String,
)
