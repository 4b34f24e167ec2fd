package com.zennetec.sdk.rest.bodies

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.google.gson.annotations.SerializedName as c

/**
 * Fields are private and only read when serialized to JSON.
 */
@Suppress("unused")
class CreateFavoriteBody(
    @c("DocumentId")
    private val documentId: String,
    @c("Title")
    private val title: String,
    @c("FavoriteContext")
    private val favoriteContext: FavoriteContext? = null,
)
