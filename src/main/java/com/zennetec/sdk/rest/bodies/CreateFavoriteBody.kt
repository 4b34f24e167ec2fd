/*
 * Gson body with a document id, a title and an optional favorite context; its fields are private,
 * so only serialization reads them.
 */
package com.zennetec.sdk.rest.bodies

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class CreateFavoriteBody(
    @SerializedName("DocumentId")
    private val documentId: String,
    @SerializedName("Title")
    private val title: String,
    @SerializedName("FavoriteContext")
    private val favoriteContext: FavoriteContext? = null,
)
