/*
 * Wraps the "Favorites" array and returns an empty list when the key is absent or null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import com.google.gson.annotations.SerializedName

data class FavoriteList(
        @SerializedName("Favorites") private val favoriteList: List<FavoriteModel>? = null) {

    fun getFavoriteList(): List<FavoriteModel> = favoriteList ?: emptyList()
}
